// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.BaseDatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The SQLiteOpenHelper of a definition: the file is getDatabaseName() + ".db" in the app's
 * databases folder (or memory when isInMemory), opened with the Context given to FlowManager.init.
 */
public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    /** Receives the helper's create callback; the definition creates its tables there. */
    public interface Listener {
        void onCreate(SQLiteDatabase db);
    }

    private final BaseDatabaseDefinition definition;
    private final Listener listener;
    private DatabaseWrapper wrapper;

    public FlowSQLiteOpenHelper(BaseDatabaseDefinition definition, Listener listener) {
        super(FlowManager.getContext(), definition.isInMemory() ? null : definition.getDatabaseName() + ".db",
                null, definition.getDatabaseVersion());
        this.definition = definition;
        this.listener = listener;
    }

    @Override
    public synchronized DatabaseWrapper getDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(getWritableDatabase());
        }
        return wrapper;
    }

    @Override
    public synchronized void close() {
        super.close();
        wrapper = null;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(definition.isForeignKeysSupported());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        listener.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The app has only version 1, so there is no migration to run.
    }
}
