/*
 * A Room database implementation for a single table, jarvisOriginData, with an integer id primary
 * key and a nullable text fileHash. createOpenHelper supplies a RoomOpenHelper delegate that
 * creates and drops the table, records the identity hash, checks the live schema against the
 * expected one, and stores the opened database. The resulting helper is built by the configured
 * SQLite helper factory. clearAllTables deletes every row in a transaction, and the invalidation
 * tracker watches only this table.
 */
package com.evvatec.android.jarvis.room;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

public final class OriginDatabase_Impl extends OriginDatabase {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The delegate carries schema version 1. The first hash string after the delegate must match
    // the one createAllTables inserts into room_master_table, or the identity check on open fails.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // id is INTEGER NOT NULL while fileHash has no NOT NULL constraint, so rows may store a
        // null hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jarvisOriginData` (`id` INTEGER NOT NULL, `fileHash` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4ac395371b7cda93fe2a7fba1636cc7')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `jarvisOriginData`");
        if (OriginDatabase_Impl.this.mCallbacks != null) {
          int _size = OriginDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // getClass() only enforces that each registered callback is non-null
            OriginDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (OriginDatabase_Impl.this.mCallbacks != null) {
          int _size = OriginDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            OriginDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database handle is saved and the tracker initialised before each registered
        // callback's onOpen, so callbacks run against a ready database object.
        OriginDatabase_Impl.this.mDatabase = _db;
        OriginDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (OriginDatabase_Impl.this.mCallbacks != null) {
          int _size = OriginDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            OriginDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // FTS sync triggers are cleared before any migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsJarvisOriginData = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        // id is NOT NULL with primary-key position 1, while fileHash is nullable with position 0,
        // matching the CREATE TABLE above. Changing either side alone makes validation fail.
        _columnsJarvisOriginData.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJarvisOriginData.put("fileHash", new androidx.room.util.TableInfo.Column("fileHash", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysJarvisOriginData = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesJarvisOriginData = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoJarvisOriginData = new androidx.room.util.TableInfo("jarvisOriginData", _columnsJarvisOriginData, _foreignKeysJarvisOriginData, _indicesJarvisOriginData);
        final androidx.room.util.TableInfo _existingJarvisOriginData = androidx.room.util.TableInfo.read(_db, "jarvisOriginData");
        // A mismatch returns a failed result carrying both table descriptions instead of throwing
        // here.
        if (!_infoJarvisOriginData.equals(_existingJarvisOriginData)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "jarvisOriginData(com.evvatec.android.jarvis.room.origin.OriginEntity).\n"
                  + " Expected:\n" + _infoJarvisOriginData + "\n"
                  + " Found:\n" + _existingJarvisOriginData);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "b4ac395371b7cda93fe2a7fba1636cc7", "38e8a92565bc58079258c1fdbb52e007");
    final Context _context = config.context;
    final String _name = config.name;
    // A configuration without a context is rejected before any SQLite helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The delete runs inside a transaction, and endTransaction in finally closes it whether or not
    // the delete succeeds.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `jarvisOriginData`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, jarvisOriginData is the only table whose changes are
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jarvisOriginData");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // origin.OriginDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(origin.OriginDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
