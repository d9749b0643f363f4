/*
 * Declares the DBFlow database's name and schema version for the app's model tables.
 */
package com.dradator.akuntansidagang.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {
    public static final String NAME = "DBAkunVer1";

    public static final int VERSION = 1;
}
