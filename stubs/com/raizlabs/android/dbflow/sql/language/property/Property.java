// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Between;
import com.raizlabs.android.dbflow.sql.language.Condition;

import java.util.ArrayList;
import java.util.List;

/** A column compared with values of type T (the app uses it for TEXT columns). */
public class Property<T> extends BaseProperty {
    public Property(Class<?> table, String columnName) {
        super(table, columnName, false);
    }

    private Property(Property<T> column) {
        super(column.table, column.columnName, true);
    }

    public Property<T> withTable() {
        return new Property<T>(this);
    }

    public Condition eq(T value) {
        return op("=", value);
    }

    public Condition is(T value) {
        return op("=", value);
    }

    public Condition notEq(T value) {
        return op("!=", value);
    }

    @SafeVarargs
    public final Condition in(T first, T... rest) {
        List<Object> values = new ArrayList<>();
        values.add(first);
        StringBuilder marks = new StringBuilder("?");
        for (T value : rest) {
            values.add(value);
            marks.append(",?");
        }
        return new Condition(getQuery() + " IN (" + marks + ")", values.toArray());
    }

    public Between<T> between(T low) {
        return new Between<T>(getQuery(), low);
    }
}
