package com.evvatec.android.jarvis.room;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.m_2;

public final class OriginDatabase_Impl extends OriginDatabase {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @Override
  public p1.c_2 d(final androidx.room.a_2 config) {
    final androidx.room.e_2 _openCallback = new androidx.room.e_2(config, new androidx.room.e_2.a_2(1) {
      @Override
      public void a(p1.a_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `jarvisOriginData` (`id` INTEGER NOT NULL, `fileHash` TEXT, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4ac395371b7cda93fe2a7fba1636cc7')");
      }

      @Override
      public void b(p1.a_2 _db) {
        _db.o("DROP TABLE IF EXISTS `jarvisOriginData`");
        if (OriginDatabase_Impl.this.h != null) {
          int _size = OriginDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            // getClass() only enforces that each registered callback is non-null
            OriginDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(p1.a_2 _db) {
        if (OriginDatabase_Impl.this.h != null) {
          int _size = OriginDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            OriginDatabase_Impl.this.h.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(p1.a_2 _db) {
        OriginDatabase_Impl.this.a_5 = _db;
        OriginDatabase_Impl.this.i(_db);
        if (OriginDatabase_Impl.this.h != null) {
          int _size = OriginDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            OriginDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(p1.a_2 _db) {
        o1.c_2.a(_db);
      }

      @Override
      public androidx.room.e_2.b_2 g(p1.a_2 _db) {
        final HashMap<String, o1.d_2.a_2> _columnsJarvisOriginData = new HashMap<String, o1.d_2.a_2>(2);
        _columnsJarvisOriginData.put("id", new o1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsJarvisOriginData.put("fileHash", new o1.d_2.a_2("fileHash", "TEXT", false, 0, null, 1));
        final HashSet<o1.d_2.b_2> _foreignKeysJarvisOriginData = new HashSet<o1.d_2.b_2>(0);
        final HashSet<o1.d_2.d_3> _indicesJarvisOriginData = new HashSet<o1.d_2.d_3>(0);
        final o1.d_2 _infoJarvisOriginData = new o1.d_2("jarvisOriginData", _columnsJarvisOriginData, _foreignKeysJarvisOriginData, _indicesJarvisOriginData);
        final o1.d_2 _existingJarvisOriginData = o1.d_2.a(_db, "jarvisOriginData");
        if (!_infoJarvisOriginData.equals(_existingJarvisOriginData)) {
          return new androidx.room.e_2.b_2(false, "jarvisOriginData(com.evvatec.android.jarvis.room.origin.OriginEntity).\n"
                  + " Expected:\n" + _infoJarvisOriginData + "\n"
                  + " Found:\n" + _existingJarvisOriginData);
        }
        return new androidx.room.e_2.b_2(true, null);
      }

      @Override
      public void e(p1.a_2 _db) {
      }
    }, "b4ac395371b7cda93fe2a7fba1636cc7", "38e8a92565bc58079258c1fdbb52e007");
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
    return new m_2(this, _shadowTablesMap, _viewTables, "jarvisOriginData");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(origin.OriginDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
