// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;

/**
 * Holds the application Context and the app's GeneratedDatabaseHolder, and finds a model class's
 * database and adapters. The database itself opens on the first query.
 */
public final class FlowManager {
    private static final String HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Called from Application.onCreate. Closes whatever an earlier init opened and starts over with
     * new definitions, so a new Application (a new test under Robolectric) gets its own database.
     */
    public static synchronized void init(Context appContext) {
        if (holder != null) {
            for (BaseDatabaseDefinition database : new HashSet<>(holder.databaseForTable.values())) {
                database.close();
            }
        }
        Context applicationContext = appContext.getApplicationContext();
        context = applicationContext != null ? applicationContext : appContext;
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + HOLDER, e);
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init(context) has not been called");
        }
        return context;
    }

    static synchronized BaseDatabaseDefinition getDatabaseForTable(Class<?> table) {
        getContext();
        BaseDatabaseDefinition database = holder.databaseForTable.get(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds " + table.getName());
        }
        return database;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) getDatabaseForTable(table).modelAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException(table.getName() + " is not a table");
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModel) {
        QueryModelAdapter<T> adapter =
                (QueryModelAdapter<T>) getDatabaseForTable(queryModel).queryModelAdapterMap.get(queryModel);
        if (adapter == null) {
            throw new IllegalArgumentException(queryModel.getName() + " is not a query model");
        }
        return adapter;
    }

    /** The table name in backticks, as the model's adapter gives it. */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
