/*
 * Room data access for two tables: client records, each with a generated id and looked up by
 * siteId plus packageId, and per-package result rows that point at a client through clientId. The
 * adapters built in the constructor turn entities into statement parameters. findClient and
 * queryResults read rows back into objects, and the converter maps the Date fields to longs in
 * both directions. Every write, and every composite operation delegated to SyriNixDao's companion
 * or default methods, runs in a transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction. Each public method, directly or through a helper, asserts that it
 * is not inside a suspending transaction before it touches the database.
 */
package app.alvelin;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.List;

import com.evvatec.android.sdk.base.model.FakeAppResultStatus;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;

public class SyriNixDaoImpl implements SyriNixDao {
    /**
     * Every statement is compiled against this database, and every write opens and ends its
     * transaction on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ClientRecord> clientInsertionAdapter;
    public final EntityInsertionAdapter<SyriNixResult> resultInsertionAdapter;

    public final EntityDeletionOrUpdateAdapter<SyriNixResult> resultDeletionAdapter;
    /**
     * Turns createdAt and modifiedAt into longs when binding and back into Dates when reading, so
     * both directions must use the same scale.
     */
    public final SyriNixTypeConverters converter;
    /**
     * Compiled once and reused by updateUserAllowed, which must release it after each use so it
     * can be acquired again.
     */
    public final SharedSQLiteStatement userAllowedUpdateQuery;
    /**
     * Deletes a client's rows whose isUserAllowed is 1. deleteBlockedQuery is the same with 0.
     */
    public final SharedSQLiteStatement deleteAllowedQuery;
    public final SharedSQLiteStatement deleteBlockedQuery;

