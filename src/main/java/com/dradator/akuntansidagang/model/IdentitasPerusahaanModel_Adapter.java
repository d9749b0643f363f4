/*
 * Maps IdentitasPerusahaanModel objects to and from rows of the IdentitasPerusahaan SQLite table
 * through DBFlow's ModelAdapter contract. Writes come in two shapes: the insert variants bind only
 * the five text columns and let SQLite pick idIdentitas, while the content-values and
 * compiled-statement variants put the id first and then reuse the insert binders. Reads go through
 * loadFromCursor, which fills each field by column name. Column keys and name lookups come from
 * IdentitasPerusahaanModel_Table, so both files must agree on the same six columns and their
 * order.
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

public final class IdentitasPerusahaanModel_Adapter extends ModelAdapter<IdentitasPerusahaanModel> {
  /**
   * Creates an instance of adapter for {@link IdentitasPerusahaanModel}
   *
   * @param holder   The DatabaseHolder
   */
  public IdentitasPerusahaanModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<IdentitasPerusahaanModel> getModelClass() {
    return IdentitasPerusahaanModel.class;
  }

  @Override
  public final String getTableName() {
    return "`IdentitasPerusahaan`";
  }

  /**
   * Stores a row id into the model's key field; intValue keeps only the low 32 bits, so an id
   * above Integer.MAX_VALUE would not survive.
   */
  @Override
  public final void updateAutoIncrement(IdentitasPerusahaanModel model, Number id) {
    model.idIdentitas = id.intValue();
  }

  /**
   * Returns the boxed int key, which is 0 for a model that has not been given an id.
   */
  @Override
  public final Number getAutoIncrementingId(IdentitasPerusahaanModel model) {
    return model.idIdentitas;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idIdentitas";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return IdentitasPerusahaanModel_Table.getAllColumnProperties();
  }

  /**
   * Leaves idIdentitas out so the insert lets SQLite assign the key; a null field is written with
   * putNull, so its key is still present in the values as SQL NULL rather than missing.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, IdentitasPerusahaanModel model) {
    if (model.namaPerusahaan != null) {
      values.put(IdentitasPerusahaanModel_Table.namaPerusahaan.getCursorKey(), model.namaPerusahaan);
    } else {
      values.putNull( IdentitasPerusahaanModel_Table.namaPerusahaan.getCursorKey());
    }
    if (model.alamat != null) {
      values.put(IdentitasPerusahaanModel_Table.alamat.getCursorKey(), model.alamat);
    } else {
      values.putNull( IdentitasPerusahaanModel_Table.alamat.getCursorKey());
    }
    if (model.kota != null) {
      values.put(IdentitasPerusahaanModel_Table.kota.getCursorKey(), model.kota);
    } else {
      values.putNull( IdentitasPerusahaanModel_Table.kota.getCursorKey());
    }
    if (model.npwp != null) {
      values.put(IdentitasPerusahaanModel_Table.npwp.getCursorKey(), model.npwp);
    } else {
      values.putNull( IdentitasPerusahaanModel_Table.npwp.getCursorKey());
    }
    if (model.noTelp != null) {
      values.put(IdentitasPerusahaanModel_Table.noTelp.getCursorKey(), model.noTelp);
    } else {
      values.putNull( IdentitasPerusahaanModel_Table.noTelp.getCursorKey());
    }
  }

  /**
   * Prepends idIdentitas to the five text columns, giving all six columns keyed by their cursor
   * names.
   */
  @Override
  public final void bindToContentValues(ContentValues values, IdentitasPerusahaanModel model) {
    values.put(IdentitasPerusahaanModel_Table.idIdentitas.getCursorKey(), model.idIdentitas);
    bindToInsertValues(values, model);
  }

  /**
   * Binds positions start+1 to start+5 in the column order of getInsertStatementQuery; with start
   * 0 they fill placeholders 1 to 5 of that query, and a null field binds NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IdentitasPerusahaanModel model, int start) {
    if (model.namaPerusahaan != null) {
      statement.bindString(start + 1, model.namaPerusahaan);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.alamat != null) {
      statement.bindString(start + 2, model.alamat);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.kota != null) {
      statement.bindString(start + 3, model.kota);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.npwp != null) {
      statement.bindString(start + 4, model.npwp);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.noTelp != null) {
      statement.bindString(start + 5, model.noTelp);
    } else {
      statement.bindNull(start + 5);
    }
  }

  /**
   * Placeholder 1 takes the id, and passing start 1 shifts the text columns to 2 through 6 to
   * match getCompiledStatementQuery, for example namaPerusahaan lands at 1+1=2.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, IdentitasPerusahaanModel model) {
    statement.bindLong(1 , model.idIdentitas);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The column order here must stay in step with the index offsets in bindToInsertStatement.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `IdentitasPerusahaan`(`namaPerusahaan`,`alamat`,`kota`,`npwp`,`noTelp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `IdentitasPerusahaan`(`idIdentitas`,`namaPerusahaan`,`alamat`,`kota`,`npwp`,`noTelp`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, and IF NOT EXISTS makes running
   * this on an existing table a no-op.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `IdentitasPerusahaan`(`idIdentitas` INTEGER PRIMARY KEY AUTOINCREMENT,`namaPerusahaan` TEXT,`alamat` TEXT,`kota` TEXT,`npwp` TEXT,`noTelp` TEXT);";
  }

  /**
   * Looks up every column by name, so a cursor with fewer or reordered columns still works; a
   * column that is absent or NULL resets the field to 0 or null instead of keeping the model's
   * previous value.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, IdentitasPerusahaanModel model) {
    int index_idIdentitas = cursor.getColumnIndex("idIdentitas");
    if (index_idIdentitas != -1 && !cursor.isNull(index_idIdentitas)) {
      model.idIdentitas = cursor.getInt(index_idIdentitas);
    } else {
      model.idIdentitas = 0;
    }
    int index_namaPerusahaan = cursor.getColumnIndex("namaPerusahaan");
    if (index_namaPerusahaan != -1 && !cursor.isNull(index_namaPerusahaan)) {
      model.namaPerusahaan = cursor.getString(index_namaPerusahaan);
    } else {
      model.namaPerusahaan = null;
    }
    int index_alamat = cursor.getColumnIndex("alamat");
    if (index_alamat != -1 && !cursor.isNull(index_alamat)) {
      model.alamat = cursor.getString(index_alamat);
    } else {
      model.alamat = null;
    }
    int index_kota = cursor.getColumnIndex("kota");
    if (index_kota != -1 && !cursor.isNull(index_kota)) {
      model.kota = cursor.getString(index_kota);
    } else {
      model.kota = null;
    }
    int index_npwp = cursor.getColumnIndex("npwp");
    if (index_npwp != -1 && !cursor.isNull(index_npwp)) {
      model.npwp = cursor.getString(index_npwp);
    } else {
      model.npwp = null;
    }
    int index_noTelp = cursor.getColumnIndex("noTelp");
    if (index_noTelp != -1 && !cursor.isNull(index_noTelp)) {
      model.noTelp = cursor.getString(index_noTelp);
    } else {
      model.noTelp = null;
    }
  }

  /**
   * An id of 0 or below counts as not stored without touching the database; otherwise it counts
   * rows whose idIdentitas equals the model's and reports true when that count is above zero.
   */
  @Override
  public final boolean exists(IdentitasPerusahaanModel model, DatabaseWrapper wrapper) {
    return model.idIdentitas > 0 && new Select(Method.count()).from(IdentitasPerusahaanModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The key is the single column idIdentitas, so the condition is just idIdentitas =
   * model.idIdentitas.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(IdentitasPerusahaanModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(IdentitasPerusahaanModel_Table.idIdentitas.eq(model.idIdentitas));
    return clause;
  }

  @Override
  public final IdentitasPerusahaanModel newInstance() {
    return new IdentitasPerusahaanModel();
  }

  /**
   * Delegates to the table class, which throws IllegalArgumentException for a name it does not
   * know.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return IdentitasPerusahaanModel_Table.getProperty(name);
  }
}
