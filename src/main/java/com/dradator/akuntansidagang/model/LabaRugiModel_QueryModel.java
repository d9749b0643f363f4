/*
 * Typed descriptors for the result columns of LabaRugiModel, with the same names the adapter looks
 * up in the cursor. Queries can use them to refer to or alias those columns. The int, double and
 * String property types match the field types.
 */
package com.dradator.akuntansidagang.model;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class LabaRugiModel_QueryModel {
  public static final IntProperty idAkun = new IntProperty(LabaRugiModel.class, "idAkun");

  public static final IntProperty kodeAkun = new IntProperty(LabaRugiModel.class, "kodeAkun");

  public static final Property<String> namaAkun = new Property<String>(LabaRugiModel.class, "namaAkun");

  public static final DoubleProperty saldoDebit = new DoubleProperty(LabaRugiModel.class, "saldoDebit");

  public static final DoubleProperty saldoKredit = new DoubleProperty(LabaRugiModel.class, "saldoKredit");

  public static final Property<String> tanggalJurnal = new Property<String>(LabaRugiModel.class, "tanggalJurnal");
}
