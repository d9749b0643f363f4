/*
 * Maps the columns of the table behind MerekModel to typed query properties and resolves a column
 * name back to its property. getProperty is the single lookup path: PROPERTY_CONVERTER delegates
 * to it, and getAllColumnProperties returns the same two properties that it can return.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MerekModel_Table {
  /**
   * Lets a content provider turn a column name from a request into a property; an unknown name
   * throws from getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return MerekModel_Table.getProperty(name);
    }
  };

  public static final IntProperty idMerek = new IntProperty(MerekModel.class, "idMerek");

  public static final Property<String> namaMerek = new Property<String>(MerekModel.class, "namaMerek");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idMerek,namaMerek};
  }

  public static BaseProperty getProperty(String columnName) {
    // The cases compare backtick-quoted names, so the name is quoted first: both "idMerek" and
    // "`idMerek`" reach the first case. Matching is case-sensitive.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`idMerek`": {
        return idMerek;
      }
      case "`namaMerek`": {
        return namaMerek;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
