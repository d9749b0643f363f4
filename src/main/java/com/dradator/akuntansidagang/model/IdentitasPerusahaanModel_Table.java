/*
 * Declares one typed property per column of the IdentitasPerusahaan table; the adapter uses them
 * as cursor keys and in its primary-key condition. getAllColumnProperties lists them in table
 * order, and getProperty maps a column name, with or without backticks, back to its property.
 * PROPERTY_CONVERTER exposes that same lookup to a content provider.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class IdentitasPerusahaanModel_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return IdentitasPerusahaanModel_Table.getProperty(name);
    }
  };

  public static final IntProperty idIdentitas = new IntProperty(IdentitasPerusahaanModel.class, "idIdentitas");

  public static final Property<String> namaPerusahaan = new Property<String>(IdentitasPerusahaanModel.class, "namaPerusahaan");

  public static final Property<String> alamat = new Property<String>(IdentitasPerusahaanModel.class, "alamat");

  public static final Property<String> kota = new Property<String>(IdentitasPerusahaanModel.class, "kota");

  public static final Property<String> npwp = new Property<String>(IdentitasPerusahaanModel.class, "npwp");

  public static final Property<String> noTelp = new Property<String>(IdentitasPerusahaanModel.class, "noTelp");

  /**
   * Builds a new array on each call, in the same column order as the table's creation query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idIdentitas,namaPerusahaan,alamat,kota,npwp,noTelp};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "kota" and "`kota`" reach the "`kota`"
    // case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`idIdentitas`": {
        return idIdentitas;
      }
      case "`namaPerusahaan`": {
        return namaPerusahaan;
      }
      case "`alamat`": {
        return alamat;
      }
      case "`kota`": {
        return kota;
      }
      case "`npwp`": {
        return npwp;
      }
      case "`noTelp`": {
        return noTelp;
      }
      // Matching is exact and case-sensitive, so a name like "Kota" or one from another table ends
      // here.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
