/*
 * Stand-in for xUtils 2 persistence (library not available here): a WHERE clause of one
 * "column op value" condition, the value bound as a parameter.
 */
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {
    private final String clause;
    private final String[] args;

    private WhereBuilder(String clause, String[] args) {
        this.clause = clause;
        this.args = args;
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        String column = "\"" + columnName + "\"";
        if (value == null) {
            // Null can only be matched with IS / IS NOT.
            return new WhereBuilder(column + ("=".equals(op) ? " IS NULL" : " IS NOT NULL"), new String[0]);
        }
        return new WhereBuilder(column + " " + op + " ?", new String[] { toArg(value) });
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return value.toString();
    }

    /** The condition, with a ? for each value. */
    public String getClause() {
        return clause;
    }

    public String[] getArgs() {
        return args;
    }
}
