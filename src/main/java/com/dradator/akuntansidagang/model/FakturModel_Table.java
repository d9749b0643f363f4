/*
 * Declares a DBFlow property for each of the ten columns of the DataFaktur table and resolves a
 * column name to its property. FakturModel_Adapter returns getAllColumnProperties as its column
 * list and delegates its own getProperty here, so this class and the adapter must name the same
 * columns. String columns use Property<String>, money columns DoubleProperty and the id
 * IntProperty, which fixes the value types accepted in comparisons such as idFaktur.eq.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class FakturModel_Table {
  public static final Property<String> noFaktur = new Property<String>(FakturModel.class, "noFaktur");

  public static final Property<String> tanggal = new Property<String>(FakturModel.class, "tanggal");

  public static final Property<String> caraBayar = new Property<String>(FakturModel.class, "caraBayar");

  public static final Property<String> kodePerusahaan = new Property<String>(FakturModel.class, "kodePerusahaan");

  public static final DoubleProperty subtotal = new DoubleProperty(FakturModel.class, "subtotal");

  public static final DoubleProperty ppn = new DoubleProperty(FakturModel.class, "ppn");

  public static final DoubleProperty diskon = new DoubleProperty(FakturModel.class, "diskon");

  public static final DoubleProperty total = new DoubleProperty(FakturModel.class, "total");

  public static final Property<String> transaksi = new Property<String>(FakturModel.class, "transaksi");

  /**
   * Used by the adapter's primary-key clause to match a row by its auto-increment id.
   */
  public static final IntProperty idFaktur = new IntProperty(FakturModel.class, "idFaktur");

  /**
   * Builds a new array on each call; the id comes first, and all ten columns follow the column
   * order of the adapter's compiled insert query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idFaktur,noFaktur,tanggal,caraBayar,kodePerusahaan,subtotal,ppn,diskon,total,transaksi};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  /**
   * Quotes the name with backticks when it lacks them, so "total" and "`total`" both match. An
   * unknown name throws IllegalArgumentException rather than returning null.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`noFaktur`": {
        return noFaktur;
      }
      case "`tanggal`": {
        return tanggal;
      }
      case "`caraBayar`": {
        return caraBayar;
      }
      case "`kodePerusahaan`": {
        return kodePerusahaan;
      }
      case "`subtotal`": {
        return subtotal;
      }
      case "`ppn`": {
        return ppn;
      }
      case "`diskon`": {
        return diskon;
      }
      case "`total`": {
        return total;
      }
      case "`transaksi`": {
        return transaksi;
      }
      case "`idFaktur`": {
        return idFaktur;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
