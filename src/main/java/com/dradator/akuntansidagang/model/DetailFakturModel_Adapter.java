/*
 * Maps DetailFakturModel objects to and from the SQLite table `DetailFaktur` for DBFlow. The
 * insert bindings cover noFaktur, kodeProduk and jumlah and let AUTOINCREMENT pick idDetailFaktur,
 * while the full bindings put the key first. Reads create an empty model with newInstance and fill
 * it in loadFromCursor. Rows are identified by idDetailFaktur alone, and column names come from
 * DetailFakturModel_Table.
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

public final class DetailFakturModel_Adapter extends ModelAdapter<DetailFakturModel> {
  public DetailFakturModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<DetailFakturModel> getModelClass() {
    return DetailFakturModel.class;
  }

  @Override
  public final String getTableName() {
    return "`DetailFaktur`";
  }

  /**
   * Stores the generated row id on the model after an insert. A value beyond int range is cut down
   * by intValue.
   */
  @Override
  public final void updateAutoIncrement(DetailFakturModel model, Number id) {
    model.setIdDetailFaktur(id.intValue());
    }

  @Override
  public final Number getAutoIncrementingId(DetailFakturModel model) {
    return model.getIdDetailFaktur();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idDetailFaktur";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DetailFakturModel_Table.getAllColumnProperties();
  }

  /**
   * noFaktur and kodeProduk become explicit NULLs when null. jumlah is always written, as 0 if
   * unset.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DetailFakturModel model) {
    if (model.getNoFaktur() != null) {
      values.put(DetailFakturModel_Table.noFaktur.getCursorKey(), model.getNoFaktur());
    } else {
      values.putNull(DetailFakturModel_Table.noFaktur.getCursorKey());
    }
    if (model.getKodeProduk() != null) {
      values.put(DetailFakturModel_Table.kodeProduk.getCursorKey(), model.getKodeProduk());
    } else {
      values.putNull(DetailFakturModel_Table.kodeProduk.getCursorKey());
    }
    values.put(DetailFakturModel_Table.jumlah.getCursorKey(), model.getJumlah());
  }

  @Override
  public final void bindToContentValues(ContentValues values, DetailFakturModel model) {
    // Puts the key first and then the three insert columns, giving the four-column map that
    // matches the full statement.
    values.put(DetailFakturModel_Table.idDetailFaktur.getCursorKey(), model.getIdDetailFaktur());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DetailFakturModel model, int start) {
    // With start 0 the values fill ?1..?3 of getInsertStatementQuery. With start 1 they fill
    // ?2..?4 of getCompiledStatementQuery, so kodeProduk goes to 2 + 1 = 3.
    if (model.getNoFaktur() != null) {
      statement.bindString(1 + start, model.getNoFaktur());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getKodeProduk() != null) {
      statement.bindString(2 + start, model.getKodeProduk());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getJumlah());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DetailFakturModel model) {
    // Placeholder 1 takes the key, hence the offset of 1 for the remaining columns.
    statement.bindLong(1 , model.getIdDetailFaktur());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DetailFaktur`(`noFaktur`,`kodeProduk`,`jumlah`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DetailFaktur`(`idDetailFaktur`,`noFaktur`,`kodeProduk`,`jumlah`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No foreign key or NOT NULL constraint is declared on noFaktur or kodeProduk, so the table
    // accepts any text or NULL in them.
    return "CREATE TABLE IF NOT EXISTS `DetailFaktur`(`idDetailFaktur` INTEGER PRIMARY KEY AUTOINCREMENT,`noFaktur` TEXT,`kodeProduk` TEXT,`jumlah` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DetailFakturModel model) {
    // A missing column (-1) or a NULL cell yields 0 for the ints and null for the strings, so a
    // NULL jumlah reads back as 0.
    int index_idDetailFaktur = cursor.getColumnIndex("idDetailFaktur");
    if (index_idDetailFaktur != -1 && !cursor.isNull(index_idDetailFaktur)) {
      model.setIdDetailFaktur(cursor.getInt(index_idDetailFaktur));
    } else {
      model.setIdDetailFaktur(0);
    }
    int index_noFaktur = cursor.getColumnIndex("noFaktur");
    if (index_noFaktur != -1 && !cursor.isNull(index_noFaktur)) {
      model.setNoFaktur(cursor.getString(index_noFaktur));
    } else {
      model.setNoFaktur(null);
    }
    int index_kodeProduk = cursor.getColumnIndex("kodeProduk");
    if (index_kodeProduk != -1 && !cursor.isNull(index_kodeProduk)) {
      model.setKodeProduk(cursor.getString(index_kodeProduk));
    } else {
      model.setKodeProduk(null);
    }
    int index_jumlah = cursor.getColumnIndex("jumlah");
    if (index_jumlah != -1 && !cursor.isNull(index_jumlah)) {
      model.setJumlah(cursor.getInt(index_jumlah));
    } else {
      model.setJumlah(0);
    }
  }

  @Override
  public final boolean exists(DetailFakturModel model, DatabaseWrapper wrapper) {
    // A model built with the three-argument constructor and never saved has id 0, so this returns
    // false before any COUNT query runs.
    return model.getIdDetailFaktur() > 0
    && new Select(Method.count())
    .from(DetailFakturModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DetailFakturModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The match is on idDetailFaktur alone, so several lines with the same noFaktur and kodeProduk
    // stay separate rows.
    clause.and(DetailFakturModel_Table.idDetailFaktur.eq(model.getIdDetailFaktur()));
    return clause;
  }

  @Override
  public final DetailFakturModel newInstance() {
    return new DetailFakturModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return DetailFakturModel_Table.getProperty(name);
  }
}
