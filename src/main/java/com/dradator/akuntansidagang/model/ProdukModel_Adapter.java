/*
 * Maps ProdukModel objects to and from the DataProduk table. It supplies the create, insert and
 * full-row SQL, binds model fields into ContentValues or prepared statements in column order, and
 * rebuilds models from cursor rows. The insert forms leave out idProduk so that SQLite assigns the
 * AUTOINCREMENT key, which comes back through updateAutoIncrement. The full forms bind idProduk
 * first and then reuse the insert binders. Row identity rests only on idProduk, through
 * getPrimaryConditionClause and exists. The literal SQL column lists must stay in step with the
 * binding order.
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

public final class ProdukModel_Adapter extends ModelAdapter<ProdukModel> {
  public ProdukModel_Adapter(DatabaseHolder holder) {

  }

  /**
   * Returns the {@link Class} that this class helps adapt.
   *
   * @return the model class that this is an adapter for.
   */
  @Override
  public final Class<ProdukModel> getModelClass() {
    return ProdukModel.class;
  }

  /**
   * @return The name of the main table we're associated with, quoted with backticks.
   */
  @Override
  public final String getTableName() {
    return "`DataProduk`";
  }

  /**
   * Sets {@link ProdukModel#idProduk} to the generated id.
   */
  @Override
  public final void updateAutoIncrement(ProdukModel model, Number id) {
    // intValue keeps only the low 32 bits of the row id, matching the int field and the int
    // binding in bindToStatement.
    model.idProduk =  id.intValue();
  }

  /**
   * @return Returns the {@link ProdukModel#idProduk}
   */
  @Override
  public final Number getAutoIncrementingId(ProdukModel model) {
    // A value of 0, as in a model built without an id, is what exists treats as unsaved.
    return model.idProduk;
  }

  /**
   * @return Returns the auto-incrementing column name of {@link ProdukModel#idProduk}.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "idProduk";
  }

  /**
   * @return Returns the list of all columns associated with this model, for query usage.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ProdukModel_Table.getAllColumnProperties();
  }

  /**
   * Skips idProduk so that an insert through ContentValues lets SQLite assign the key. Null
   * strings are stored as SQL NULL with putNull, while primitive fields always get a value, which
   * is 0 when unset.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, ProdukModel model) {
    if (model.kodeProduk != null) {
      values.put(ProdukModel_Table.kodeProduk.getCursorKey(), model.kodeProduk);
    } else {
      values.putNull(ProdukModel_Table.kodeProduk.getCursorKey());
    }

    values.put(ProdukModel_Table.merekProduk.getCursorKey(), model.merekProduk);
    if (model.tipeProduk != null) {
      values.put(ProdukModel_Table.tipeProduk.getCursorKey(), model.tipeProduk);
    } else {
      values.putNull(ProdukModel_Table.tipeProduk.getCursorKey());
    }

    values.put(ProdukModel_Table.hargaBeli.getCursorKey(), model.hargaBeli);
    values.put(ProdukModel_Table.hargaJual.getCursorKey(), model.hargaJual);
    values.put(ProdukModel_Table.hargaJualKredit.getCursorKey(), model.hargaJualKredit);
    values.put(ProdukModel_Table.stock.getCursorKey(), model.stock);
    if (model.timestamp != null) {
      values.put(ProdukModel_Table.timestamp.getCursorKey(), model.timestamp);
    } else {
      values.putNull(ProdukModel_Table.timestamp.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, ProdukModel model) {
    // Puts the id first and then the other eight columns, giving all nine columns for writes
    // through ContentValues.
    values.put(ProdukModel_Table.idProduk.getCursorKey(), model.idProduk);
    bindToInsertValues(values, model);
  }

  /**
   * start offsets the 1-based placeholder positions. With start 0 the eight fields land on
   * positions 1 to 8 of getInsertStatementQuery; with start 1 they land on positions 2 to 9, after
   * the id. The binding order must match the column order in those SQL strings.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProdukModel model, int start) {
    if (model.kodeProduk != null) {
      statement.bindString(start + 1, model.kodeProduk);
    } else {
      statement.bindNull(start + 1);
    }

    statement.bindLong(start + 2, model.merekProduk);
    if (model.tipeProduk != null) {
      statement.bindString(start + 3, model.tipeProduk);
    } else {
      statement.bindNull(start + 3);
    }

    statement.bindDouble(start + 4, model.hargaBeli);
    statement.bindDouble(start + 5, model.hargaJual);
    statement.bindDouble(start + 6, model.hargaJualKredit);
    statement.bindLong(start + 7, model.stock);
    if (model.timestamp != null) {
      statement.bindString(start + 8, model.timestamp);
    } else {
      statement.bindNull(start + 8);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ProdukModel model) {
    // Position 1 is idProduk, the first column of getCompiledStatementQuery. Passing 1 as start
    // shifts kodeProduk to 2 and timestamp to 9, filling all nine placeholders.
    statement.bindLong(1, model.idProduk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DataProduk`(`kodeProduk`,`merekProduk`,`tipeProduk`,`hargaBeli`,`hargaJual`,`hargaJualKredit`,`stock`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DataProduk`(`idProduk`,`kodeProduk`,`merekProduk`,`tipeProduk`,`hargaBeli`,`hargaJual`,`hargaJualKredit`,`stock`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Column types follow the binders: TEXT for bindString, INTEGER for bindLong, REAL for
    // bindDouble. IF NOT EXISTS keeps an existing table and its rows.
    return "CREATE TABLE IF NOT EXISTS `DataProduk`(`idProduk` INTEGER PRIMARY KEY AUTOINCREMENT,`kodeProduk` TEXT,`merekProduk` INTEGER,`tipeProduk` TEXT,`hargaBeli` REAL,`hargaJual` REAL,`hargaJualKredit` REAL,`stock` INTEGER,`timestamp` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ProdukModel model) {
    // Each column is looked up by name, so column order in the cursor does not matter. A missing
    // column (-1) or SQL NULL resets the field to 0 or null instead of leaving an older value, so
    // a row with only idProduk and kodeProduk yields zero prices and stock 0.
    int index_idProduk = cursor.getColumnIndex("idProduk");
    if(index_idProduk != -1 && !cursor.isNull(index_idProduk)) {
      model.idProduk = cursor.getInt(index_idProduk);
    } else {
      model.idProduk = 0;
    }

    int index_kodeProduk = cursor.getColumnIndex("kodeProduk");
    if(index_kodeProduk != -1 && !cursor.isNull(index_kodeProduk)) {
      model.kodeProduk = cursor.getString(index_kodeProduk);
    } else {
      model.kodeProduk = null;
    }

    int index_merekProduk = cursor.getColumnIndex("merekProduk");
    if(index_merekProduk != -1 && !cursor.isNull(index_merekProduk)) {
      model.merekProduk = cursor.getInt(index_merekProduk);
    } else {
      model.merekProduk = 0;
    }

    int index_tipeProduk = cursor.getColumnIndex("tipeProduk");
    if(index_tipeProduk != -1 && !cursor.isNull(index_tipeProduk)) {
      model.tipeProduk = cursor.getString(index_tipeProduk);
    } else {
      model.tipeProduk = null;
    }

    int index_hargaBeli = cursor.getColumnIndex("hargaBeli");
    if(index_hargaBeli != -1 && !cursor.isNull(index_hargaBeli)) {
      model.hargaBeli = cursor.getDouble(index_hargaBeli);
    } else {
      model.hargaBeli = 0;
    }

    int index_hargaJual = cursor.getColumnIndex("hargaJual");
    if(index_hargaJual != -1 && !cursor.isNull(index_hargaJual)) {
      model.hargaJual = cursor.getDouble(index_hargaJual);
    } else {
      model.hargaJual = 0;
    }

    int index_hargaJualKredit = cursor.getColumnIndex("hargaJualKredit");
    if(index_hargaJualKredit != -1 && !cursor.isNull(index_hargaJualKredit)) {
      model.hargaJualKredit = cursor.getDouble(index_hargaJualKredit);
    } else {
      model.hargaJualKredit = 0;
    }

    int index_stock = cursor.getColumnIndex("stock");
    if(index_stock != -1 && !cursor.isNull(index_stock)) {
      model.stock = cursor.getInt(index_stock);
    } else {
      model.stock = 0;
    }

    int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.timestamp = cursor.getString(index_timestamp);
    } else {
      model.timestamp = null;
    }

  }

  @Override
  public final boolean exists(ProdukModel model, DatabaseWrapper wrapper) {
    // The && short-circuits, so a model with idProduk 0 or below returns false without a query.
    // Otherwise it counts rows with that id and returns true for any count above 0.
    return model.idProduk > 0 && new Select(Method.count()).from(ProdukModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.ConditionGroup getPrimaryConditionClause(ProdukModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // idProduk alone identifies a row, so this single equality is the whole primary condition that
    // exists uses.
    clause.and(ProdukModel_Table.idProduk.eq(model.idProduk));
    return clause;
  }

  /**
   * Creates a new instance of the {@link ProdukModel}.
   */
  @Override
  public final ProdukModel newInstance() {
    return new ProdukModel();
  }

  /**
   * Returns the {@link BaseProperty} for the given column name.
   */
  @Override
  public final BaseProperty getProperty(String name) {
    return ProdukModel_Table.getProperty(name);
  }
}
