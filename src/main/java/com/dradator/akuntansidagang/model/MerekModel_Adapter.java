/*
 * Maps MerekModel objects to and from rows of the two-column `DataMerek` table for DBFlow.
 * namaMerek is bound on its own for inserts, so SQLite assigns idMerek. For the compiled query
 * idMerek is bound first at slot 1. loadFromCursor reads both columns back by name. exists and
 * getPrimaryConditionClause identify a row only by idMerek, and column lookups go through
 * MerekModel_Table.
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

public final class MerekModel_Adapter extends ModelAdapter<MerekModel> {
  public MerekModel_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<MerekModel> getModelClass() {
    return MerekModel.class;
  }

  @Override
  public final String getTableName() {
    return "`DataMerek`";
  }

  @Override
  public final void updateAutoIncrement(MerekModel model, Number id) {
    // Stores the id SQLite generated on insert. intValue keeps only the low 32 bits of the number.
    model.idMerek = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(MerekModel model) {
    return model.idMerek;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "idMerek";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MerekModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MerekModel model) {
    // A null name is written as an explicit NULL, so the key is always present in the values.
    if (model.namaMerek != null) {
      values.put(MerekModel_Table.namaMerek.getCursorKey(), model.namaMerek);
    } else {
      values.putNull(MerekModel_Table.namaMerek.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, MerekModel model) {
    // The key goes in ahead of the name so that the values describe the full row, including its
    // identity.
    values.put(MerekModel_Table.idMerek.getCursorKey(), model.idMerek);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MerekModel model, int start) {
    // With start 0 the name fills the single placeholder of the insert query. With start 1 it
    // fills slot 2 of the compiled query.
    if (model.namaMerek != null) {
      statement.bindString(start + 1, model.namaMerek);
    } else {
      statement.bindNull(start + 1);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MerekModel model) {
    // idMerek takes slot 1, so the name is bound with offset 1 into slot 2.
    statement.bindLong(1, model.idMerek);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DataMerek`(`namaMerek`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column order must match bindToStatement: idMerek at slot 1 and namaMerek at slot 2.
    return "INSERT INTO `DataMerek`(`idMerek`,`namaMerek`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DataMerek`(`idMerek` INTEGER PRIMARY KEY AUTOINCREMENT,`namaMerek` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MerekModel model) {
    // A missing column or a NULL value resets idMerek to 0, which exists then treats as an unsaved
    // model.
    int indexidMerek = cursor.getColumnIndex("idMerek");
    if (indexidMerek != -1 && !cursor.isNull(indexidMerek)) {
      model.idMerek = cursor.getInt(indexidMerek);
    } else {
      model.idMerek = 0;
    }
    int indexnamaMerek = cursor.getColumnIndex("namaMerek");
    if (indexnamaMerek != -1 && !cursor.isNull(indexnamaMerek)) {
      model.namaMerek = cursor.getString(indexnamaMerek);
    } else {
      model.namaMerek = null;
    }
  }

  @Override
  public final boolean exists(MerekModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without a query. Otherwise a COUNT on idMerek decides, so a
    // positive id with no matching row is also false.
    return model.idMerek > 0 && new Select(Method.count()).from(MerekModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MerekModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MerekModel_Table.idMerek.eq(model.idMerek));
    return clause;
  }

  @Override
  public final MerekModel newInstance() {
    return new MerekModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Unknown column names are left to MerekModel_Table.getProperty to handle.
    return MerekModel_Table.getProperty(name);
  }
}
