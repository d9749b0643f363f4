/*
 * Maps PerusahaanModel to the DataPerusahaan table: it supplies the create, insert and lookup SQL,
 * binds model fields to statements and content values, and fills a model from a cursor. There are
 * two insert forms: one leaves idPerusahaan out so the database assigns it, and the other includes
 * it. The binding methods must list columns in exactly the order of the query strings, because
 * placeholders are filled by position. Whether a row exists is decided by the primary key
 * idPerusahaan.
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

public final class PerusahaanModel_Adapter extends ModelAdapter<PerusahaanModel> {
  public PerusahaanModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<PerusahaanModel> getModelClass() {
    return PerusahaanModel.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name in SQL; every query string below uses the same quoted name.
    return "`DataPerusahaan`";
  }

  @Override
  public final void updateAutoIncrement(PerusahaanModel model, Number id) {
    model.idPerusahaan = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(PerusahaanModel model) {
    return model.idPerusahaan;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idPerusahaan";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return PerusahaanModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PerusahaanModel model) {
    // A null string is stored as SQL NULL rather than skipped, so every column gets an entry.
    // idPerusahaan is left out so that the database assigns it.
    if (model.kodePerusahaan != null) {
      values.put(PerusahaanModel_Table.kodePerusahaan.getCursorKey(), model.kodePerusahaan);
    } else {
      values.putNull(PerusahaanModel_Table.kodePerusahaan.getCursorKey());
    }
    if (model.namaPerusahaan != null) {
      values.put(PerusahaanModel_Table.namaPerusahaan.getCursorKey(), model.namaPerusahaan);
    } else {
      values.putNull(PerusahaanModel_Table.namaPerusahaan.getCursorKey());
    }
    if (model.alamatPerusahaan != null) {
      values.put(PerusahaanModel_Table.alamatPerusahaan.getCursorKey(), model.alamatPerusahaan);
    } else {
      values.putNull(PerusahaanModel_Table.alamatPerusahaan.getCursorKey());
    }
    if (model.jenisPerusahaan != null) {
      values.put(PerusahaanModel_Table.jenisPerusahaan.getCursorKey(), model.jenisPerusahaan);
    } else {
      values.putNull(PerusahaanModel_Table.jenisPerusahaan.getCursorKey());
    }
    // saldoAwal is a primitive double, so it is always written, as 0 when unset.
    values.put(PerusahaanModel_Table.saldoAwal.getCursorKey(), model.saldoAwal);
    if (model.timestamp != null) {
      values.put(PerusahaanModel_Table.timestamp.getCursorKey(), model.timestamp);
    } else {
      values.putNull(PerusahaanModel_Table.timestamp.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, PerusahaanModel model) {
    // Adds the id first, then the same six columns as an insert, for writes that must keep the
    // existing key.
    values.put(PerusahaanModel_Table.idPerusahaan.getCursorKey(), model.idPerusahaan);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PerusahaanModel model,
      int start) {
    // Placeholders are numbered from start + 1. With start 0 the six fields fill ?1 to ?6 of
    // getInsertStatementQuery; with start 1, as bindToStatement passes, they fill ?2 to ?7 of
    // getCompiledStatementQuery after the id.
    if (model.kodePerusahaan != null) {
      statement.bindString(start + 1, model.kodePerusahaan);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.namaPerusahaan != null) {
      statement.bindString(start + 2, model.namaPerusahaan);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.alamatPerusahaan != null) {
      statement.bindString(start + 3, model.alamatPerusahaan);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.jenisPerusahaan != null) {
      statement.bindString(start + 4, model.jenisPerusahaan);
    } else {
      statement.bindNull(start + 4);
    }
    statement.bindDouble(start + 5, model.saldoAwal);
    if (model.timestamp != null) {
      statement.bindString(start + 6, model.timestamp);
    } else {
      statement.bindNull(start + 6);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PerusahaanModel model) {
    // The id takes position 1, which is why the other fields are shifted by one.
    statement.bindLong(1, model.idPerusahaan);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column order here matches the bind order in bindToInsertStatement; reordering one
    // without the other stores values in the wrong columns.
    return "INSERT INTO `DataPerusahaan`(`kodePerusahaan`,`namaPerusahaan`,`alamatPerusahaan`,`jenisPerusahaan`,`saldoAwal`,`timestamp`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DataPerusahaan`(`idPerusahaan`,`kodePerusahaan`,`namaPerusahaan`,`alamatPerusahaan`,`jenisPerusahaan`,`saldoAwal`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on idPerusahaan gives each new row its id, and IF NOT EXISTS lets this run
    // against an existing table without error.
    return "CREATE TABLE IF NOT EXISTS `DataPerusahaan`(`idPerusahaan` INTEGER PRIMARY KEY AUTOINCREMENT,`kodePerusahaan` TEXT,`namaPerusahaan` TEXT,`alamatPerusahaan` TEXT,`jenisPerusahaan` TEXT,`saldoAwal` REAL,`timestamp` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PerusahaanModel model) {
    final int index_idPerusahaan = cursor.getColumnIndex("idPerusahaan");
    // A column missing from the cursor or holding NULL gives 0 or null, so a partial select resets
    // the other fields of a reused model.
    if(index_idPerusahaan != -1 && !cursor.isNull(index_idPerusahaan)) {
      model.idPerusahaan = cursor.getInt(index_idPerusahaan);
    } else {
      model.idPerusahaan = 0;
    }
    final int index_kodePerusahaan = cursor.getColumnIndex("kodePerusahaan");
    if(index_kodePerusahaan != -1 && !cursor.isNull(index_kodePerusahaan)) {
      model.kodePerusahaan = cursor.getString(index_kodePerusahaan);
    } else {
      model.kodePerusahaan = null;
    }
    final int index_namaPerusahaan = cursor.getColumnIndex("namaPerusahaan");
    if(index_namaPerusahaan != -1 && !cursor.isNull(index_namaPerusahaan)) {
      model.namaPerusahaan = cursor.getString(index_namaPerusahaan);
    } else {
      model.namaPerusahaan = null;
    }
    final int index_alamatPerusahaan = cursor.getColumnIndex("alamatPerusahaan");
    if(index_alamatPerusahaan != -1 && !cursor.isNull(index_alamatPerusahaan)) {
      model.alamatPerusahaan = cursor.getString(index_alamatPerusahaan);
    } else {
      model.alamatPerusahaan = null;
    }
    final int index_jenisPerusahaan = cursor.getColumnIndex("jenisPerusahaan");
    if(index_jenisPerusahaan != -1 && !cursor.isNull(index_jenisPerusahaan)) {
      model.jenisPerusahaan = cursor.getString(index_jenisPerusahaan);
    } else {
      model.jenisPerusahaan = null;
    }
    final int index_saldoAwal = cursor.getColumnIndex("saldoAwal");
    if(index_saldoAwal != -1 && !cursor.isNull(index_saldoAwal)) {
      model.saldoAwal = cursor.getDouble(index_saldoAwal);
    } else {
      model.saldoAwal = 0;
    }
    final int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.timestamp = cursor.getString(index_timestamp);
    } else {
      model.timestamp = null;
    }
  }

  @Override
  public final boolean exists(PerusahaanModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false at once without a query. Otherwise it counts the rows
    // matching the id, so a positive id whose row was deleted also gives false.
    return model.idPerusahaan > 0 && new Select(Method.count()).from(PerusahaanModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PerusahaanModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The condition uses only the primary key; exists uses it to find the row.
    clause.and(PerusahaanModel_Table.idPerusahaan.eq(model.idPerusahaan));
    return clause;
  }

  @Override
  public final PerusahaanModel newInstance() {
    return new PerusahaanModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is delegated to PerusahaanModel_Table, so its rules for unknown names apply
    // here.
    return PerusahaanModel_Table.getProperty(name);
  }
}
