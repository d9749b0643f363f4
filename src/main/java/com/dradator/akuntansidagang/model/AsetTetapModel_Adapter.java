/*
 * Maps AsetTetapModel to the SQLite table AsetTetap for the DBFlow library. It supplies the table
 * name, the CREATE TABLE statement and two INSERT statements. The shorter INSERT leaves out
 * idAsetTetap so SQLite assigns it, and updateAutoIncrement copies the new id back into the model.
 * The longer INSERT includes the id. The bind methods fill ContentValues or prepared statements in
 * a column order that matches those INSERT strings. loadFromCursor reads a row back by column
 * name. exists and getPrimaryConditionClause find a row by idAsetTetap alone.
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

public final class AsetTetapModel_Adapter extends ModelAdapter<AsetTetapModel> {

  /**
   * Creates an instance of this class to be used by {@link DatabaseHolder}
   *
   * @param databaseHolder The container to add to.
   */
  public AsetTetapModel_Adapter(DatabaseHolder databaseHolder) {
    
  }

  @Override
  public final Class<AsetTetapModel> getModelClass() {
    return AsetTetapModel.class;
  }

  @Override
  public final String getTableName() {
    // Backtick quoting matches the table name as written in the SQL strings below.
    return "`AsetTetap`";
  }

  @Override
  public final void updateAutoIncrement(AsetTetapModel model, Number id) {
      // Stores the id SQLite assigned after an insert. intValue narrows it to int.
      model.idAsetTetap = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(AsetTetapModel model) {
    // Returns the id as a Number. An unsaved model reports 0.
    return model.idAsetTetap;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idAsetTetap";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return AsetTetapModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AsetTetapModel model) {
    // A null string is written as an explicit NULL, so every column key except the id is always
    // present in values.
    if (model.kodeAsetTetap != null) {
      values.put(AsetTetapModel_Table.kodeAsetTetap.getCursorKey(), model.kodeAsetTetap);
    } else {
      values.putNull(AsetTetapModel_Table.kodeAsetTetap.getCursorKey());
    }
    if (model.namaAsetTetap != null) {
      values.put(AsetTetapModel_Table.namaAsetTetap.getCursorKey(), model.namaAsetTetap);
    } else {
      values.putNull(AsetTetapModel_Table.namaAsetTetap.getCursorKey());
    }
      // Primitive fields have no null case and are always written as they are.
      values.put(AsetTetapModel_Table.idAkun.getCursorKey(), model.idAkun);
    if (model.tanggalPerolehan != null) {
      values.put(AsetTetapModel_Table.tanggalPerolehan.getCursorKey(), model.tanggalPerolehan);
    } else {
      values.putNull(AsetTetapModel_Table.tanggalPerolehan.getCursorKey());
    }
      values.put(AsetTetapModel_Table.hargaPerolehan.getCursorKey(), model.hargaPerolehan);
      values.put(AsetTetapModel_Table.masaManfaat.getCursorKey(), model.masaManfaat);
      values.put(AsetTetapModel_Table.nilaiSisa.getCursorKey(), model.nilaiSisa);
    if (model.timestamp != null) {
      values.put(AsetTetapModel_Table.timestamp.getCursorKey(), model.timestamp);
    } else {
      values.putNull(AsetTetapModel_Table.timestamp.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, AsetTetapModel model) {
    // Puts the id in front of the other columns. bindToInsertValues leaves the id out, so an
    // insert through it lets SQLite choose the id.
    values.put(AsetTetapModel_Table.idAsetTetap.getCursorKey(), model.idAsetTetap);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AsetTetapModel model,
                            int start) {
    // Placeholders are numbered from start + 1. With start 0, the eight values fill placeholders 1
    // to 8 of getInsertStatementQuery, in the same column order.
    if (model.kodeAsetTetap != null) {
      statement.bindString(start + 1, model.kodeAsetTetap);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.namaAsetTetap != null) {
      statement.bindString(start + 2, model.namaAsetTetap);
    } else {
      statement.bindNull(start + 2);
    }
      // The int account id is bound as a long, which SQLite stores as INTEGER.
      statement.bindLong(start + 3, model.idAkun);
    if (model.tanggalPerolehan != null) {
      statement.bindString(start + 4, model.tanggalPerolehan);
    } else {
      statement.bindNull(start + 4);
    }
      statement.bindDouble(start + 5, model.hargaPerolehan);
      statement.bindLong(start + 6, model.masaManfaat);
      statement.bindDouble(start + 7, model.nilaiSisa);
    if (model.timestamp != null) {
      statement.bindString(start + 8, model.timestamp);
    } else {
      statement.bindNull(start + 8);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AsetTetapModel model) {
    // Binds the id to placeholder 1 and passes start 1, so the other columns take placeholders 2
    // to 9. That matches the nine placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.idAsetTetap);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `AsetTetap`(`kodeAsetTetap`,`namaAsetTetap`,`idAkun`,`tanggalPerolehan`,`hargaPerolehan`,`masaManfaat`,`nilaiSisa`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AsetTetap`(`idAsetTetap`,`kodeAsetTetap`,`namaAsetTetap`,`idAkun`,`tanggalPerolehan`,`hargaPerolehan`,`masaManfaat`,`nilaiSisa`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on the id stops SQLite from reusing the ids of deleted rows. IF NOT EXISTS
    // lets the statement run again without failing once the table exists.
    return "CREATE TABLE IF NOT EXISTS `AsetTetap`(`idAsetTetap` INTEGER PRIMARY KEY AUTOINCREMENT,`kodeAsetTetap` TEXT,`namaAsetTetap` TEXT,`idAkun` INTEGER,`tanggalPerolehan` TEXT,`hargaPerolehan` REAL,`masaManfaat` INTEGER,`nilaiSisa` REAL,`timestamp` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AsetTetapModel model) {
    // Each column is found by name. A missing column (index -1) or a NULL value gives 0 for
    // numbers and null for strings, so a query returning only some columns still loads.
    int index_idAsetTetap = cursor.getColumnIndex("idAsetTetap");
    if (index_idAsetTetap != -1 && !cursor.isNull(index_idAsetTetap)) {
      model.idAsetTetap = cursor.getInt(index_idAsetTetap);
    } else {
      model.idAsetTetap = 0;
    }
    int index_kodeAsetTetap = cursor.getColumnIndex("kodeAsetTetap");
    if (index_kodeAsetTetap != -1 && !cursor.isNull(index_kodeAsetTetap)) {
      model.kodeAsetTetap = cursor.getString(index_kodeAsetTetap);
    } else {
      model.kodeAsetTetap = null;
    }
    int index_namaAsetTetap = cursor.getColumnIndex("namaAsetTetap");
    if (index_namaAsetTetap != -1 && !cursor.isNull(index_namaAsetTetap)) {
      model.namaAsetTetap = cursor.getString(index_namaAsetTetap);
    } else {
      model.namaAsetTetap = null;
    }
    int index_idAkun = cursor.getColumnIndex("idAkun");
    if (index_idAkun != -1 && !cursor.isNull(index_idAkun)) {
      model.idAkun = cursor.getInt(index_idAkun);
    } else {
      model.idAkun = 0;
    }
    int index_tanggalPerolehan = cursor.getColumnIndex("tanggalPerolehan");
    if (index_tanggalPerolehan != -1 && !cursor.isNull(index_tanggalPerolehan)) {
      model.tanggalPerolehan = cursor.getString(index_tanggalPerolehan);
    } else {
      model.tanggalPerolehan = null;
    }
    int index_hargaPerolehan = cursor.getColumnIndex("hargaPerolehan");
    if (index_hargaPerolehan != -1 && !cursor.isNull(index_hargaPerolehan)) {
      // getDouble reads the REAL column. A missing value gives 0, which cannot be told apart from
      // a stored price of 0.
      model.hargaPerolehan = cursor.getDouble(index_hargaPerolehan);
    } else {
      model.hargaPerolehan = 0;
    }
    int index_masaManfaat = cursor.getColumnIndex("masaManfaat");
    if (index_masaManfaat != -1 && !cursor.isNull(index_masaManfaat)) {
      model.masaManfaat = cursor.getInt(index_masaManfaat);
    } else {
      model.masaManfaat = 0;
    }
    int index_nilaiSisa = cursor.getColumnIndex("nilaiSisa");
    if (index_nilaiSisa != -1 && !cursor.isNull(index_nilaiSisa)) {
      model.nilaiSisa = cursor.getDouble(index_nilaiSisa);
    } else {
      model.nilaiSisa = 0;
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.timestamp = cursor.getString(index_timestamp);
    } else {
      model.timestamp = null;
    }
  }

  @Override
  public final boolean exists(AsetTetapModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without running a query. Otherwise the method counts the
    // rows with the same id, and any count above zero means the row exists.
    return model.idAsetTetap > 0 && new Select(Method.count()).from(AsetTetapModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AsetTetapModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The id is the only column in the match, so two models with the same id refer to the same
    // row.
    clause.and(AsetTetapModel_Table.idAsetTetap.eq(model.idAsetTetap));
    return clause;
  }

  @Override
  public final AsetTetapModel newInstance() {
    // Returns a model with all numbers 0 and all strings null. loadFromCursor then overwrites
    // every field.
    return new AsetTetapModel();
  }
  
  /**
   * Use this to get the {@link IProperty} which represents the column in this table.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    // Looks up the column's property in AsetTetapModel_Table by its name.
    return AsetTetapModel_Table.getProperty(columnName);
  }
}
