// Stands in for DBFlow 3: written from the calls the app makes, not from DBFlow.
package com.raizlabs.android.dbflow.sql.language.property;

/** Anything that can stand in a select list, ORDER BY or GROUP BY: a column or an expression. */
public interface IProperty {
    /** Its SQL text, e.g. `kodeAkun`, `COA`.`kodeAkun` or SUM(...). */
    String getQuery();

    /** The same expression named alias in the result: expr AS `alias`. */
    default IProperty as(String alias) {
        return () -> getQuery() + " AS `" + alias + "`";
    }
}
