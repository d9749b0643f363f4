// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT on table T, built up by the chained calls and run on the table's database:
 * SELECT columns FROM T [JOIN .. ON ..]* [WHERE ..] [GROUP BY ..] [ORDER BY ..]. Conditions are
 * joined in call order with no added parentheses, so where(a).and(b).or(c) is (a AND b) OR c.
 * Values go in as bound arguments, never into the SQL text.
 */
public class From<T> {
    private final Select select;
    private final Class<T> table;
    private final StringBuilder joinsAndWhere = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String groupBy = "";
    private String orderBy = "";

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public <J> Join<T> join(Class<J> joined, Join.JoinType type) {
        joinsAndWhere.append(' ').append(type.sql).append(' ').append(FlowManager.getTableName(joined));
        return new Join<T>(this);
    }

    From<T> on(Condition condition) {
        return append(" ON ", condition);
    }

    public From<T> where(Condition condition) {
        return append(" WHERE ", condition);
    }

    public From<T> and(Condition condition) {
        return append(" AND ", condition);
    }

    public From<T> or(Condition condition) {
        return append(" OR ", condition);
    }

    private From<T> append(String keyword, Condition condition) {
        joinsAndWhere.append(keyword);
        condition.appendTo(joinsAndWhere, args);
        return this;
    }

    public From<T> groupBy(IProperty... properties) {
        groupBy = " GROUP BY " + new Select(properties).columns();
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy = " ORDER BY " + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    String getQuery() {
        return "SELECT " + select.columns() + " FROM " + FlowManager.getTableName(table)
                + joinsAndWhere + groupBy + orderBy;
    }

    /** All rows as new T objects, in a new list the caller may change. */
    public List<T> queryList() {
        return load(FlowManager.getModelAdapter(table), Integer.MAX_VALUE);
    }

    /** The first row, or null when there is none. */
    public T querySingle() {
        return first(load(FlowManager.getModelAdapter(table), 1));
    }

    /** Rows mapped by column name into Q through Q's query-model adapter. */
    public <Q> List<Q> queryCustomList(Class<Q> queryModel) {
        return load(FlowManager.getQueryModelAdapter(queryModel), Integer.MAX_VALUE);
    }

    public <Q> Q queryCustomSingle(Class<Q> queryModel) {
        return first(load(FlowManager.getQueryModelAdapter(queryModel), 1));
    }

    /** The first column of the first row: with Method.count(), the number of matching rows. */
    public long count() {
        return count(FlowManager.getWritableDatabaseForTable(table));
    }

    public long count(DatabaseWrapper database) {
        return DatabaseUtils.longForQuery(database.getDatabase(), getQuery(), args.toArray(new String[0]));
    }

    private <R> List<R> load(RetrievalAdapter<R> adapter, int limit) {
        List<R> rows = new ArrayList<>();
        DatabaseWrapper database = FlowManager.getWritableDatabaseForTable(table);
        try (Cursor cursor = database.getDatabase().rawQuery(getQuery(), args.toArray(new String[0]))) {
            while (rows.size() < limit && cursor.moveToNext()) {
                R row = adapter.newInstance();
                adapter.loadFromCursor(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    private static <R> R first(List<R> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
