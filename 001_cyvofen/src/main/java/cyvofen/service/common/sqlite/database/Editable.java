/*
 * Extends Sync so that fields marked as ids become a WHERE clause with bound arguments instead of
 * column values, while all other fields go to Sync as before. A caller can also set a clause
 * directly with where. Once any id field has been seen, the built clause and arguments win in both
 * getters.
 */
package cyvofen.service.common.sqlite.database;

import java.util.ArrayList;
import java.util.List;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;

/* package */ class Editable<E extends Editable<E>> extends Sync<E> {

    private List<String> whereArgList;

    private String[] whereArgs;

    private StringBuilder whereBuilder;

    private String whereClause;

    @Override
    protected void forPersistenceColumn(PersistenceColumn persistenceColumn,
            String columnName, Object value) {
        if (persistenceColumn.isId()) {
            if (whereBuilder == null || whereArgList == null) {
                whereBuilder = new StringBuilder();
                whereArgList = new ArrayList<String>();
            } else {
                whereBuilder.append(" AND ");
            }
            whereBuilder.append(columnName);
            // A null id adds IS NULL with no placeholder, which keeps the arguments aligned with
            // the question marks. For ids a=5 and b=null, the clause is a=? AND b IS NULL with
            // arguments [5].
            if (value == null) {
                whereBuilder.append(" IS NULL");
            } else {
                whereBuilder.append("=?");
                whereArgList.add(value.toString());
            }
        } else {
            super.forPersistenceColumn(persistenceColumn, columnName, value);
        }
    }

    public String getWhereClause() {
        return whereBuilder == null ? this.whereClause : whereBuilder
                .toString();
    }

    public String[] getWhereArgs() {
        return whereArgList == null ? whereArgs : whereArgList
                .toArray(new String[whereArgList.size()]);
    }

    public E where(String clause, String...args) {
        this.whereClause = clause;
        this.whereArgs = args;
        return (E)this;
    }
}
