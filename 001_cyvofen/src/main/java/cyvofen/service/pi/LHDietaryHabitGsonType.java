/*
 * Supplies the Gson type List<LHDietaryHabit> so that a persisted column can be read back as that
 * generic list.
 */
package cyvofen.service.pi;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;

public class LHDietaryHabitGsonType implements PersistenceColumn.GsonType {
	public Type getType(){
		return new TypeToken<List<LHDietaryHabit>>(){}.getType();
	}
}
