/*
 * Gives Gson the generic List<DIComplication> type, kept through an anonymous TypeToken subclass.
 */
package cyvofen.service.pi;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;

public class DIComplicationGsonType implements PersistenceColumn.GsonType {
	public Type getType(){
		return new TypeToken<List<DIComplication>>(){}.getType();	
	}
}
