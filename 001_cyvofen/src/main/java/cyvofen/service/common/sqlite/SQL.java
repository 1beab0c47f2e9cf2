/*
 * Assembles SQL text from fragments collected per clause. Each builder method stores its string
 * under a clause kind in one shared SQLStatement and returns this for chaining, and toString or
 * usingAppender renders the statement. The statement kind is set by whichever of SELECT,
 * INSERT_INTO, UPDATE or DELETE_FROM ran last. Rendering emits that kind's clauses in a fixed
 * order, whatever order the calls were made in. WHERE and HAVING remember their list so that AND
 * and OR can place explicit conjunctions between conditions, and every fragment is copied verbatim
 * with no quoting or escaping.
 */
package cyvofen.service.common.sqlite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds SQL strings clause by clause instead of by raw string concatenation.
 * <pre>
 * String sql = new SQL() &#123;&#123;
 *     SELECT("P.ID, P.FULL_NAME");
 *     FROM("PERSON P");
 *     WHERE("P.FIRST_NAME like ?");
 *     OR();
 *     WHERE("P.LAST_NAME like ?");
 *     ORDER_BY("P.ID");
 * &#125;&#125;.toString();
 * </pre>
 */
public abstract class SQL {
    /**
     * The one mutable statement that all builder methods add to; it is never replaced, so CLEAN
     * empties it in place.
     */
    private SQLStatement sql = new SQLStatement();

    public SQL UPDATE(String table) {
        sql.statementType = SQLStatement.StatementType.UPDATE;
        // UPDATE, INSERT_INTO, DELETE_FROM and FROM all add to the same TABLES list. SELECT joins
        // those tables with ", ", while INSERT, UPDATE and DELETE join them with an empty
        // conjunction, so those three expect exactly one table.
        sql.getList(SQLStatement.ListType.TABLES).add(table);
        return this;
    }

    public SQL SET(String column, String value) {
        // Stored as the single string "column = value", so SET("A", "?") renders as A = ?, and
        // several SET calls are joined by commas.
        sql.getList(SQLStatement.ListType.SETS).add(new StringBuilder( String.valueOf(column)).append(" = ").append(
                value).toString());
        return this;
    }

    public SQL INSERT_INTO(String tableName) {
        sql.statementType = SQLStatement.StatementType.INSERT;
        sql.getList(SQLStatement.ListType.TABLES).add(tableName);
        return this;
    }

    public SQL VALUES(String columns, String values) {
        // Columns and values go into parallel lists and each string is kept as given, so
        // VALUES("a, b", "?, ?") renders as "(a, b)" followed by "VALUES (?, ?)".
        sql.getList(SQLStatement.ListType.COLUMNS).add(columns);
        sql.getList(SQLStatement.ListType.VALUES).add(values);
        return this;
    }

    public SQL SELECT(String columns) {
        sql.statementType = SQLStatement.StatementType.SELECT;
        sql.getList(SQLStatement.ListType.SELECT).add(columns);
        return this;
    }

    public SQL SELECT(String... columns) {
        sql.statementType = SQLStatement.StatementType.SELECT;
        // Each array element becomes its own fragment, joined later with ", ".
        sql.getList(SQLStatement.ListType.SELECT).addAll(Arrays.asList(columns));
        return this;
    }

    public SQL SELECT_DISTINCT(String columns) {
        // The flag is set before delegating and is cleared only by CLEAN, so a later plain SELECT
        // still renders as SELECT DISTINCT.
        sql.distinct = true;
        SELECT(columns);
        return this;
    }

    public SQL SELECT_DISTINCT(String... columns) {
        sql.distinct = true;
        SELECT(columns);
        return this;
    }

    public SQL DELETE_FROM(String table) {
        sql.statementType = SQLStatement.StatementType.DELETE;
        sql.getList(SQLStatement.ListType.TABLES).add(table);
        return this;
    }

    public SQL FROM(String table) {
        sql.getList(SQLStatement.ListType.TABLES).add(table);
        return this;
    }

    public SQL JOIN(String join) {
        // Each join kind has its own list, so rendered joins are grouped by kind (JOIN, INNER,
        // OUTER, LEFT OUTER, RIGHT OUTER) rather than kept in call order.
        sql.getList(SQLStatement.ListType.JOIN).add(join);
        return this;
    }

