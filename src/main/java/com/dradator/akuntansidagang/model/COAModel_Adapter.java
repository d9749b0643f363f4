/*
 * Maps COAModel objects to and from the SQLite table `COA` for DBFlow. Writes take one of two
 * paths: ContentValues, or prepared statements. The insert forms leave out idAkun so that
 * AUTOINCREMENT picks it, while the full forms include it. Reads call newInstance and then
 * loadFromCursor. exists and getPrimaryConditionClause identify a row by idAkun alone. Column
 * names come from COAModel_Table, so the two classes must change together.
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

public final class COAModel_Adapter extends ModelAdapter<COAModel> {
  public COAModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<COAModel> getModelClass() {
    return COAModel.class;
  }

  @Override
  public final String getTableName() {
    return "`COA`";
  }

  /**
   * Receives the row id the database generated. intValue keeps only the low 32 bits, so an id
   * above Integer.MAX_VALUE would not round-trip.
   */
  @Override
  public final void updateAutoIncrement(COAModel model, Number id) {
    model.setIdAkun(id.intValue());
    }

  @Override
  public final Number getAutoIncrementingId(COAModel model) {
    return model.getIdAkun();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idAkun";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return COAModel_Table.getAllColumnProperties();
  }

  /**
   * Leaves out idAkun so the database assigns it. A null string is written as an explicit SQL NULL
   * through putNull. The int and double columns are always written, as 0 when unset.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, COAModel model) {
    values.put(COAModel_Table.kodeAkun.getCursorKey(), model.getKodeAkun());
    if (model.getTipeAkun() != null) {
      values.put(COAModel_Table.tipeAkun.getCursorKey(), model.getTipeAkun());
    } else {
      values.putNull(COAModel_Table.tipeAkun.getCursorKey());
    }
    if (model.getNamaAkun() != null) {
      values.put(COAModel_Table.namaAkun.getCursorKey(), model.getNamaAkun());
    } else {
      values.putNull(COAModel_Table.namaAkun.getCursorKey());
    }
    values.put(COAModel_Table.saldoAwalDebit.getCursorKey(), model.getSaldoAwalDebit());
    values.put(COAModel_Table.saldoAwalKredit.getCursorKey(), model.getSaldoAwalKredit());
    if (model.getTimestamp() != null) {
      values.put(COAModel_Table.timestamp.getCursorKey(), model.getTimestamp());
    } else {
      values.putNull(COAModel_Table.timestamp.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, COAModel model) {
    // Adds the key first and then reuses the insert binding, so this map carries all seven
    // columns.
    values.put(COAModel_Table.idAkun.getCursorKey(), model.getIdAkun());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, COAModel model, int start) {
    // Placeholders are offset by start. With start 0 the six values fill ?1..?6 of
    // getInsertStatementQuery. With start 1 they fill ?2..?7 of getCompiledStatementQuery.
    statement.bindLong(1 + start, model.getKodeAkun());
    if (model.getTipeAkun() != null) {
      statement.bindString(2 + start, model.getTipeAkun());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getNamaAkun() != null) {
      statement.bindString(3 + start, model.getNamaAkun());
    } else {
      statement.bindNull(3 + start);
    }
    statement.bindDouble(4 + start, model.getSaldoAwalDebit());
    statement.bindDouble(5 + start, model.getSaldoAwalKredit());
    if (model.getTimestamp() != null) {
      statement.bindString(6 + start, model.getTimestamp());
    } else {
      statement.bindNull(6 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, COAModel model) {
    // idAkun takes placeholder 1, which is why the other columns are shifted by start 1. For
    // example, saldoAwalDebit lands at 4 + 1 = 5.
    statement.bindLong(1 , model.getIdAkun());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `COA`(`kodeAkun`,`tipeAkun`,`namaAkun`,`saldoAwalDebit`,`saldoAwalKredit`,`timestamp`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `COA`(`idAkun`,`kodeAkun`,`tipeAkun`,`namaAkun`,`saldoAwalDebit`,`saldoAwalKredit`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Apart from the AUTOINCREMENT key, the table declares no NOT NULL or UNIQUE constraints. The
    // table itself therefore accepts duplicate kodeAkun values and NULLs in the other columns.
    return "CREATE TABLE IF NOT EXISTS `COA`(`idAkun` INTEGER PRIMARY KEY AUTOINCREMENT,`kodeAkun` INTEGER,`tipeAkun` TEXT,`namaAkun` TEXT,`saldoAwalDebit` REAL,`saldoAwalKredit` REAL,`timestamp` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, COAModel model) {
    // Each column is looked up by name. A column absent from the cursor (index -1) or holding NULL
    // falls back to 0 for numbers and null for strings. So a stored NULL kodeAkun reads back as 0,
    // the same as a stored 0.
    int index_idAkun = cursor.getColumnIndex("idAkun");
    if (index_idAkun != -1 && !cursor.isNull(index_idAkun)) {
      model.setIdAkun(cursor.getInt(index_idAkun));
    } else {
      model.setIdAkun(0);
    }
    int index_kodeAkun = cursor.getColumnIndex("kodeAkun");
    if (index_kodeAkun != -1 && !cursor.isNull(index_kodeAkun)) {
      model.setKodeAkun(cursor.getInt(index_kodeAkun));
    } else {
      model.setKodeAkun(0);
    }
    int index_tipeAkun = cursor.getColumnIndex("tipeAkun");
    if (index_tipeAkun != -1 && !cursor.isNull(index_tipeAkun)) {
      model.setTipeAkun(cursor.getString(index_tipeAkun));
    } else {
      model.setTipeAkun(null);
    }
    int index_namaAkun = cursor.getColumnIndex("namaAkun");
    if (index_namaAkun != -1 && !cursor.isNull(index_namaAkun)) {
      model.setNamaAkun(cursor.getString(index_namaAkun));
    } else {
      model.setNamaAkun(null);
    }
    int index_saldoAwalDebit = cursor.getColumnIndex("saldoAwalDebit");
    if (index_saldoAwalDebit != -1 && !cursor.isNull(index_saldoAwalDebit)) {
      model.setSaldoAwalDebit(cursor.getDouble(index_saldoAwalDebit));
    } else {
      model.setSaldoAwalDebit(0);
    }
    int index_saldoAwalKredit = cursor.getColumnIndex("saldoAwalKredit");
    if (index_saldoAwalKredit != -1 && !cursor.isNull(index_saldoAwalKredit)) {
      model.setSaldoAwalKredit(cursor.getDouble(index_saldoAwalKredit));
    } else {
      model.setSaldoAwalKredit(0);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getString(index_timestamp));
    } else {
      model.setTimestamp(null);
    }
  }

  @Override
  public final boolean exists(COAModel model, DatabaseWrapper wrapper) {
    // Short-circuits on an id of 0 or below. A model that was never saved still has idAkun 0, so
    // it returns false without running the COUNT query.
    return model.getIdAkun() > 0
    && new Select(Method.count())
    .from(COAModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(COAModel model) {
    // Only idAkun is in the clause, so two models with the same kodeAkun but different ids count
    // as distinct rows.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(COAModel_Table.idAkun.eq(model.getIdAkun()));
    return clause;
  }

  @Override
  public final COAModel newInstance() {
    return new COAModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return COAModel_Table.getProperty(name);
  }
}
