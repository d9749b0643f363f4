// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** Only its nested converter type is used, by the generated _Table classes. */
public final class BaseContentProvider {
    private BaseContentProvider() {
    }

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