    public SQL INNER_JOIN(String join) {
        sql.getList(SQLStatement.ListType.INNER_JOIN).add(join);
        return this;
    }

    public SQL LEFT_OUTER_JOIN(String join) {
        sql.getList(SQLStatement.ListType.LEFT_OUTER_JOIN).add(join);
        return this;
    }

    public SQL RIGHT_OUTER_JOIN(String join) {
        sql.getList(SQLStatement.ListType.RIGHT_OUTER_JOIN).add(join);
        return this;
    }

    public SQL OUTER_JOIN(String join) {
        sql.getList(SQLStatement.ListType.OUTER_JOIN).add(join);
        return this;
    }

    public SQL WHERE(String conditions) {
        // Remembering this list is what lets a following AND() or OR() attach to WHERE. lastList
        // stays null until WHERE or HAVING runs, so calling OR() or AND() before either throws
        // NullPointerException.
        sql.lastList = sql.getList(SQLStatement.ListType.WHERE);
        sql.lastList.add(conditions);
        return this;
    }

    public SQL OR() {
        // Adds the OR marker as a list entry; sqlClause recognises it and leaves out the default
        // AND conjunction on both sides of it.
        sql.lastList.add(OR);
        return this;
    }

    public SQL AND() {
        sql.lastList.add(AND);
        return this;
    }

    public SQL GROUP_BY(String columns) {
        sql.getList(SQLStatement.ListType.GROUP_BY).add(columns);
        return this;
    }

    public SQL HAVING(String conditions) {
        // From here on, AND() and OR() apply to HAVING rather than WHERE, until WHERE is called
        // again.
        sql.lastList = sql.getList(SQLStatement.ListType.HAVING);
        sql.lastList.add(conditions);
        return this;
    }

    public SQL ORDER_BY(String columns) {
        sql.getList(SQLStatement.ListType.ORDER_BY).add(columns);
        return this;
    }

    /* Resets the builder to its initial, empty state. */
    public SQL CLEAN() {
        sql.statementType = null;
        sql.distinct = false;
        sql.lastList = null;
        // Lists are emptied rather than removed, which keeps the lists cached by getList valid and
        // lets sqlClause skip them as empty.
        for (List<String> list : sql.map.values()) {
            if (list != null) {
                list.clear();
            }
        }
        return this;
    }

    public <A extends Appendable> A usingAppender(A a) {
        // Writes straight into the caller's Appendable; an IOException surfaces as a
        // RuntimeException through SafeAppendable.
        sql.sql(a);
        return a;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sql.sql(sb);
        return sb.toString();
    }

    /**
     * Each marker closes the current parenthesised group and opens a new one, so inside the "("
     * ... ")" wrapper of WHERE, the conditions between markers form separate groups.
     */
    private static final String AND = ") \nAND (";

    private static final String OR = ") \nOR (";

    /**
     * Wraps an Appendable so that IOException becomes unchecked, and tracks whether any non-empty
     * text has been written; sqlClause uses that to put newlines only between clauses.
     */
    private static class SafeAppendable {
        private final Appendable a;
        private boolean empty = true;

        public SafeAppendable(Appendable a) {
            this.a = a;
        }

        public SafeAppendable append(CharSequence s) {
            try {
                if (empty && s.length() > 0)
                    empty = false;
                a.append(s);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return this;
        }

        public boolean isEmpty() {
            return empty;
        }

    }

    private static class SQLStatement {
        public enum StatementType {
            DELETE, INSERT, SELECT, UPDATE
        }

        public enum ListType {
            SETS, SELECT, TABLES, JOIN, INNER_JOIN, OUTER_JOIN, LEFT_OUTER_JOIN, RIGHT_OUTER_JOIN, WHERE, HAVING, GROUP_BY, ORDER_BY, COLUMNS, VALUES
        }

        StatementType statementType;
        List<String> lastList;
        Map<ListType, List<String>> map = new HashMap<ListType, List<String>>();
        boolean distinct;

        /**
         * Creates a list on first use so that builder methods can add without checking; map.get
         * elsewhere can still return null for clauses that were never touched.
         */
        public List<String> getList(ListType type) {
            List<String> list = map.get(type);
            if (list == null) {
                list = new ArrayList<String>();
                map.put(type, list);
            }
            return list;
        }

