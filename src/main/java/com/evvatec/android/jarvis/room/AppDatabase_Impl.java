/*
 * A Room database implementation with one table, jarvisFakeApp. The table holds a text packageId
 * primary key, a text fakeAppResult and an indexed integer isNotified column. createOpenHelper
 * builds a RoomOpenHelper delegate that creates, drops, opens and validates this schema, then
 * passes it to the configured SQLite helper factory. getDao lazily builds and caches a single DAO
 * per database instance, and clearAllTables empties the table inside a transaction.
 */
package com.evvatec.android.jarvis.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  /**
   * Cached DAO. It is volatile so that the unlocked null check in getDao sees an instance fully
   * published by another thread.
   */
  public volatile app.fakeapp.FakeAppDao _fakeAppDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The delegate carries schema version 1. The first string passed after the delegate must equal
    // the identity hash that createAllTables writes into room_master_table, because RoomOpenHelper
    // compares them on open.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run against a file that already has the table without
        // failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jarvisFakeApp` (`packageId` TEXT NOT NULL, `fakeAppResult` TEXT NOT NULL, `isNotified` INTEGER NOT NULL, PRIMARY KEY(`packageId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_jarvisFakeApp_isNotified` ON `jarvisFakeApp` (`isNotified`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id, so running creation again overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f929090221ce352e9cfa6f242bc4dcb')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `jarvisFakeApp`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // getClass() only enforces that each registered callback is non-null
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before any registered
        // callback's onOpen runs, so callbacks see an initialised database object.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are dropped before migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The expected schema is built by hand and compared with what TableInfo.read finds on
        // disk. A true flag means NOT NULL, and primary-key position 1 marks packageId as the sole
        // key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsJarvisFakeApp = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsJarvisFakeApp.put("packageId", new androidx.room.util.TableInfo.Column("packageId", "TEXT", true, 1, null, 1));
        _columnsJarvisFakeApp.put("fakeAppResult", new androidx.room.util.TableInfo.Column("fakeAppResult", "TEXT", true, 0, null, 1));
        _columnsJarvisFakeApp.put("isNotified", new androidx.room.util.TableInfo.Column("isNotified", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysJarvisFakeApp = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesJarvisFakeApp = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesJarvisFakeApp.add(new androidx.room.util.TableInfo.Index("index_jarvisFakeApp_isNotified", false, Arrays.asList("isNotified")));
        final androidx.room.util.TableInfo _infoJarvisFakeApp = new androidx.room.util.TableInfo("jarvisFakeApp", _columnsJarvisFakeApp, _foreignKeysJarvisFakeApp, _indicesJarvisFakeApp);
        final androidx.room.util.TableInfo _existingJarvisFakeApp = androidx.room.util.TableInfo.read(_db, "jarvisFakeApp");
        // Any difference in columns, indices or foreign keys returns a failed ValidationResult
        // whose message prints both the expected and the found layout.
        if (!_infoJarvisFakeApp.equals(_existingJarvisFakeApp)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "jarvisFakeApp(com.evvatec.android.jarvis.room.fake_app.FakeAppEntity).\n"
                  + " Expected:\n" + _infoJarvisFakeApp + "\n"
                  + " Found:\n" + _existingJarvisFakeApp);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "8f929090221ce352e9cfa6f242bc4dcb", "e5edec6b9269789838490dd6c0b67d5e");
    final Context _context = config.context;
    final String _name = config.name;
    // Without a context the method throws before the helper factory is ever called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The writable database is obtained before the transaction begins. endTransaction in finally
    // ends the transaction even if the delete throws, and the delete is kept only once
    // setTransactionSuccessful has been reached.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `jarvisFakeApp`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so jarvisFakeApp is the only table watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jarvisFakeApp");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(app.fakeapp.FakeAppDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public app.fakeapp.FakeAppDao getDao() {
    // Double-checked locking: the fast path skips the lock, and a second null check under
    // synchronized(this) ensures at most one DAO is constructed.
    if (_fakeAppDao != null) {
      return _fakeAppDao;
    } else {
      synchronized(this) {
        if(_fakeAppDao == null) {
          _fakeAppDao = new app.fakeapp.FakeAppDao_Impl(this);
        }
        return _fakeAppDao;
      }
    }
  }
}
