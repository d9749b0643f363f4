// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;

/**
 * A column of a model class's table. Building one touches no database; withTable() qualifies it
 * with the table name, looked up from the model's adapter when the SQL is built.
 */
public class BaseProperty implements IProperty {
    final Class<?> table;
    final String columnName;
    final boolean withTable;

    BaseProperty(Class<?> table, String columnName, boolean withTable) {
        this.table = table;
        this.columnName = columnName;
        this.withTable = withTable;
    }

    /** The bare column name, as a ContentValues key. */
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public String getQuery() {
        String column = QueryBuilder.quoteIfNeeded(columnName);
        return withTable ? FlowManager.getTableName(table) + "." + column : column;
    }

    /** Column to column, e.g. for a join's ON. */
    public Condition eq(IProperty other) {
        return new Condition(getQuery() + " = " + other.getQuery());
    }

    public Condition like(String pattern) {
        return op("LIKE", pattern);
    }

    /** A null value is written as NULL, which no comparison matches (bindings cannot carry null). */
    Condition op(String operator, Object value) {
        if (value == null) {
            return new Condition(getQuery() + " " + operator + " NULL");
        }
        return new Condition(getQuery() + " " + operator + " ?", value);
    }
}