        /**
         * Writes the keyword, a space and open, then the parts separated by conjunction, then
         * close; nothing is written when the list is null or empty. The conjunction is left out
         * next to an AND or OR marker. Example: WHERE parts ["A", OR, "B", "C"] render as "WHERE
         * (A)", a newline, then "OR (B AND C)".
         */
        private void sqlClause(SafeAppendable builder, String keyword, ListType type, String open, String close,
                String conjunction) {
            List<String> parts = map.get(type);
            if (parts == null || parts.isEmpty()) {
                return;
            }

            // Only clauses after the first get a leading newline, so the output never starts with
            // a blank line.
            if (!builder.isEmpty()) {
                builder.append("\n");
            }

            builder.append(keyword);
            builder.append(" ");
            builder.append(open);
            // sentinel that never equals AND/OR, so the first part gets no conjunction check issue
            String last = "________";
            for (int i = 0, n = parts.size(); i < n; i++) {
                String part = parts.get(i);
                if (i > 0 && !part.equals(AND) && !part.equals(OR) && !last.equals(AND) && !last.equals(OR)) {
                    builder.append(conjunction);
                }
                builder.append(part);
                last = part;
            }
            builder.append(close);
        }

        private void selectSQL(SafeAppendable builder) {
            if (distinct) {
                sqlClause(builder, "SELECT DISTINCT", ListType.SELECT, "", "", ", ");
            } else {
                sqlClause(builder, "SELECT", ListType.SELECT, "", "", ", ");
            }

            sqlClause(builder, "FROM", ListType.TABLES, "", "", ", ");
            // The conjunction repeats the keyword on a new line, so JOIN("a") and JOIN("b") give
            // "JOIN a", a newline, then "JOIN b".
            sqlClause(builder, "JOIN", ListType.JOIN, "", "", "\nJOIN ");
            sqlClause(builder, "INNER JOIN", ListType.INNER_JOIN, "", "", "\nINNER JOIN ");
            sqlClause(builder, "OUTER JOIN", ListType.OUTER_JOIN, "", "", "\nOUTER JOIN ");
            sqlClause(builder, "LEFT OUTER JOIN", ListType.LEFT_OUTER_JOIN, "", "", "\nLEFT OUTER JOIN ");
            sqlClause(builder, "RIGHT OUTER JOIN", ListType.RIGHT_OUTER_JOIN, "", "", "\nRIGHT OUTER JOIN ");
            sqlClause(builder, "WHERE", ListType.WHERE, "(", ")", " AND ");
            sqlClause(builder, "GROUP BY", ListType.GROUP_BY, "", "", ", ");
            sqlClause(builder, "HAVING", ListType.HAVING, "(", ")", " AND ");
            sqlClause(builder, "ORDER BY", ListType.ORDER_BY, "", "", ", ");
        }

        private void insertSQL(SafeAppendable builder) {
            sqlClause(builder, "INSERT INTO", ListType.TABLES, "", "", "");
            // An empty keyword still emits its trailing space, so the column list renders as a new
            // line beginning with " (".
            sqlClause(builder, "", ListType.COLUMNS, "(", ")", ", ");
            sqlClause(builder, "VALUES", ListType.VALUES, "(", ")", ", ");
        }

        private void deleteSQL(SafeAppendable builder) {
            sqlClause(builder, "DELETE FROM", ListType.TABLES, "", "", "");
            sqlClause(builder, "WHERE", ListType.WHERE, "(", ")", " AND ");
        }

        private void updateSQL(SafeAppendable builder) {
            sqlClause(builder, "UPDATE", ListType.TABLES, "", "", "");
            sqlClause(builder, "SET", ListType.SETS, "", "", ", ");
            sqlClause(builder, "WHERE", ListType.WHERE, "(", ")", " AND ");
        }

        public void sql(Appendable a) {
            SafeAppendable builder = new SafeAppendable(a);
            // With no statement kind set, as after CLEAN, nothing is written and toString returns
            // an empty string.
            if (statementType == null) {
                return;
            }

            switch (statementType) {
                case DELETE:
                    deleteSQL(builder);
                    break;
                case INSERT:
                    insertSQL(builder);
                    break;
                case SELECT:
                    selectSQL(builder);
                    break;
                case UPDATE:
                    updateSQL(builder);
                    break;

            }
        }
    }
}