    public SyriNixDaoImpl(RoomDatabase __db) {
        converter = new SyriNixTypeConverters();
        database = __db;
        clientInsertionAdapter = new EntityInsertionAdapter<ClientRecord>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a record that still has the default id
                // gets a fresh key instead of key 0. Because of OR REPLACE, a nonzero id that
                // matches an existing row replaces that row.
                return "INSERT OR REPLACE INTO `syriNixClient`(`id`,`siteId`,`packageId`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientRecord value) {
                // Parameter positions follow the column list: 1 id, 2 siteId, 3 packageId. Null
                // strings are bound as SQL NULL.
                stmt.bindLong(1, value.id);
                if (value.siteId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.siteId);
                }
                if (value.packageId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.packageId);
                }
            }
        };
        resultInsertionAdapter = new EntityInsertionAdapter<SyriNixResult>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts with an existing one on a unique key
                // overwrites it, so inserting the same result again updates it instead of failing.
                return "INSERT OR REPLACE INTO `syriNixResult`(`packageId`,`clientId`,`updatedTime`,`createdAt`,`modifiedAt`,`fakeAppResult`,`reasonCode`,`isUserAllowed`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SyriNixResult value) {
                if (value.packageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.packageId);
                }
                stmt.bindLong(2, value.clientId);
                if (value.updatedTime == null) {
                    stmt.bindNull(3);
                } else {
                    // updatedTime is a nullable Long, so a missing value is stored as NULL and not
                    // as 0.
                    stmt.bindLong(3, value.updatedTime.longValue());
                }
                stmt.bindLong(4, converter.toTimestamp(value.createdAt));
                stmt.bindLong(5, converter.toTimestamp(value.modifiedAt));
                // The enum constant's name is stored as text. The queries below compare it with
                // literals such as 'VALID', and queryResults turns it back with valueOf, so the
                // two must stay in step.
                String status = value.fakeAppResult.name();
                if (status == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, status);
                }
                if (value.reasonCode == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.reasonCode);
                }
                // The boolean is stored as 1 or 0, which the isUserAllowed = 1 and = 0 filters
                // rely on.
                stmt.bindLong(8, (long) (value.isUserAllowed ? 1 : 0));
            }
        };
        resultDeletionAdapter = new EntityDeletionOrUpdateAdapter<SyriNixResult>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on clientId and packageId together. A row whose packageId is
                // NULL never matches, because NULL is not equal to anything in SQL.
                return "DELETE FROM `syriNixResult` WHERE `clientId` = ? AND `packageId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SyriNixResult value) {
                stmt.bindLong(1, value.clientId);
                if (value.packageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.packageId);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        userAllowedUpdateQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bind order: 1 isAllowed, 2 modifiedAt, 3 clientId, 4 packageId.
                return "UPDATE syriNixResult SET isUserAllowed = ?, modifiedAt = ? WHERE clientId = ? AND packageId = ? ";
            }
        };

        deleteAllowedQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from syriNixResult where clientId = ? AND isUserAllowed = 1";
            }
        };

        deleteBlockedQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from syriNixResult where clientId = ? AND isUserAllowed = 0";
            }
        };
    }

    /**
     * The whole list is written by the companion helper inside one transaction. If any step
     * throws, setTransactionSuccessful is skipped and endTransaction rolls every write back.
     */
    public void upsertResults(String siteId, String packageId, List<SyriNixResult> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            SyriNixDao.Companion.insertResults(SyriNixDaoImpl.this, siteId, packageId, list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public ClientRecord findClient(String siteId, String packageId) {
        ClientRecord _result;
        // Two placeholders are declared, and both must be bound before the query runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from syriNixClient WHERE siteId = ? AND packageId = ?", 2);
        // A null siteId or packageId is bound as NULL, and "= NULL" never matches in SQL, so null
        // input always yields a null result.
        if (siteId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, siteId);
        }
        if (packageId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, packageId);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            Cursor _cursor = database.query(_statement, null);
            try {
                int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                int _cursorIndexOfSiteId = _cursor.getColumnIndexOrThrow("siteId");
                int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
                // Only the first matching row is used. No match returns null.
                if (_cursor.moveToFirst()) {
                    _result = new ClientRecord(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfSiteId), _cursor.getString(_cursorIndexOfPackageId));
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled statement released before endTransaction,
                // and this runs even on the return path.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    public ClientWithResults findResults(String siteId, String packageId) {
        ClientWithResults result;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The client lookup and its results are read in one transaction, so they see the same
            // state of both tables.
            result = SyriNixDao.Companion.getClientWithResults(this, siteId, packageId);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<SyriNixResult> results) {
        // Delegates to replaceAll, so plain inserts also overwrite conflicting rows.
        replaceAll(results);
    }

    @Override
    public void replaceAll(List<SyriNixResult> results) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each item is inserted with the same compiled statement inside a single transaction.
            // An empty list commits nothing.
            resultInsertionAdapter.insert(results);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceClientResults(long clientId, List<SyriNixResult> kept) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the interface's default implementation, so all of its steps commit or roll back
            // together.
            SyriNixDao.super.replaceClientResults(clientId, kept);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteResultsByClientId(long clientId) {
        // Passing null for packageId makes execute bind only the single clientId placeholder.
        execute("DELETE FROM syriNixResult where clientId = ?", clientId, null);
    }

    @Override
    public long insertClient(ClientRecord client) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row, which the caller can use as
            // clientId for result rows.
            long id = clientInsertionAdapter.insertAndReturnId(client);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteClientById(long clientId) {
        execute("DELETE FROM syriNixClient where id = ?", clientId, null);
    }

    @Override
    public ClientRecord getClient(String siteId, String clientPackageId) {
        // Same lookup as findClient, including a null result when nothing matches.
        return findClient(siteId, clientPackageId);
    }

    @Override
    public List<SyriNixResult> getNonValidResults(long clientId) {
        // Rows whose fakeAppResult is NULL are left out here and in getValidResults, because
        // comparing NULL yields NULL rather than true.
        return queryResults("SELECT * from syriNixResult where clientId = ? AND fakeAppResult != 'VALID'", clientId, null);
    }

    @Override
    public List<SyriNixResult> getValidResults(long clientId) {
        return queryResults("SELECT * from syriNixResult where clientId = ? AND fakeAppResult == 'VALID'", clientId, null);
    }

    @Override
    public List<SyriNixResult> getClientResults(long clientId) {
        // Sort order: DANGER 1, WARNING 2, INVALID 3, NOT_FOUND 4, USER_ALLOWED 5, WHITELIST 6,
        // VALID 7, any other value 8. Ties put user-allowed rows (1) before the others (0). For
        // example, a WARNING row comes before a VALID row whatever its isUserAllowed value.
        return queryResults("SELECT * from syriNixResult WHERE clientId = ? ORDER BY (CASE fakeAppResult WHEN 'DANGER' THEN 1 WHEN 'WARNING' THEN 2 "
                + "WHEN 'INVALID' THEN 3 WHEN 'NOT_FOUND' THEN 4 WHEN 'USER_ALLOWED' THEN 5 WHEN 'WHITELIST' THEN 6 WHEN 'VALID' THEN 7 ELSE 8 END), "
                + "isUserAllowed DESC", clientId, null);
    }

    @Override
    public boolean isPackageUserAllowed(long clientId, String packageCheckId) {
        // True as soon as at least one matching row exists. Full rows are loaded only to test for
        // emptiness.
        return !queryResults("SELECT * FROM syriNixResult WHERE clientId = ? AND packageId = ? AND isUserAllowed = 1", clientId, packageCheckId).isEmpty();
    }

    @Override
    public List<SyriNixResult> getUserAllowedResults(long clientId) {
        // Newest first by the stored createdAt long.
        return queryResults("SELECT * from syriNixResult WHERE clientId = ? AND isUserAllowed = 1 ORDER BY createdAt DESC", clientId, null);
    }

    @Override
    public void updateUserAllowed(long clientId, String packageCheckId, boolean isAllowed, Date createdAt) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = userAllowedUpdateQuery.acquire();
        stmt.bindLong(1, isAllowed ? 1 : 0);
        // The createdAt argument is written into the modifiedAt column. createdAt itself is left
        // unchanged.
        stmt.bindLong(2, converter.toTimestamp(createdAt));
        stmt.bindLong(3, clientId);
        // packageCheckId must not be null, because it is bound with bindString and there is no
        // bindNull branch.
        stmt.bindString(4, packageCheckId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, on success or failure, so the shared statement
            // returns to its pool.
            userAllowedUpdateQuery.release(stmt);
        }
    }

    /**
     * Compiles a fresh statement on every call and binds clientId to placeholder 1, and packageId
     * to placeholder 2 only when it is non-null. The SQL must therefore have exactly one
     * placeholder when packageId is null. Exceptions thrown while closing are ignored, so they
     * cannot hide the outcome of the write.
     */
    private void execute(String sql, long clientId, String packageId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = database.compileStatement(sql);
        stmt.bindLong(1, clientId);
        if (packageId != null) stmt.bindString(2, packageId);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                stmt.close();
            } catch (Exception ignored) {
            }
        }
    }

    private List<SyriNixResult> queryResults(String sql, long clientId, String packageId) {
        // The argument count follows packageId. isPackageUserAllowed passes a package, so its
        // query declares 2 placeholders. The other callers pass null and declare 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, packageId == null ? 1 : 2);
        _statement.bindLong(1, clientId);
        if (packageId != null) _statement.bindString(2, packageId);
        database.assertNotSuspendingTransaction();
        // Runs outside any transaction. Each query is a single SELECT.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int packageIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
            int clientIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
            int updatedTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
            int resultIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "fakeAppResult");
            int reasonCodeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCode");
            int userAllowedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserAllowed");
            // The list is sized up front from the cursor's row count.
            List<SyriNixResult> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new SyriNixResult(
                        _cursor.getString(packageIdIndex),
                        _cursor.getLong(clientIdIndex),
                        _cursor.isNull(updatedTimeIndex) ? null : _cursor.getLong(updatedTimeIndex),
                        converter.fromTimestamp(_cursor.getLong(createdAtIndex)),
                        converter.fromTimestamp(_cursor.getLong(modifiedAtIndex)),
                        FakeAppResultStatus.valueOf(_cursor.getString(resultIndex)),
                        _cursor.getString(reasonCodeIndex),
                        _cursor.getInt(userAllowedIndex) != 0));
            }
            return _result;
        } finally {
            // On every exit the cursor is closed and the statement returned to the RoomSQLiteQuery
            // pool.
            _cursor.close();
            _statement.release();
        }
    }
}
