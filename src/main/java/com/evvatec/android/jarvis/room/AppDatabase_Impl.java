package com.evvatec.android.jarvis.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.m_2;

public final class AppDatabase_Impl extends AppDatabase {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public volatile fakeapp.FakeAppDao _fakeAppDao;

  @Override
  public p1.c_2 d(final androidx.room.a_2 config) {
    final androidx.room.e_2 _openCallback = new androidx.room.e_2(config, new androidx.room.e_2.a_2(1) {
      @Override
      public void a(p1.a_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `jarvisFakeApp` (`packageId` TEXT NOT NULL, `fakeAppResult` TEXT NOT NULL, `isNotified` INTEGER NOT NULL, PRIMARY KEY(`packageId`))");
        _db.o("CREATE INDEX IF NOT EXISTS `index_jarvisFakeApp_isNotified` ON `jarvisFakeApp` (`isNotified`)");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f929090221ce352e9cfa6f242bc4dcb')");
      }

      @Override
      public void b(p1.a_2 _db) {
        _db.o("DROP TABLE IF EXISTS `jarvisFakeApp`");
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            // getClass() only enforces that each registered callback is non-null
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(p1.a_2 _db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(p1.a_2 _db) {
        AppDatabase_Impl.this.a_5 = _db;
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(p1.a_2 _db) {
        o1.c_2.a(_db);
      }

      @Override
      public androidx.room.e_2.b_2 g(p1.a_2 _db) {
        final HashMap<String, o1.d_2.a_2> _columnsJarvisFakeApp = new HashMap<String, o1.d_2.a_2>(3);
        _columnsJarvisFakeApp.put("packageId", new o1.d_2.a_2("packageId", "TEXT", true, 1, null, 1));
        _columnsJarvisFakeApp.put("fakeAppResult", new o1.d_2.a_2("fakeAppResult", "TEXT", true, 0, null, 1));
        _columnsJarvisFakeApp.put("isNotified", new o1.d_2.a_2("isNotified", "INTEGER", true, 0, null, 1));
        final HashSet<o1.d_2.b_2> _foreignKeysJarvisFakeApp = new HashSet<o1.d_2.b_2>(0);
        final HashSet<o1.d_2.d_3> _indicesJarvisFakeApp = new HashSet<o1.d_2.d_3>(1);
        _indicesJarvisFakeApp.add(new o1.d_2.d_3("index_jarvisFakeApp_isNotified", false, Arrays.asList("isNotified")));
        final o1.d_2 _infoJarvisFakeApp = new o1.d_2("jarvisFakeApp", _columnsJarvisFakeApp, _foreignKeysJarvisFakeApp, _indicesJarvisFakeApp);
        final o1.d_2 _existingJarvisFakeApp = o1.d_2.a(_db, "jarvisFakeApp");
        if (!_infoJarvisFakeApp.equals(_existingJarvisFakeApp)) {
          return new androidx.room.e_2.b_2(false, "jarvisFakeApp(com.evvatec.android.jarvis.room.fake_app.FakeAppEntity).\n"
                  + " Expected:\n" + _infoJarvisFakeApp + "\n"
                  + " Found:\n" + _existingJarvisFakeApp);
        }
        return new androidx.room.e_2.b_2(true, null);
      }

      @Override
      public void e(p1.a_2 _db) {
      }
    }, "8f929090221ce352e9cfa6f242bc4dcb", "e5edec6b9269789838490dd6c0b67d5e");
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final p1.c_2.b_2 _sqliteConfig = new p1.c_2.b_2(_context, _name, _openCallback, false);
    final p1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public m_2 c() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, "jarvisFakeApp");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(fakeapp.FakeAppDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public fakeapp.FakeAppDao fakeAppDao() {
    if (_fakeAppDao != null) {
      return _fakeAppDao;
    } else {
      synchronized(this) {
        if(_fakeAppDao == null) {
          _fakeAppDao = new fakeapp.FakeAppDao_Impl(this);
        }
        return _fakeAppDao;
      }
    }
  }
}
