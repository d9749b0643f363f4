/*
 * Holds the static, typed column descriptors of the `JurnalTransaksi` table, one per column.
 * JurnalModel_Adapter uses them for ContentValues keys and key conditions, and queries use them to
 * name columns. getAllColumnProperties lists all ten in table order, and getProperty turns a
 * column name, quoted or not, back into its descriptor.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class JurnalModel_Table {
  /**
   * Lets a DBFlow BaseContentProvider turn column names from content provider requests into these
   * descriptors. It uses the same lookup as getProperty, so unknown names throw the same way.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return JurnalModel_Table.getProperty(name);
    }
  };

  /**
   * An IntProperty, so conditions such as eq take an int, which matches the int key field.
   */
  public static final IntProperty idJurnal = new IntProperty(JurnalModel.class, "idJurnal");

  public static final Property<String> tanggalJurnal = new Property<String>(JurnalModel.class, "tanggalJurnal");

  public static final Property<String> noFaktur = new Property<String>(JurnalModel.class, "noFaktur");

  public static final Property<String> kodeAkun = new Property<String>(JurnalModel.class, "kodeAkun");

  public static final Property<String> keteranganTransaksi = new Property<String>(JurnalModel.class, "keteranganTransaksi");

  public static final Property<String> kodeJurnal = new Property<String>(JurnalModel.class, "kodeJurnal");

  /**
   * The amount columns use DoubleProperty to match their REAL type and double fields.
   */
  public static final DoubleProperty nilaiDebit = new DoubleProperty(JurnalModel.class, "nilaiDebit");

  public static final DoubleProperty nilaiKredit = new DoubleProperty(JurnalModel.class, "nilaiKredit");

  public static final Property<String> kodePerusahaan = new Property<String>(JurnalModel.class, "kodePerusahaan");

  public static final Property<String> timestamp = new Property<String>(JurnalModel.class, "timestamp");

  /**
   * Builds a new array on each call, so a caller that changes it does not affect others. The order
   * matches the CREATE TABLE column order.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idJurnal,tanggalJurnal,noFaktur,kodeAkun,keteranganTransaksi,kodeJurnal,nilaiDebit,nilaiKredit,kodePerusahaan,timestamp};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps an unquoted name in backticks. As a result, both "kodeAkun" and
    // "`kodeAkun`" reach the "`kodeAkun`" case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`idJurnal`": {
        return idJurnal;
      }
      case "`tanggalJurnal`": {
        return tanggalJurnal;
      }
      case "`noFaktur`": {
        return noFaktur;
      }
      case "`kodeAkun`": {
        return kodeAkun;
      }
      case "`keteranganTransaksi`": {
        return keteranganTransaksi;
      }
      case "`kodeJurnal`": {
        return kodeJurnal;
      }
      case "`nilaiDebit`": {
        return nilaiDebit;
      }
      case "`nilaiKredit`": {
        return nilaiKredit;
      }
      case "`kodePerusahaan`": {
        return kodePerusahaan;
      }
      case "`timestamp`": {
        return timestamp;
      }
      default: {
        // Reached by any name that is not one of this table's ten columns, including a column from
        // another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
