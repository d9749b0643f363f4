/*
 * Fills a SaldoModel from the current row of a database cursor, one column at a time, looked up by
 * column name. DBFlow calls newInstance for an empty object and then loadFromCursor to fill it, so
 * the order of the columns in the query does not matter.
 */
package com.dradator.akuntansidagang.model;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class SaldoModel_QueryModelAdapter extends QueryModelAdapter<SaldoModel> {

  /**
   * The holder argument is not stored or used, so building the adapter has no side effects.
   */
  public SaldoModel_QueryModelAdapter(DatabaseHolder databaseHolder) {
  }

  @Override
  public final Class<SaldoModel> getModelClass() {
    return SaldoModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SaldoModel model) {
    // The same rule holds for every column: if the column is missing from the result (index -1) or
    // holds SQL NULL, the field gets a default instead of a read. The defaults are 0 for ints and
    // 0.0 for doubles, so a query that leaves out saldoDebit still gives a model with saldoDebit
    // 0.0.
    int index_idAkun = cursor.getColumnIndex("idAkun");
    if(index_idAkun != -1 && !cursor.isNull(index_idAkun)) {
      model.idAkun = cursor.getInt(index_idAkun);
    } else {
      model.idAkun = 0;
    }

    int index_kodeAkun = cursor.getColumnIndex("kodeAkun");
    if(index_kodeAkun != -1 && !cursor.isNull(index_kodeAkun)) {
      model.kodeAkun = cursor.getInt(index_kodeAkun);
    } else {
      model.kodeAkun = 0;
    }

    int index_namaAkun = cursor.getColumnIndex("namaAkun");
    if(index_namaAkun != -1 && !cursor.isNull(index_namaAkun)) {
      model.namaAkun = cursor.getString(index_namaAkun);
    } else {
      // Unlike the numeric fields, a missing or NULL name stays null rather than an empty string.
      model.namaAkun = null;
    }

    int index_saldoAwalDebit = cursor.getColumnIndex("saldoAwalDebit");
    if(index_saldoAwalDebit != -1 && !cursor.isNull(index_saldoAwalDebit)) {
      model.saldoAwalDebit = cursor.getDouble(index_saldoAwalDebit);
    } else {
      model.saldoAwalDebit = 0.0;
    }

    int index_saldoAwalKredit = cursor.getColumnIndex("saldoAwalKredit");
    if(index_saldoAwalKredit != -1 && !cursor.isNull(index_saldoAwalKredit)) {
      model.saldoAwalKredit = cursor.getDouble(index_saldoAwalKredit);
    } else {
      model.saldoAwalKredit = 0.0;
    }

    int index_saldoDebit = cursor.getColumnIndex("saldoDebit");
    if(index_saldoDebit != -1 && !cursor.isNull(index_saldoDebit)) {
      model.saldoDebit = cursor.getDouble(index_saldoDebit);
    } else {
      model.saldoDebit = 0.0;
    }

    int index_saldoKredit = cursor.getColumnIndex("saldoKredit");
    if(index_saldoKredit != -1 && !cursor.isNull(index_saldoKredit)) {
      model.saldoKredit = cursor.getDouble(index_saldoKredit);
    } else {
      model.saldoKredit = 0.0;
    }
  }

  @Override
  public final SaldoModel newInstance() {
    return new SaldoModel();
  }
}
