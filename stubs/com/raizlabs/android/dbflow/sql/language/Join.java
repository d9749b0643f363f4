// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language;

/** A join waiting for its ON condition; on() goes back to the query of the left table. */
public class Join<T> {
    public enum JoinType {
        LEFT_OUTER("LEFT OUTER JOIN"),
        INNER("INNER JOIN");

        final String sql;

        JoinType(String sql) {
            this.sql = sql;
        }
    }

    private final From<T> from;

    Join(From<T> from) {
        this.from = from;
    }

    public From<T> on(Condition condition) {
        return from.on(condition);
    }
}
