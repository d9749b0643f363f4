// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

/** What ModelAdapter and QueryModelAdapter share: building an object from a cursor row. */
public abstract class RetrievalAdapter<T> {
    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    /** Reads the row's columns by name into the model. */
    public abstract void loadFromCursor(Cursor cursor, T model);
}
