/*
 * Builds LabaRugiModel objects from query cursor rows. newInstance creates an empty model and
 * loadFromCursor fills it by column name. There are no write or key methods, because the model
 * stands for query results and not for a table that is stored.
 */
package com.dradator.akuntansidagang.model;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class LabaRugiModel_QueryModelAdapter extends QueryModelAdapter<LabaRugiModel> {
  public LabaRugiModel_QueryModelAdapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<LabaRugiModel> getModelClass() {
    return LabaRugiModel.class;
  }

  /**
   * Each field is matched to a cursor column by exact name. A computed column only reaches the
   * model if it is aliased to that name, for example to saldoDebit. A missing or NULL column gives
   * 0 for numbers and null for strings.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, LabaRugiModel model) {
    int indexidAkun = cursor.getColumnIndex("idAkun");
    if (indexidAkun != -1 && !cursor.isNull(indexidAkun)) {
      model.idAkun = cursor.getInt(indexidAkun);
    } else {
      model.idAkun = 0;
    }
    int indexkodeAkun = cursor.getColumnIndex("kodeAkun");
    if (indexkodeAkun != -1 && !cursor.isNull(indexkodeAkun)) {
      // Read with getInt, so the query's kodeAkun value is converted to an int whatever its stored
      // type.
      model.kodeAkun = cursor.getInt(indexkodeAkun);
    } else {
      model.kodeAkun = 0;
    }
    int indexnamaAkun = cursor.getColumnIndex("namaAkun");
    if (indexnamaAkun != -1 && !cursor.isNull(indexnamaAkun)) {
      model.namaAkun = cursor.getString(indexnamaAkun);
    } else {
      model.namaAkun = null;
    }
    int indexsaldoDebit = cursor.getColumnIndex("saldoDebit");
    if (indexsaldoDebit != -1 && !cursor.isNull(indexsaldoDebit)) {
      model.saldoDebit = cursor.getDouble(indexsaldoDebit);
    } else {
      model.saldoDebit = 0;
    }
    int indexsaldoKredit = cursor.getColumnIndex("saldoKredit");
    if (indexsaldoKredit != -1 && !cursor.isNull(indexsaldoKredit)) {
      model.saldoKredit = cursor.getDouble(indexsaldoKredit);
    } else {
      model.saldoKredit = 0;
    }
    int indextanggalJurnal = cursor.getColumnIndex("tanggalJurnal");
    if (indextanggalJurnal != -1 && !cursor.isNull(indextanggalJurnal)) {
      model.tanggalJurnal = cursor.getString(indextanggalJurnal);
    } else {
      model.tanggalJurnal = null;
    }
  }

  @Override
  public final LabaRugiModel newInstance() {
    return new LabaRugiModel();
  }
}
