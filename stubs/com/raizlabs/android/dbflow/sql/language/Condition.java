// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** One WHERE or ON condition: SQL text with ? marks and the values bound to them, in order. */
public class Condition {
    private final String sql;
    private final Object[] values;

    public Condition(String sql, Object... values) {
        this.sql = sql;
        this.values = values;
    }

    /** Appends the SQL text to sql and the values, as bind arguments, to args. */
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append(this.sql);
        for (Object value : values) {
            args.add(String.valueOf(value));
        }
    }
}
