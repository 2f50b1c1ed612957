package app.alvelin;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import converters.StatusConverter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import m1.i_2;
import m1.j_2;
import m1.o_2;
import m1.q_2;

import p1.f_2;

import results.ResultObservable;

public class SyriNixDaoImpl implements SyriNixDao {
    public final RoomDatabase database;
    public final j_2 clientInsertionAdapter;
    public final j_2 resultInsertionAdapter;

    public final i_2 resultDeletionAdapter;
    public final StatusConverter converter;
    public final q_2 userAllowedUpdateQuery;
    public final q_2 deleteAllowedQuery;
    public final q_2 deleteBlockedQuery;

    public SyriNixDaoImpl(RoomDatabase __db) {
        converter = new StatusConverter(14);
        database = __db;
        clientInsertionAdapter = new j_2(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `syriNixClient`(`id`,`siteId`,`packageId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(f_2 stmt, Object object) {
                ClientRecord value = (ClientRecord) object;
                stmt.e0(1, value.id);
                if (value.siteId == null) {
                    stmt.G(2);
                } else {
                    stmt.p(2, value.siteId);
                }
                if (value.packageId == null) {
                    stmt.G(3);
                } else {
                    stmt.p(3, value.packageId);
                }
            }
        };
        resultInsertionAdapter = new j_2(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `syriNixResult`(`packageId`,`clientId`,`updatedTime`,`createdAt`,`modifiedAt`,`fakeAppResult`,`reasonCode`,`isUserAllowed`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt, Object object) {
                SyriNixResult value = (SyriNixResult) object;
                if (value.packageId == null) {
                    stmt.G(1);
                } else {
                    stmt.p(1, value.packageId);
                }
                stmt.e0(2, value.clientId);
                if (value.updatedTime == null) {
                    stmt.G(3);
                } else {
                    stmt.e0(3, value.updatedTime.longValue());
                }
                stmt.e0(4, converter.toTimestamp(value.createdAt));
                stmt.e0(5, converter.toTimestamp(value.modifiedAt));
                String status = value.fakeAppResult.name();
                if (status == null) {
                    stmt.G(6);
                } else {
                    stmt.p(6, status);
                }
                if (value.reasonCode == null) {
                    stmt.G(7);
                } else {
                    stmt.p(7, value.reasonCode);
                }
                stmt.e0(8, (long) (value.isUserAllowed ? 1 : 0));
            }
        };
        resultDeletionAdapter = new i_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `syriNixResult` WHERE `clientId` = ? AND `packageId` = ?";
            }

            @Override
            public void e(f_2 stmt, Object object) {
                SyriNixResult value = (SyriNixResult) object;
                stmt.e0(1, value.clientId);
                if (value.packageId == null) {
                    stmt.G(2);
                } else {
                    stmt.p(2, value.packageId);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        userAllowedUpdateQuery = new q_2(__db) {
            @Override
            public String c() {
                return "UPDATE syriNixResult SET isUserAllowed = ?, modifiedAt = ? WHERE clientId = ? AND packageId = ? ";
            }
        };

        deleteAllowedQuery = new q_2(__db) {
            @Override
            public String c() {
                return "DELETE from syriNixResult where clientId = ? AND isUserAllowed = 1";
            }
        };

        deleteBlockedQuery = new q_2(__db) {
            @Override
            public String c() {
                return "DELETE from syriNixResult where clientId = ? AND isUserAllowed = 0";
            }
        };
    }

    public void upsertResults(String siteId, String packageId, List<SyriNixResult> list) {
        database.a();
        database.g();
        try {
            SyriNixDaoHelper.insertResults(SyriNixDaoImpl.this, siteId, packageId, list);
            database.l();
        } finally {
            database.h();
        }
    }

    public ClientRecord findClient(String siteId, String packageId) {
        ClientRecord _result;
        o_2 _statement = o_2.k("SELECT * from syriNixClient WHERE siteId = ? AND packageId = ?", 2);
        if (siteId == null) {
            _statement.G(1);
        } else {
            _statement.p(1, siteId);
        }
        if (packageId == null) {
            _statement.G(2);
        } else {
            _statement.p(2, packageId);
        }
        database.a();
        database.g();
        try {
            Cursor _cursor = database.k(_statement, null);
            try {
                int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                int _cursorIndexOfSiteId = _cursor.getColumnIndexOrThrow("siteId");
                int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
                if (_cursor.moveToFirst()) {
                    _result = new ClientRecord(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSiteId), _cursor.getString(_cursorIndexOfPackageId));
                } else {
                    _result = null;
                }
                database.l();
                return _result;
            } finally {
                _cursor.close();
                _statement.v();
            }
        } finally {
            database.h();
        }
    }

    public ResultObservable findResults(String siteId, String packageId) {
        ResultObservable result;
        database.a();
        database.g();
        try {
            result = SyriNixDaoHelper.getClientWithResults(this, siteId, packageId);
            database.l();
            return result;
        } finally {
            database.h();
        }
    }
}
