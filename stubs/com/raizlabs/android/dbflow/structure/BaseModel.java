// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/** A table row. Writes run at once on the calling thread, through the class's ModelAdapter. */
public class BaseModel {
    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(getClass());
    }

    /** Adds a row and gives the model the id SQLite assigned. */
    public void insert() {
        ModelAdapter<BaseModel> adapter = adapter();
        SQLiteStatement statement = database().getDatabase().compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToInsertStatement(new DatabaseStatement(statement), this, 0);
            adapter.updateAutoIncrement(this, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    /** Updates the row when the adapter says it exists, otherwise inserts. */
    public void save() {
        ModelAdapter<BaseModel> adapter = adapter();
        DatabaseWrapper database = database();
        if (!adapter.exists(this, database)) {
            insert();
            return;
        }
        ContentValues values = new ContentValues();
        adapter.bindToContentValues(values, this);
        List<String> args = new ArrayList<>();
        String where = primaryWhere(adapter, args);
        database.getDatabase().update(adapter.getTableName(), values, where, args.toArray(new String[0]));
    }

    /** Deletes the row named by the adapter's primary condition. */
    public void delete() {
        ModelAdapter<BaseModel> adapter = adapter();
        List<String> args = new ArrayList<>();
        String where = primaryWhere(adapter, args);
        database().getDatabase().delete(adapter.getTableName(), where, args.toArray(new String[0]));
    }

    private String primaryWhere(ModelAdapter<BaseModel> adapter, List<String> args) {
        StringBuilder where = new StringBuilder();
        adapter.getPrimaryConditionClause(this).appendTo(where, args);
        return where.toString();
    }
}
