/*
 * Declares one typed property per column of the rows that PersediaanModel_QueryModelAdapter loads
 * into PersediaanModel, for use in selections and where clauses against those rows. Each column
 * name here equals the name the adapter looks up in the cursor, so renaming a column means
 * changing both files.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class PersediaanModel_QueryModel {
  /**
   * IntProperty, DoubleProperty and Property<String> follow the field types that the adapter reads
   * with getInt, getDouble and getString, so comparisons take values of the matching type.
   */
  public static final IntProperty idProduk = new IntProperty(PersediaanModel.class, "idProduk");

  public static final Property<String> kodeProduk = new Property<String>(PersediaanModel.class, "kodeProduk");

  public static final IntProperty merekProduk = new IntProperty(PersediaanModel.class, "merekProduk");

  public static final Property<String> tipeProduk = new Property<String>(PersediaanModel.class, "tipeProduk");

  public static final DoubleProperty hargaBeli = new DoubleProperty(PersediaanModel.class, "hargaBeli");

  public static final DoubleProperty hargaJual = new DoubleProperty(PersediaanModel.class, "hargaJual");

  public static final DoubleProperty hargaJualKredit = new DoubleProperty(PersediaanModel.class, "hargaJualKredit");

  public static final IntProperty stock = new IntProperty(PersediaanModel.class, "stock");

  public static final IntProperty idFaktur = new IntProperty(PersediaanModel.class, "idFaktur");

  public static final Property<String> noFaktur = new Property<String>(PersediaanModel.class, "noFaktur");

  public static final Property<String> tanggal = new Property<String>(PersediaanModel.class, "tanggal");

  public static final Property<String> caraBayar = new Property<String>(PersediaanModel.class, "caraBayar");

  public static final Property<String> kodePerusahaan = new Property<String>(PersediaanModel.class, "kodePerusahaan");

  /**
   * subtotal, ppn, diskon and total are separate double columns; nothing in these files derives
   * total from the others, so each value is read as it was stored.
   */
  public static final DoubleProperty subtotal = new DoubleProperty(PersediaanModel.class, "subtotal");

  public static final DoubleProperty ppn = new DoubleProperty(PersediaanModel.class, "ppn");

  public static final DoubleProperty diskon = new DoubleProperty(PersediaanModel.class, "diskon");

  public static final DoubleProperty total = new DoubleProperty(PersediaanModel.class, "total");

  public static final Property<String> transaksi = new Property<String>(PersediaanModel.class, "transaksi");

  public static final IntProperty jumlah = new IntProperty(PersediaanModel.class, "jumlah");
}
