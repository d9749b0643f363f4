/*
 * Holds one typed query property for each column of the table bound to AsetTetapModel, so that
 * queries can name columns without raw strings. getAllColumnProperties gives the columns in a
 * fixed order. getProperty turns a column name back into its property, and PROPERTY_CONVERTER
 * reaches the same lookup. Every field is a static final constant shared by all callers, so the
 * class holds no mutable state.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AsetTetapModel_Table {
  /**
   * Lets DBFlow's content-provider code resolve a column name. It only forwards to getProperty, so
   * an unknown name throws the same IllegalArgumentException.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {

    @Override
    public com.raizlabs.android.dbflow.sql.language.property.IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  /**
   * The Int and Double properties give typed comparisons. The text columns, including
   * tanggalPerolehan and timestamp, use the generic Property<String>.
   */
  public static final IntProperty idAsetTetap = new IntProperty(AsetTetapModel.class, "idAsetTetap");;

  public static final Property<String> kodeAsetTetap = new Property<String>(AsetTetapModel.class, "kodeAsetTetap");;

  public static final Property<String> namaAsetTetap = new Property<String>(AsetTetapModel.class, "namaAsetTetap");;

  public static final IntProperty idAkun = new IntProperty(AsetTetapModel.class, "idAkun");;

  public static final Property<String> tanggalPerolehan = new Property<String>(AsetTetapModel.class, "tanggalPerolehan");;

  public static final DoubleProperty hargaPerolehan = new DoubleProperty(AsetTetapModel.class, "hargaPerolehan");;

  public static final IntProperty masaManfaat = new IntProperty(AsetTetapModel.class, "masaManfaat");;

  public static final DoubleProperty nilaiSisa = new DoubleProperty(AsetTetapModel.class, "nilaiSisa");;

  public static final Property<String> timestamp = new Property<String>(AsetTetapModel.class, "timestamp");;

  /**
   * Builds a new array on each call, so a caller can change it without affecting other callers. It
   * holds the nine columns in order, from idAsetTetap to timestamp.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idAsetTetap,kodeAsetTetap,namaAsetTetap,idAkun,tanggalPerolehan,hargaPerolehan,masaManfaat,nilaiSisa,timestamp};
  }

  public static BaseProperty getProperty(String columnName) {
    // Puts the name in its backtick-quoted form, so a plain name such as masaManfaat and an
    // already quoted one both reach the quoted case labels below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`idAsetTetap`": {
        return idAsetTetap;
      }
      case "`kodeAsetTetap`": {
        return kodeAsetTetap;
      }
      case "`namaAsetTetap`": {
        return namaAsetTetap;
      }
      case "`idAkun`": {
        return idAkun;
      }
      case "`tanggalPerolehan`": {
        return tanggalPerolehan;
      }
      case "`hargaPerolehan`": {
        return hargaPerolehan;
      }
      case "`masaManfaat`": {
        return masaManfaat;
      }
      case "`nilaiSisa`": {
        return nilaiSisa;
      }
      case "`timestamp`": {
        return timestamp;
      }
      // Matching is exact and case-sensitive, so a column of another table, or a name in different
      // letter case, ends up here.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
