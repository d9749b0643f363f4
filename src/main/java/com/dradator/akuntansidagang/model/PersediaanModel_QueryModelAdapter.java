/*
 * Fills a PersediaanModel from the current row of a query cursor, one column at a time. Each of
 * the nineteen columns is found by name, so the cursor's column order does not matter and a query
 * may select any subset of them. A column that is absent from the result or holds SQL NULL sets
 * its field to 0 for numbers or to null for strings. The adapter only reads: it binds nothing and
 * names no table.
 */
package com.dradator.akuntansidagang.model;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class PersediaanModel_QueryModelAdapter extends QueryModelAdapter<PersediaanModel> {
  public PersediaanModel_QueryModelAdapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<PersediaanModel> getModelClass() {
    return PersediaanModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PersediaanModel model) {
    // getColumnIndex returns -1 when the query did not select the column, and checking for that
    // first keeps isNull from being called with -1.
    final int index_idProduk = cursor.getColumnIndex("idProduk");
    // Every branch writes the field, so values from an earlier row are always overwritten. For
    // example, loading a row that selected only idProduk and stock into a reused model sets
    // kodeProduk to null and hargaBeli to 0.
    if(index_idProduk != -1 && !cursor.isNull(index_idProduk)) {
      model.idProduk = cursor.getInt(index_idProduk);
    } else {
      // A stored 0 and a NULL both end up as 0, so the model cannot tell them apart; the same
      // holds for every int and double field below.
      model.idProduk = 0;
    }
    final int index_kodeProduk = cursor.getColumnIndex("kodeProduk");
    if(index_kodeProduk != -1 && !cursor.isNull(index_kodeProduk)) {
      model.kodeProduk = cursor.getString(index_kodeProduk);
    } else {
      model.kodeProduk = null;
    }
    final int index_merekProduk = cursor.getColumnIndex("merekProduk");
    if(index_merekProduk != -1 && !cursor.isNull(index_merekProduk)) {
      model.merekProduk = cursor.getInt(index_merekProduk);
    } else {
      model.merekProduk = 0;
    }
    final int index_tipeProduk = cursor.getColumnIndex("tipeProduk");
    if(index_tipeProduk != -1 && !cursor.isNull(index_tipeProduk)) {
      model.tipeProduk = cursor.getString(index_tipeProduk);
    } else {
      model.tipeProduk = null;
    }
    final int index_hargaBeli = cursor.getColumnIndex("hargaBeli");
    if(index_hargaBeli != -1 && !cursor.isNull(index_hargaBeli)) {
      model.hargaBeli = cursor.getDouble(index_hargaBeli);
    } else {
      model.hargaBeli = 0;
    }
    final int index_hargaJual = cursor.getColumnIndex("hargaJual");
    if(index_hargaJual != -1 && !cursor.isNull(index_hargaJual)) {
      model.hargaJual = cursor.getDouble(index_hargaJual);
    } else {
      model.hargaJual = 0;
    }
    final int index_hargaJualKredit = cursor.getColumnIndex("hargaJualKredit");
    if(index_hargaJualKredit != -1 && !cursor.isNull(index_hargaJualKredit)) {
      model.hargaJualKredit = cursor.getDouble(index_hargaJualKredit);
    } else {
      model.hargaJualKredit = 0;
    }
    final int index_stock = cursor.getColumnIndex("stock");
    if(index_stock != -1 && !cursor.isNull(index_stock)) {
      model.stock = cursor.getInt(index_stock);
    } else {
      model.stock = 0;
    }
    final int index_idFaktur = cursor.getColumnIndex("idFaktur");
    if(index_idFaktur != -1 && !cursor.isNull(index_idFaktur)) {
      model.idFaktur = cursor.getInt(index_idFaktur);
    } else {
      model.idFaktur = 0;
    }
    final int index_noFaktur = cursor.getColumnIndex("noFaktur");
    if(index_noFaktur != -1 && !cursor.isNull(index_noFaktur)) {
      model.noFaktur = cursor.getString(index_noFaktur);
    } else {
      model.noFaktur = null;
    }
    // tanggal is read as plain text with no date parsing, so its format is whatever was stored.
    final int index_tanggal = cursor.getColumnIndex("tanggal");
    if(index_tanggal != -1 && !cursor.isNull(index_tanggal)) {
      model.tanggal = cursor.getString(index_tanggal);
    } else {
      model.tanggal = null;
    }
    final int index_caraBayar = cursor.getColumnIndex("caraBayar");
    if(index_caraBayar != -1 && !cursor.isNull(index_caraBayar)) {
      model.caraBayar = cursor.getString(index_caraBayar);
    } else {
      model.caraBayar = null;
    }
    final int index_kodePerusahaan = cursor.getColumnIndex("kodePerusahaan");
    if(index_kodePerusahaan != -1 && !cursor.isNull(index_kodePerusahaan)) {
      model.kodePerusahaan = cursor.getString(index_kodePerusahaan);
    } else {
      model.kodePerusahaan = null;
    }
    final int index_subtotal = cursor.getColumnIndex("subtotal");
    if(index_subtotal != -1 && !cursor.isNull(index_subtotal)) {
      model.subtotal = cursor.getDouble(index_subtotal);
    } else {
      model.subtotal = 0;
    }
    final int index_ppn = cursor.getColumnIndex("ppn");
    if(index_ppn != -1 && !cursor.isNull(index_ppn)) {
      model.ppn = cursor.getDouble(index_ppn);
    } else {
      model.ppn = 0;
    }
    final int index_diskon = cursor.getColumnIndex("diskon");
    if(index_diskon != -1 && !cursor.isNull(index_diskon)) {
      model.diskon = cursor.getDouble(index_diskon);
    } else {
      model.diskon = 0;
    }
    final int index_total = cursor.getColumnIndex("total");
    if(index_total != -1 && !cursor.isNull(index_total)) {
      model.total = cursor.getDouble(index_total);
    } else {
      model.total = 0;
    }
    final int index_transaksi = cursor.getColumnIndex("transaksi");
    if(index_transaksi != -1 && !cursor.isNull(index_transaksi)) {
      model.transaksi = cursor.getString(index_transaksi);
    } else {
      model.transaksi = null;
    }
    // jumlah is the last column read. A column added to PersediaanModel_QueryModel needs a
    // matching block here, or its field is never loaded.
    final int index_jumlah = cursor.getColumnIndex("jumlah");
    if(index_jumlah != -1 && !cursor.isNull(index_jumlah)) {
      model.jumlah = cursor.getInt(index_jumlah);
    } else {
      model.jumlah = 0;
    }
  }

  @Override
  public final PersediaanModel newInstance() {
    // Supplies the empty object that loadFromCursor then fills, which requires PersediaanModel to
    // keep a no-argument constructor.
    return new PersediaanModel();
  }
}
