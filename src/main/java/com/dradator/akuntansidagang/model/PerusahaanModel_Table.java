/*
 * Holds one static, typed column handle for each of the seven columns of PerusahaanModel, which
 * queries use to build conditions and which getProperty resolves from a column name.
 * getAllColumnProperties hands the same handles out as a fresh array in a fixed order.
 * PROPERTY_CONVERTER sends content-provider name lookups through getProperty, so both lookups
 * share one mapping and one failure.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class PerusahaanModel_Table {
  public static final IntProperty idPerusahaan = new IntProperty(PerusahaanModel.class, "idPerusahaan");

  public static final Property<String> kodePerusahaan = new Property<String>(PerusahaanModel.class, "kodePerusahaan");

  public static final Property<String> namaPerusahaan = new Property<String>(PerusahaanModel.class, "namaPerusahaan");

  public static final Property<String> alamatPerusahaan = new Property<String>(PerusahaanModel.class, "alamatPerusahaan");

  public static final Property<String> jenisPerusahaan = new Property<String>(PerusahaanModel.class, "jenisPerusahaan");

  public static final DoubleProperty saldoAwal = new DoubleProperty(PerusahaanModel.class, "saldoAwal");

  public static final Property<String> timestamp = new Property<String>(PerusahaanModel.class, "timestamp");

  /**
   * A new array is built on each call, so a caller may change it without affecting later calls;
   * the order, idPerusahaan first and timestamp last, is the order of the declarations above.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idPerusahaan,kodePerusahaan,namaPerusahaan,alamatPerusahaan,jenisPerusahaan,saldoAwal,timestamp};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "saldoAwal" becomes "`saldoAwal`" and hits
    // the saldoAwal case. The match is exact, so "SaldoAwal" or a column of another table falls to
    // default and throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`idPerusahaan`": {
        return idPerusahaan;
      }
      case "`kodePerusahaan`": {
        return kodePerusahaan;
      }
      case "`namaPerusahaan`": {
        return namaPerusahaan;
      }
      case "`alamatPerusahaan`": {
        return alamatPerusahaan;
      }
      case "`jenisPerusahaan`": {
        return jenisPerusahaan;
      }
      case "`saldoAwal`": {
        return saldoAwal;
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
