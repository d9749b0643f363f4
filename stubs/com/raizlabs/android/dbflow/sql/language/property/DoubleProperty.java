// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language.property;

/** A REAL column. */
public class DoubleProperty extends BaseProperty {
    public DoubleProperty(Class<?> table, String columnName) {
        super(table, columnName, false);
    }

    private DoubleProperty(DoubleProperty column) {
        super(column.table, column.columnName, true);
    }

    public DoubleProperty withTable() {
        return new DoubleProperty(this);
    }
}
