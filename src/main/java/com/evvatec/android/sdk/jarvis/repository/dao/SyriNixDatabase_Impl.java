/*
 * The Room implementation of SyriNixDatabase (the engine's clients and their fake-app results),
 * written in the form Room generates: it creates the two tables and hands out SyriNixDaoImpl.
 */
package com.evvatec.android.sdk.jarvis.repository.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alvelin.SyriNixDao;
import app.alvelin.SyriNixDaoImpl;

import java.util.HashMap;
import java.util.Set;

public final class SyriNixDatabase_Impl extends SyriNixDatabase {
  private volatile SyriNixDao _syriNixDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `syriNixClient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `siteId` TEXT NOT NULL, `packageId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `syriNixResult` (`packageId` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `updatedTime` INTEGER, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `fakeAppResult` TEXT NOT NULL, `reasonCode` TEXT NOT NULL, `isUserAllowed` INTEGER NOT NULL, PRIMARY KEY(`clientId`, `packageId`), FOREIGN KEY(`clientId`) REFERENCES `syriNixClient`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'syrinix-1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `syriNixResult`");
        _db.execSQL("DROP TABLE IF EXISTS `syriNixClient`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "syrinix-1", "syrinix-1");
    return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false));
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "syriNixClient", "syriNixResult");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `syriNixResult`");
      _db.execSQL("DELETE FROM `syriNixClient`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public SyriNixDao syriNixDao() {
    if (_syriNixDao == null) {
      synchronized (this) {
        if (_syriNixDao == null) {
          _syriNixDao = new SyriNixDaoImpl(this);
        }
      }
    }
    return _syriNixDao;
  }
}
