/*
 * Defines one static typed property for each column of the `COA` table. COAModel_Adapter uses them
 * for binding keys, the primary-key clause and the column list. getAllColumnProperties returns the
 * seven columns in table order. getProperty maps a name back to its property, and
 * PROPERTY_CONVERTER exposes the same lookup to DBFlow's content-provider code.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class COAModel_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {

    @Override
    public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  /**
   * getCursorKey on these fields supplies the adapter's ContentValues keys, and idAkun.eq builds
   * its key condition.
   */
  public static final IntProperty idAkun = new IntProperty(COAModel.class, "idAkun");;

  public static final IntProperty kodeAkun = new IntProperty(COAModel.class, "kodeAkun");;

  public static final Property<String> tipeAkun = new Property<String>(COAModel.class, "tipeAkun");;

  public static final Property<String> namaAkun = new Property<String>(COAModel.class, "namaAkun");;

  public static final DoubleProperty saldoAwalDebit = new DoubleProperty(COAModel.class, "saldoAwalDebit");;

  public static final DoubleProperty saldoAwalKredit = new DoubleProperty(COAModel.class, "saldoAwalKredit");;

  public static final Property<String> timestamp = new Property<String>(COAModel.class, "timestamp");;

  public static final IProperty[] getAllColumnProperties() {
    // Builds a fresh array on each call, in the same order as the columns of the creation query,
    // from idAkun to timestamp.
    return new IProperty[]{idAkun,kodeAkun,tipeAkun,namaAkun,saldoAwalDebit,saldoAwalKredit,timestamp};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass either kodeAkun or `kodeAkun` and reach the same case. A
    // name from another table, such as idAsetTetap, falls to default and throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`idAkun`": {
        return idAkun;
      }
      case "`kodeAkun`": {
        return kodeAkun;
      }
      case "`tipeAkun`": {
        return tipeAkun;
      }
      case "`namaAkun`": {
        return namaAkun;
      }
      case "`saldoAwalDebit`": {
        return saldoAwalDebit;
      }
      case "`saldoAwalKredit`": {
        return saldoAwalKredit;
      }
      case "`timestamp`": {
        return timestamp;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
