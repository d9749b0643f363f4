// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Between;
import com.raizlabs.android.dbflow.sql.language.Condition;

/** An INTEGER column. */
public class IntProperty extends BaseProperty {
    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName, false);
    }

    private IntProperty(IntProperty column) {
        super(column.table, column.columnName, true);
    }

    public IntProperty withTable() {
        return new IntProperty(this);
    }

    public Condition eq(int value) {
        return op("=", value);
    }

    public Condition lessThanOrEq(int value) {
        return op("<=", value);
    }

    public Between<Integer> between(int low) {
        return new Between<Integer>(getQuery(), low);
    }
}
