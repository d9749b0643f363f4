// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

/** Which database definition each model class belongs to; the definitions register themselves. */
public class DatabaseHolder {
    final Map<Class<?>, BaseDatabaseDefinition> databaseForTable = new HashMap<>();

    public void putDatabaseForTable(Class<?> table, BaseDatabaseDefinition database) {
        databaseForTable.put(table, database);
    }
}
