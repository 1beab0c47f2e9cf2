/*
 * Base builder for one table write. The self type S lets chained setters return the concrete
 * subclass. Values come from direct putValue calls and from getContentValues. That method reflects
 * over an attached object's class chain, reads PersistenceColumn fields, records non-null ids and
 * passes each column to forPersistenceColumn. getTableName and getRecordId only report what
 * getContentValues has gathered, so call it first.
 */
package cyvofen.service.common.sqlite.database;

import android.content.ContentValues;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.TreeMap;

import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

public class Sync<S extends Sync<S>> {

    /**
     * Shared by all instances; used only to turn isToJson fields into JSON text.
     */
    private final static Gson GSON = new Gson();

    /**
     * Created lazily by ensureValues, so getContentValues returns null if nothing has called
     * putValue or withSyncOperation.
     */
    private ContentValues values;

    private boolean withSyncOperation;

    private Object object;

    private String syncKey;

    private String tableName;

    /**
     * Maps id column names to their string values. It is sorted by column name, so getRecordId
     * joins the values in a fixed order.
     */
    private TreeMap<String, String> idTable;

    /**
     * Package-private, so Sync itself can be created or subclassed only inside this package.
     */
    Sync() {
        // do nothing
    }

    public boolean isWithSyncOperation() {
        return this.withSyncOperation;
    }

    /**
     * False when no object is set, because instanceof is false for null.
     */
    public boolean isSyncEntity() {
        return object instanceof XKSyncEntity;
    }

    public Object getObject() {
        return this.object;
    }

    public ContentValues getContentValues() {

        Object poObject = this.object;
        if (poObject == null) {
            return values;
        }

        // Walks from the concrete class up to, but not including, Object, so fields of
        // superclasses are read too, subclass fields first.
        for (Class<?> oClass = poObject.getClass(); !Object.class.equals(oClass); oClass = oClass
                .getSuperclass()) {

            PersistenceTable pt = oClass.getAnnotation(PersistenceTable.class);
            // Only the first annotated class met from the bottom up sets the name, and a name kept
            // from an earlier call is not replaced.
            if (tableName == null && pt != null) {
                this.tableName = pt.value();
                // An empty value falls back to the simple name of the annotated class, which may
                // be a superclass of the object.
                if (tableName == null || tableName.isEmpty()) {
                    // set default name
                    this.tableName = oClass.getSimpleName();
                }
            }

            for (Field field : oClass.getDeclaredFields()) {
                field.setAccessible(true);
                PersistenceColumn pc = field
                        .getAnnotation(PersistenceColumn.class);
                if (pc == null) {
                    continue;
                }
                String columnName = pc.name();
                if (columnName == null || columnName.isEmpty()) {
                    columnName = field.getName();
                }
                try {
                    Object value = field.get(poObject);
                    // JSON conversion runs before the id check, so a JSON id field is stored in
                    // idTable as its JSON text.
                    if (value != null && pc.isToJson()) {
                        value = GSON.toJson(value);
                    }
                    // Null ids stay out of idTable but are still passed to forPersistenceColumn,
                    // which lets Editable turn them into IS NULL.
                    if (value != null && pc.isId()) {
                        if (idTable == null) {
                            idTable = new TreeMap<String, String>(
                                    new Comparator<String>() {
                                        @Override
                                        public int compare(String lhs,
                                                           String rhs) {
                                            return lhs == null ? (rhs == null ? 0
                                                    : -1) : lhs.compareTo(rhs);
                                        }
                                    });
                        }
                        // A column name seen again, for example in a superclass, replaces the
                        // earlier id value.
                        idTable.put(columnName, value.toString());
                    }
                    forPersistenceColumn(pc, columnName, value);
                } catch (Exception e) {
                    // A field that fails is logged and skipped, and the loop goes on with the
                    // remaining fields.
                    Log.e("cyvofen.service.common.sqlite",
                            "SQLiteWritableTable.Sync.forPersistenceColumn", e);
                }
            }
        }
        return values;
    }

    public String getSyncKey() {
        return syncKey;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Only set one id, return value of the id
     * Otherwise return string of collection like value1|value2|value3
     *
     * @return Only set one id, return value of the id;
     * Otherwise return string of collection like value1|value2|value3.
     */
    public String getRecordId() {
        if (idTable == null) {
            return null;
        } else if (idTable.size() == 1) {
            return idTable.firstEntry().getValue();
        } else {
            // Values are joined in column-name order: ids b=2 and a=1 give 1|2.
            StringBuilder builder = new StringBuilder();
            for (String v : idTable.values()) {
                if (builder.length() > 0) {
                    builder.append('|');
                }
                builder.append(v);
            }
            return builder.toString();
        }
    }

    protected void forPersistenceColumn(PersistenceColumn persistenceColumn,
            String columnName, Object value) {
        // Every value is stored as its toString text, whatever the field type; null values are
        // left out instead of being stored as SQL NULL.
        if (value != null) {
            this.putValue(columnName, value.toString());
        }
    }

    /**
     * Each overload creates the map on first use and returns this as S for chaining; a repeated
     * key replaces the earlier value.
     */
    public S putValue(String key, Boolean value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, byte[] value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, Double value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, Float value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, Byte value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, Integer value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, Long value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, Short value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    public S putValue(String key, String value) {
        ensureValues();
        values.put(key, value);
        return (S) this;
    }

    /**
     * Also creates the empty value map, so getContentValues no longer returns null.
     */
    public S withSyncOperation(boolean withSyncOperation) {
        ensureValues();
        this.withSyncOperation = withSyncOperation;
        return (S) this;
    }

    private void ensureValues() {
        if (this.values == null) {
            this.values = new ContentValues();
        }
    }

    /**
     * Replacing the object does not clear values, tableName or idTable gathered from an earlier
     * object.
     */
    public S object(Object object) {
        this.object = object;
        return (S) this;
    }

    public S syncKey(String syncKey) {
        this.syncKey = syncKey;
        return (S) this;
    }
}
