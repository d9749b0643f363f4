/*
 * Maps the four columns of the detail-faktur table (idDetailFaktur, noFaktur, kodeProduk, jumlah)
 * to DBFlow property objects, which are used to build typed queries, and resolves a column name
 * back to its property. PROPERTY_CONVERTER and direct calls both go through getProperty, so they
 * normalize and match names the same way.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DetailFakturModel_Table {
  public static final Property<String> noFaktur = new Property<String>(DetailFakturModel.class, "noFaktur");

  public static final IntProperty idDetailFaktur = new IntProperty(DetailFakturModel.class, "idDetailFaktur");

  public static final Property<String> kodeProduk = new Property<String>(DetailFakturModel.class, "kodeProduk");

  public static final IntProperty jumlah = new IntProperty(DetailFakturModel.class, "jumlah");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idDetailFaktur,noFaktur,kodeProduk,jumlah};
  }

  /**
   * Lets a content provider turn a column name it receives into this table's property by
   * delegating to getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * The name is backtick-quoted before matching, so "jumlah" and "`jumlah`" both return jumlah.
   * Any other name, including a column of a different table, throws IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`idDetailFaktur`": {
        return idDetailFaktur;
      }
      case "`noFaktur`": {
        return noFaktur;
      }
      case "`kodeProduk`": {
        return kodeProduk;
      }
      case "`jumlah`": {
        return jumlah;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
