package com.raizlabs.android.dbflow.config;

/**
 * Registers the app's databases. FlowManager.init creates this holder by name; the one database
 * definition binds its model classes to itself.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDatabaseDBAkunVer1_Database(this);
  }
}
