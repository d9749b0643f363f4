// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/** An SQL aggregate: COUNT(*) or SUM(column). */
public class Method implements IProperty {
    private final String name;
    private final IProperty argument;

    private Method(String name, IProperty argument) {
        this.name = name;
        this.argument = argument;
    }

    public static Method count() {
        return new Method("COUNT", null);
    }

    public static Method sum(IProperty property) {
        return new Method("SUM", property);
    }

    @Override
    public String getQuery() {
        return name + "(" + (argument == null ? "*" : argument.getQuery()) + ")";
    }
}
