/*
 * Declares a static, typed column handle for each of the nine DataProduk columns of ProdukModel.
 * ProdukModel_Adapter takes its ContentValues keys from these handles and returns
 * getAllColumnProperties and getProperty through its own overrides. PROPERTY_CONVERTER sends
 * content-provider name lookups to getProperty, so adapter and converter lookups both resolve
 * names through the one switch.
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
public final class ProdukModel_Table {
  public static final IntProperty idProduk = new IntProperty(ProdukModel.class, "idProduk");

  public static final Property<String> kodeProduk = new Property<String>(ProdukModel.class, "kodeProduk");

  /**
   * IntProperty gives int-typed conditions for the brand id, which is stored as INTEGER.
   */
  public static final IntProperty merekProduk = new IntProperty(ProdukModel.class, "merekProduk");

  public static final Property<String> tipeProduk = new Property<String>(ProdukModel.class, "tipeProduk");

  /**
   * The three prices are DoubleProperty, matching their REAL columns and the bindDouble calls in
   * the adapter.
   */
  public static final DoubleProperty hargaBeli = new DoubleProperty(ProdukModel.class, "hargaBeli");

  public static final DoubleProperty hargaJual = new DoubleProperty(ProdukModel.class, "hargaJual");

  public static final DoubleProperty hargaJualKredit = new DoubleProperty(ProdukModel.class, "hargaJualKredit");

  public static final IntProperty stock = new IntProperty(ProdukModel.class, "stock");

  public static final Property<String> timestamp = new Property<String>(ProdukModel.class, "timestamp");

  /**
   * Built anew on each call. The order matches the column list of the adapter's
   * getCompiledStatementQuery, idProduk first and timestamp last.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{idProduk,kodeProduk,merekProduk,tipeProduk,hargaBeli,hargaJual,hargaJualKredit,stock,timestamp};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String name) {
    // A bare "stock" is quoted to "`stock`" and returns stock. An unknown or differently cased
    // name reaches default and throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`idProduk`": {
        return idProduk;
      }
      case "`kodeProduk`": {
        return kodeProduk;
      }
      case "`merekProduk`": {
        return merekProduk;
      }
      case "`tipeProduk`": {
        return tipeProduk;
      }
      case "`hargaBeli`": {
        return hargaBeli;
      }
      case "`hargaJual`": {
        return hargaJual;
      }
      case "`hargaJualKredit`": {
        return hargaJualKredit;
      }
      case "`stock`": {
        return stock;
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
