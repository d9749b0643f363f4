/*
 * Maps JurnalModel objects to and from rows of the `JurnalTransaksi` SQLite table for DBFlow's
 * ModelAdapter. Writes go through two parallel binding paths, ContentValues and prepared
 * statements, and each binds the nine non-key columns in the order used by
 * getInsertStatementQuery. The bindToContentValues and bindToStatement variants put idJurnal in
 * front of those nine for the ten-column compiled query. Reads go through loadFromCursor, which
 * fills every field by column name. Row identity, existence checks and column lookups all rest on
 * idJurnal and the descriptors in JurnalModel_Table.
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

public final class JurnalModel_Adapter extends ModelAdapter<JurnalModel> {
  public JurnalModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<JurnalModel> getModelClass() {
    return JurnalModel.class;
  }

  @Override
  public final String getTableName() {
    return "`JurnalTransaksi`";
  }

  /**
   * After an insert the generated row id is written back here, so the model carries its key for
   * later updates and exists checks. intValue keeps only the low 32 bits of the number.
   */
  @Override
  public final void updateAutoIncrement(JurnalModel model, Number id) {
    model.idJurnal = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(JurnalModel model) {
    return model.idJurnal;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Returned unquoted, unlike the backtick-quoted table name.
    return "idJurnal";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return JurnalModel_Table.getAllColumnProperties();
  }

  /**
   * Binds every column except idJurnal, so SQLite assigns the key on insert. Each String field
   * gets an explicit putNull when null, so all nine keys are present in the values and a null
   * overwrites any stored value rather than being skipped.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, JurnalModel model) {
    if (model.tanggalJurnal != null) {
      values.put(JurnalModel_Table.tanggalJurnal.getCursorKey(), model.tanggalJurnal);
    } else {
      values.putNull(JurnalModel_Table.tanggalJurnal.getCursorKey());
    }

    if (model.noFaktur != null) {
      values.put(JurnalModel_Table.noFaktur.getCursorKey(), model.noFaktur);
    } else {
      values.putNull(JurnalModel_Table.noFaktur.getCursorKey());
    }

    if (model.kodeAkun != null) {
      values.put(JurnalModel_Table.kodeAkun.getCursorKey(), model.kodeAkun);
    } else {
      values.putNull(JurnalModel_Table.kodeAkun.getCursorKey());
    }

    if (model.keteranganTransaksi != null) {
      values.put(JurnalModel_Table.keteranganTransaksi.getCursorKey(), model.keteranganTransaksi);
    } else {
      values.putNull(JurnalModel_Table.keteranganTransaksi.getCursorKey());
    }

    if (model.kodeJurnal != null) {
      values.put(JurnalModel_Table.kodeJurnal.getCursorKey(), model.kodeJurnal);
    } else {
      values.putNull(JurnalModel_Table.kodeJurnal.getCursorKey());
    }

    // The debit and credit fields are primitive doubles and are never null, so an unset amount is
    // stored as 0.0, not NULL.
    values.put(JurnalModel_Table.nilaiDebit.getCursorKey(), model.nilaiDebit);
    values.put(JurnalModel_Table.nilaiKredit.getCursorKey(), model.nilaiKredit);
    if (model.kodePerusahaan != null) {
      values.put(JurnalModel_Table.kodePerusahaan.getCursorKey(), model.kodePerusahaan);
    } else {
      values.putNull(JurnalModel_Table.kodePerusahaan.getCursorKey());
    }

    if (model.timestamp != null) {
      values.put(JurnalModel_Table.timestamp.getCursorKey(), model.timestamp);
    } else {
      values.putNull(JurnalModel_Table.timestamp.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, JurnalModel model) {
    // The key is added before the other columns so that the values describe the whole row,
    // including its identity. The remaining columns come from the same method used for inserts, so
    // the two stay in step.
    values.put(JurnalModel_Table.idJurnal.getCursorKey(), model.idJurnal);
    bindToInsertValues(values, model);
  }

  /**
   * Statement positions are 1-based and offset by start. With start 0 the nine fields fill slots 1
   * to 9 of getInsertStatementQuery. With start 1, as bindToStatement passes, tanggalJurnal lands
   * at slot 2 and timestamp at slot 10, leaving slot 1 for idJurnal. Reordering these binds
   * without reordering both query strings would put values into the wrong columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, JurnalModel model,
      int start) {
    if (model.tanggalJurnal != null) {
      statement.bindString(start + 1, model.tanggalJurnal);
    } else {
      statement.bindNull(start + 1);
    }

    if (model.noFaktur != null) {
      statement.bindString(start + 2, model.noFaktur);
    } else {
      statement.bindNull(start + 2);
    }

    if (model.kodeAkun != null) {
      statement.bindString(start + 3, model.kodeAkun);
    } else {
      statement.bindNull(start + 3);
    }

    if (model.keteranganTransaksi != null) {
      statement.bindString(start + 4, model.keteranganTransaksi);
    } else {
      statement.bindNull(start + 4);
    }

    if (model.kodeJurnal != null) {
      statement.bindString(start + 5, model.kodeJurnal);
    } else {
      statement.bindNull(start + 5);
    }

    statement.bindDouble(start + 6, model.nilaiDebit);
    statement.bindDouble(start + 7, model.nilaiKredit);
    if (model.kodePerusahaan != null) {
      statement.bindString(start + 8, model.kodePerusahaan);
    } else {
      statement.bindNull(start + 8);
    }

    if (model.timestamp != null) {
      statement.bindString(start + 9, model.timestamp);
    } else {
      statement.bindNull(start + 9);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, JurnalModel model) {
    // idJurnal takes slot 1 of the ten-placeholder compiled query, and the offset of 1 shifts
    // every other field one slot right to match.
    statement.bindLong(1, model.idJurnal);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The column order here must match the slot numbers in bindToInsertStatement with start 0.
    // idJurnal is left out so AUTOINCREMENT supplies it.
    return "INSERT INTO `JurnalTransaksi`(`tanggalJurnal`,`noFaktur`,`kodeAkun`,`keteranganTransaksi`,`kodeJurnal`,`nilaiDebit`,`nilaiKredit`,`kodePerusahaan`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same column order as the insert query with idJurnal first, matching bindToStatement's slot 1
    // plus offset 1.
    return "INSERT INTO `JurnalTransaksi`(`idJurnal`,`tanggalJurnal`,`noFaktur`,`kodeAkun`,`keteranganTransaksi`,`kodeJurnal`,`nilaiDebit`,`nilaiKredit`,`kodePerusahaan`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every database open without failing. With AUTOINCREMENT,
    // SQLite does not reuse the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `JurnalTransaksi`(`idJurnal` INTEGER PRIMARY KEY AUTOINCREMENT,`tanggalJurnal` TEXT,`noFaktur` TEXT,`kodeAkun` TEXT,`keteranganTransaksi` TEXT,`kodeJurnal` TEXT,`nilaiDebit` REAL,`nilaiKredit` REAL,`kodePerusahaan` TEXT,`timestamp` TEXT);";
  }

  /**
   * getColumnIndex returns -1 when a column is not in the cursor's projection. Both that case and
   * a NULL value reset the field to 0 for numbers or null for strings. A cursor with only some of
   * the columns therefore clears the others rather than keeping the model's earlier values.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, JurnalModel model) {
    int indexidJurnal = cursor.getColumnIndex("idJurnal");
    if (indexidJurnal != -1 && !cursor.isNull(indexidJurnal)) {
      model.idJurnal = cursor.getInt(indexidJurnal);
    } else {
      model.idJurnal = 0;
    }
    int indextanggalJurnal = cursor.getColumnIndex("tanggalJurnal");
    if (indextanggalJurnal != -1 && !cursor.isNull(indextanggalJurnal)) {
      model.tanggalJurnal = cursor.getString(indextanggalJurnal);
    } else {
      model.tanggalJurnal = null;
    }
    int indexnoFaktur = cursor.getColumnIndex("noFaktur");
    if (indexnoFaktur != -1 && !cursor.isNull(indexnoFaktur)) {
      model.noFaktur = cursor.getString(indexnoFaktur);
    } else {
      model.noFaktur = null;
    }
    int indexkodeAkun = cursor.getColumnIndex("kodeAkun");
    if (indexkodeAkun != -1 && !cursor.isNull(indexkodeAkun)) {
      model.kodeAkun = cursor.getString(indexkodeAkun);
    } else {
      model.kodeAkun = null;
    }
    int indexketeranganTransaksi = cursor.getColumnIndex("keteranganTransaksi");
    if (indexketeranganTransaksi != -1 && !cursor.isNull(indexketeranganTransaksi)) {
      model.keteranganTransaksi = cursor.getString(indexketeranganTransaksi);
    } else {
      model.keteranganTransaksi = null;
    }
    int indexkodeJurnal = cursor.getColumnIndex("kodeJurnal");
    if (indexkodeJurnal != -1 && !cursor.isNull(indexkodeJurnal)) {
      model.kodeJurnal = cursor.getString(indexkodeJurnal);
    } else {
      model.kodeJurnal = null;
    }
    int indexnilaiDebit = cursor.getColumnIndex("nilaiDebit");
    if (indexnilaiDebit != -1 && !cursor.isNull(indexnilaiDebit)) {
      model.nilaiDebit = cursor.getDouble(indexnilaiDebit);
    } else {
      model.nilaiDebit = 0;
    }
    int indexnilaiKredit = cursor.getColumnIndex("nilaiKredit");
    if (indexnilaiKredit != -1 && !cursor.isNull(indexnilaiKredit)) {
      model.nilaiKredit = cursor.getDouble(indexnilaiKredit);
    } else {
      model.nilaiKredit = 0;
    }
    int indexkodePerusahaan = cursor.getColumnIndex("kodePerusahaan");
    if (indexkodePerusahaan != -1 && !cursor.isNull(indexkodePerusahaan)) {
      model.kodePerusahaan = cursor.getString(indexkodePerusahaan);
    } else {
      model.kodePerusahaan = null;
    }
    int indextimestamp = cursor.getColumnIndex("timestamp");
    if (indextimestamp != -1 && !cursor.isNull(indextimestamp)) {
      model.timestamp = cursor.getString(indextimestamp);
    } else {
      model.timestamp = null;
    }
  }

  @Override
  public final boolean exists(JurnalModel model, DatabaseWrapper wrapper) {
    // A model whose idJurnal is 0 or negative, such as a fresh one that has not been saved, is
    // reported absent without touching the database. Otherwise a COUNT query on the primary key
    // decides.
    return model.idJurnal > 0 && new Select(Method.count()).from(JurnalModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(JurnalModel model) {
    // The row is identified by idJurnal alone. A model that still has the default 0 matches no
    // AUTOINCREMENT row, since those ids start at 1.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(JurnalModel_Table.idJurnal.eq(model.idJurnal));
    return clause;
  }

  @Override
  public final JurnalModel newInstance() {
    return new JurnalModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Column names are resolved through the table class, which throws IllegalArgumentException for
    // names it does not know.
    return JurnalModel_Table.getProperty(name);
  }
}
