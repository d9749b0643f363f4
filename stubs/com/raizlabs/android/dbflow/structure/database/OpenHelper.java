// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.structure.database;

/** Opens the database of a definition on first use. */
public interface OpenHelper {
    DatabaseWrapper getDatabase();

    void close();
}
