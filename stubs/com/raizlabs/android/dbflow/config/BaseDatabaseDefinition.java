// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One database: its tables and adapters, filled in by the generated subclass's constructor, and
 * its helper, opened on the first query.
 */
public abstract class BaseDatabaseDefinition {
    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
    protected final Map<Class<?>, QueryModelAdapter<?>> queryModelAdapterMap = new HashMap<>();

    /** On creation of the file, runs each table's CREATE TABLE; the query models have none. */
    protected final FlowSQLiteOpenHelper.Listener internalHelperListener = db -> {
        for (Class<?> table : models) {
            db.execSQL(modelAdapters.get(table).getCreationQuery());
        }
    };

    private OpenHelper helper;

    public abstract boolean isForeignKeysSupported();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract boolean isInMemory();

    public abstract OpenHelper createHelper();

    synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) {
            helper = createHelper();
        }
        return helper.getDatabase();
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
