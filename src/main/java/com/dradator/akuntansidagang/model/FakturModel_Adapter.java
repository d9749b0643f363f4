/*
 * Tells DBFlow how to move FakturModel objects to and from the DataFaktur table. It supplies the
 * CREATE TABLE and INSERT SQL, binds model fields to ContentValues or prepared-statement slots,
 * fills a model from a cursor, and builds the primary-key condition used for existence checks. Two
 * binding paths exist: the insert forms skip idFaktur so SQLite assigns it, while the full forms
 * put idFaktur first and then reuse the insert binding. The column order in the two INSERT
 * strings, the statement slot numbers and FakturModel_Table.getAllColumnProperties must agree;
 * reordering one without the others writes values into the wrong columns.
 */
package com.dradator.akuntansidagang.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FakturModel_Adapter extends ModelAdapter<FakturModel> {
  public FakturModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<FakturModel> getModelClass() {
    return FakturModel.class;
  }

  /**
   * Returned backtick-quoted, the same form used inside the SQL strings below.
   */
  @Override
  public final String getTableName() {
    return "`DataFaktur`";
  }

  /**
   * Called after an insert with the row id SQLite assigned; intValue narrows that number to an
   * int.
   */
  @Override
  public final void updateAutoIncrement(FakturModel model, Number id) {
    model.setIdFaktur(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(FakturModel model) {
    return model.getIdFaktur();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idFaktur";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return FakturModel_Table.getAllColumnProperties();
  }

  /**
   * Leaves out idFaktur so the AUTOINCREMENT column gets a fresh value. Null strings are written
   * as explicit NULLs, while the four doubles are always written because primitives cannot be
   * null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, FakturModel model) {
    if (model.getNoFaktur() != null) {
      values.put(FakturModel_Table.noFaktur.getCursorKey(), model.getNoFaktur());
    } else {
      values.putNull(FakturModel_Table.noFaktur.getCursorKey());
    }
    if (model.getTanggal() != null) {
      values.put(FakturModel_Table.tanggal.getCursorKey(), model.getTanggal());
    } else {
      values.putNull(FakturModel_Table.tanggal.getCursorKey());
    }
    if (model.getCaraBayar() != null) {
      values.put(FakturModel_Table.caraBayar.getCursorKey(), model.getCaraBayar());
    } else {
      values.putNull(FakturModel_Table.caraBayar.getCursorKey());
    }
    if (model.getKodePerusahaan() != null) {
      values.put(FakturModel_Table.kodePerusahaan.getCursorKey(), model.getKodePerusahaan());
    } else {
      values.putNull(FakturModel_Table.kodePerusahaan.getCursorKey());
    }
    values.put(FakturModel_Table.subtotal.getCursorKey(), model.getSubtotal());
    values.put(FakturModel_Table.ppn.getCursorKey(), model.getPpn());
    values.put(FakturModel_Table.diskon.getCursorKey(), model.getDiskon());
    values.put(FakturModel_Table.total.getCursorKey(), model.getTotal());
    if (model.getTransaksi() != null) {
      values.put(FakturModel_Table.transaksi.getCursorKey(), model.getTransaksi());
    } else {
      values.putNull(FakturModel_Table.transaksi.getCursorKey());
    }
  }

  /**
   * Full-row form: puts idFaktur first, then every other column through bindToInsertValues.
   */
  @Override
  public final void bindToContentValues(ContentValues values, FakturModel model) {
    values.put(FakturModel_Table.idFaktur.getCursorKey(), model.getIdFaktur());
    bindToInsertValues(values, model);
  }

  /**
   * Fills slots start + 1 to start + 9 in the column order of getInsertStatementQuery; with start
   * 0 this fills that query's nine placeholders.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, FakturModel model,
      int start) {
    if (model.getNoFaktur() != null) {
      statement.bindString(start + 1, model.getNoFaktur());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getTanggal() != null) {
      statement.bindString(start + 2, model.getTanggal());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getCaraBayar() != null) {
      statement.bindString(start + 3, model.getCaraBayar());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getKodePerusahaan() != null) {
      statement.bindString(start + 4, model.getKodePerusahaan());
    } else {
      statement.bindNull(start + 4);
    }
    statement.bindDouble(start + 5, model.getSubtotal());
    statement.bindDouble(start + 6, model.getPpn());
    statement.bindDouble(start + 7, model.getDiskon());
    statement.bindDouble(start + 8, model.getTotal());
    if (model.getTransaksi() != null) {
      statement.bindString(start + 9, model.getTransaksi());
    } else {
      statement.bindNull(start + 9);
    }
  }

  /**
   * Binds idFaktur to slot 1 and passes start 1, so noFaktur lands in slot 2 and transaksi in slot
   * 10, matching the ten placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, FakturModel model) {
    statement.bindLong(1, model.getIdFaktur());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DataFaktur`(`noFaktur`,`tanggal`,`caraBayar`,`kodePerusahaan`,`subtotal`,`ppn`,`diskon`,`total`,`transaksi`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DataFaktur`(`idFaktur`,`noFaktur`,`tanggal`,`caraBayar`,`kodePerusahaan`,`subtotal`,`ppn`,`diskon`,`total`,`transaksi`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * idFaktur is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out increasing ids without
   * reusing old ones. Strings map to TEXT and amounts to REAL. IF NOT EXISTS leaves an existing
   * table untouched.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DataFaktur`(`idFaktur` INTEGER PRIMARY KEY AUTOINCREMENT,`noFaktur` TEXT,`tanggal` TEXT,`caraBayar` TEXT,`kodePerusahaan` TEXT,`subtotal` REAL,`ppn` REAL,`diskon` REAL,`total` REAL,`transaksi` TEXT);";
  }

  /**
   * Looks up each column by name. If a column is missing from the cursor (index -1) or holds SQL
   * NULL, the field is set to 0 or null instead of keeping its previous value, so a cursor from a
   * partial projection resets the fields it lacks.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, FakturModel model) {
    int index_idFaktur = cursor.getColumnIndex("idFaktur");
    if (index_idFaktur != -1 && !cursor.isNull(index_idFaktur)) {
      model.setIdFaktur(cursor.getInt(index_idFaktur));
    } else {
      model.setIdFaktur(0);
    }
    int index_noFaktur = cursor.getColumnIndex("noFaktur");
    if (index_noFaktur != -1 && !cursor.isNull(index_noFaktur)) {
      model.setNoFaktur(cursor.getString(index_noFaktur));
    } else {
      model.setNoFaktur(null);
    }
    int index_tanggal = cursor.getColumnIndex("tanggal");
    if (index_tanggal != -1 && !cursor.isNull(index_tanggal)) {
      model.setTanggal(cursor.getString(index_tanggal));
    } else {
      model.setTanggal(null);
    }
    int index_caraBayar = cursor.getColumnIndex("caraBayar");
    if (index_caraBayar != -1 && !cursor.isNull(index_caraBayar)) {
      model.setCaraBayar(cursor.getString(index_caraBayar));
    } else {
      model.setCaraBayar(null);
    }
    int index_kodePerusahaan = cursor.getColumnIndex("kodePerusahaan");
    if (index_kodePerusahaan != -1 && !cursor.isNull(index_kodePerusahaan)) {
      model.setKodePerusahaan(cursor.getString(index_kodePerusahaan));
    } else {
      model.setKodePerusahaan(null);
    }
    int index_subtotal = cursor.getColumnIndex("subtotal");
    if (index_subtotal != -1 && !cursor.isNull(index_subtotal)) {
      model.setSubtotal(cursor.getDouble(index_subtotal));
    } else {
      model.setSubtotal(0);
    }
    int index_ppn = cursor.getColumnIndex("ppn");
    if (index_ppn != -1 && !cursor.isNull(index_ppn)) {
      model.setPpn(cursor.getDouble(index_ppn));
    } else {
      model.setPpn(0);
    }
    int index_diskon = cursor.getColumnIndex("diskon");
    if (index_diskon != -1 && !cursor.isNull(index_diskon)) {
      model.setDiskon(cursor.getDouble(index_diskon));
    } else {
      model.setDiskon(0);
    }
    int index_total = cursor.getColumnIndex("total");
    if (index_total != -1 && !cursor.isNull(index_total)) {
      model.setTotal(cursor.getDouble(index_total));
    } else {
      model.setTotal(0);
    }
    int index_transaksi = cursor.getColumnIndex("transaksi");
    if (index_transaksi != -1 && !cursor.isNull(index_transaksi)) {
      model.setTransaksi(cursor.getString(index_transaksi));
    } else {
      model.setTransaksi(null);
    }
  }

  /**
   * Skips the query when idFaktur is 0 or below, the value a model has before its first insert.
   * Otherwise it runs SELECT COUNT(*) on DataFaktur with the id condition and returns true for a
   * nonzero count.
   */
  @Override
  public final boolean exists(FakturModel model, DatabaseWrapper wrapper) {
    return model.getIdFaktur() > 0 && new Select(Method.count())
    .from(FakturModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Matches a row on idFaktur only; no other field plays a part in update, delete or exists
   * lookups.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(FakturModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(FakturModel_Table.idFaktur.eq(model.getIdFaktur()));
    return clause;
  }

  /**
   * Blank model that loadFromCursor fills in when rows are read.
   */
  @Override
  public final FakturModel newInstance() {
    return new FakturModel();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return FakturModel_Table.getProperty(columnName);
  }
}
