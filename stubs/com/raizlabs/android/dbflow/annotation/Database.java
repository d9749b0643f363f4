// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.annotation;

/** Marks the database class. Only documents the name and version: the definition is checked in. */
public @interface Database {
    String name();

    int version();
}
