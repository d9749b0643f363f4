/*
 * Ties twelve model classes to one SQLite database named DBAkunVer1 at version 1, so the shared
 * holder can find the right database for each class. The constructor fills inherited collections.
 * Nine table-backed models each get a models entry, a table-name mapping and an adapter, while
 * three query models get only a query adapter. The overriding getters then fix the database
 * settings: foreign keys on, backup and consistency checks off, not in memory, and opened through
 * a FlowSQLiteOpenHelper.
 */
package com.raizlabs.android.dbflow.config;

import com.dradator.akuntansidagang.model.AsetTetapModel;
import com.dradator.akuntansidagang.model.AsetTetapModel_Adapter;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.COAModel_Adapter;
import com.dradator.akuntansidagang.model.DetailFakturModel;
import com.dradator.akuntansidagang.model.DetailFakturModel_Adapter;
import com.dradator.akuntansidagang.model.FakturModel;
import com.dradator.akuntansidagang.model.FakturModel_Adapter;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel_Adapter;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.JurnalModel_Adapter;
import com.dradator.akuntansidagang.model.LabaRugiModel;
import com.dradator.akuntansidagang.model.LabaRugiModel_QueryModelAdapter;
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.MerekModel_Adapter;
import com.dradator.akuntansidagang.model.PersediaanModel;
import com.dradator.akuntansidagang.model.PersediaanModel_QueryModelAdapter;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.PerusahaanModel_Adapter;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.model.ProdukModel_Adapter;
import com.dradator.akuntansidagang.model.SaldoModel;
import com.dradator.akuntansidagang.model.SaldoModel_QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * {@link com.raizlabs.android.dbflow.annotation.Database}.
 */
public final class AppDatabaseDBAkunVer1_Database extends BaseDatabaseDefinition {
  /**
   * Every adapter is built with the same holder passed here, so the holder must already exist
   * before this definition is created.
   */
  public AppDatabaseDBAkunVer1_Database(DatabaseHolder holder) {
    super();
    // All twelve classes are registered against this definition, including the three query models
    // further down. A class missing from this block would have no database to resolve to through
    // the holder.
    holder.putDatabaseForTable(ProdukModel.class, this);
    holder.putDatabaseForTable(JurnalModel.class, this);
    holder.putDatabaseForTable(PerusahaanModel.class, this);
    holder.putDatabaseForTable(COAModel.class, this);
    holder.putDatabaseForTable(IdentitasPerusahaanModel.class, this);
    holder.putDatabaseForTable(MerekModel.class, this);
    holder.putDatabaseForTable(FakturModel.class, this);
    holder.putDatabaseForTable(DetailFakturModel.class, this);
    holder.putDatabaseForTable(AsetTetapModel.class, this);
    holder.putDatabaseForTable(PersediaanModel.class, this);
    holder.putDatabaseForTable(SaldoModel.class, this);
    holder.putDatabaseForTable(LabaRugiModel.class, this);

    // The SQL table name does not match the class name, for example "DataProduk" for ProdukModel.
    // Lookups by table name must therefore go through modelTableNames rather than being derived
    // from the class.
    models.add(ProdukModel.class);
    modelTableNames.put("DataProduk", ProdukModel.class);
    modelAdapters.put(ProdukModel.class, new ProdukModel_Adapter(holder));

    models.add(JurnalModel.class);
    modelTableNames.put("JurnalTransaksi", JurnalModel.class);
    modelAdapters.put(JurnalModel.class, new JurnalModel_Adapter(holder));

    models.add(PerusahaanModel.class);
    modelTableNames.put("DataPerusahaan", PerusahaanModel.class);
    modelAdapters.put(PerusahaanModel.class, new PerusahaanModel_Adapter(holder));

    models.add(COAModel.class);
    modelTableNames.put("COA", COAModel.class);
    modelAdapters.put(COAModel.class, new COAModel_Adapter(holder));

    models.add(IdentitasPerusahaanModel.class);
    modelTableNames.put("IdentitasPerusahaan", IdentitasPerusahaanModel.class);
    modelAdapters.put(IdentitasPerusahaanModel.class, new IdentitasPerusahaanModel_Adapter(holder));

    models.add(MerekModel.class);
    modelTableNames.put("DataMerek", MerekModel.class);
    modelAdapters.put(MerekModel.class, new MerekModel_Adapter(holder));

    models.add(FakturModel.class);
    modelTableNames.put("DataFaktur", FakturModel.class);
    modelAdapters.put(FakturModel.class, new FakturModel_Adapter(holder));

    models.add(DetailFakturModel.class);
    modelTableNames.put("DetailFaktur", DetailFakturModel.class);
    modelAdapters.put(DetailFakturModel.class, new DetailFakturModel_Adapter(holder));

    models.add(AsetTetapModel.class);
    modelTableNames.put("AsetTetap", AsetTetapModel.class);
    modelAdapters.put(AsetTetapModel.class, new AsetTetapModel_Adapter(holder));

    // Query models are not added to models or modelTableNames, so they take part in neither table
    // lookups nor the model list. They are reached only through their query adapter.
    queryModelAdapterMap.put(PersediaanModel.class, new PersediaanModel_QueryModelAdapter(holder));
    queryModelAdapterMap.put(SaldoModel.class, new SaldoModel_QueryModelAdapter(holder));
    queryModelAdapterMap.put(LabaRugiModel.class, new LabaRugiModel_QueryModelAdapter(holder));

  }

  @Override
  public boolean isForeignKeysSupported() {
    // Returning true asks the framework to enforce the foreign-key constraints declared by the
    // table adapters.
    return true;
  }

  @Override
  public int getDatabaseVersion() {
    // The open helper compares this number with the version stored in an existing database.
    // Changing it is what selects the create or upgrade path.
    return 1;
  }

  @Override
  public String getDatabaseName() {
    // With isInMemory false, this name identifies the on-disk database that the helper opens.
    return "DBAkunVer1";
  }

  @Override
  public boolean backupEnabled() {
    return false;
  }

  @Override
  public boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public boolean isInMemory() {
    return false;
  }

  @Override
  public OpenHelper createHelper() {
    // The helper receives this definition, which gives it the name, version and adapters above,
    // together with the inherited internalHelperListener that handles its open, create and upgrade
    // callbacks.
    return new FlowSQLiteOpenHelper(this, internalHelperListener);
  }


}
