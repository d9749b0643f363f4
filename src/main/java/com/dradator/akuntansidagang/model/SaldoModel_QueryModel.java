/*
 * Declares a typed property for each of SaldoModel's seven fields, so queries can refer to the
 * result columns that fill it. Unlike the _Table classes, it offers no column array and no name
 * lookup, so a column can only be reached through these fields.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class SaldoModel_QueryModel {
  public static final IntProperty idAkun = new IntProperty(SaldoModel.class, "idAkun");

  public static final IntProperty kodeAkun = new IntProperty(SaldoModel.class, "kodeAkun");

  public static final Property<String> namaAkun = new Property<String>(SaldoModel.class, "namaAkun");

  public static final DoubleProperty saldoAwalDebit = new DoubleProperty(SaldoModel.class, "saldoAwalDebit");

  public static final DoubleProperty saldoAwalKredit = new DoubleProperty(SaldoModel.class, "saldoAwalKredit");

  public static final DoubleProperty saldoDebit = new DoubleProperty(SaldoModel.class, "saldoDebit");

  public static final DoubleProperty saldoKredit = new DoubleProperty(SaldoModel.class, "saldoKredit");
}
