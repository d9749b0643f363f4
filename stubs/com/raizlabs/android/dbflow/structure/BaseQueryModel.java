// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.structure;

/** Base of the classes that only hold query results; their QueryModelAdapter fills them. */
public class BaseQueryModel {
}
