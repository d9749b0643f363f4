// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language;

/** The first half of column BETWEEN low AND high (both ends included). */
public class Between<T> {
    private final String column;
    private final T low;

    public Between(String column, T low) {
        this.column = column;
        this.low = low;
    }

    public Condition and(T high) {
        return new Condition(column + " BETWEEN ? AND ?", low, high);
    }
}
