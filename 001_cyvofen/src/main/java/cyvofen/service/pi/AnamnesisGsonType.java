/*
 * Gives Gson the generic List<Anamnesis> type; the anonymous TypeToken subclass keeps the element
 * type that erasure would drop.
 */
package cyvofen.service.pi;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;

public class AnamnesisGsonType implements PersistenceColumn.GsonType {
	public Type getType(){
		return new TypeToken<List<Anamnesis>>(){}.getType();	
	}
}
