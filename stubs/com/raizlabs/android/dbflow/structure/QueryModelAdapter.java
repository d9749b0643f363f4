// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.structure;

/** Maps rows of a custom query into a BaseQueryModel; it has no table. */
public abstract class QueryModelAdapter<T> extends RetrievalAdapter<T> {
}
