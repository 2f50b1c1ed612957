/*
 * Stores FakeApp rows in the jarvisFakeApp table and reads them back for suspending callers.
 * insert and delete each hand a Callable to CoroutinesRoom.execute; that Callable begins a
 * transaction, marks it successful only after the adapter has handled the whole list, and ends it
 * in every case. getAll maps each row to a FakeApp ranked by fakeAppResult. It runs inline when both db
 * checks pass and otherwise runs through a cancellable coroutine.
 */
package app.fakeapp;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.evvatec.android.sdk.base.model.FakeAppResultStatus;

import app.alvelin.SyriNixTypeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FakeAppDao_Impl implements FakeAppDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<FakeApp> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<FakeApp> deletionAdapter;

    public final SyriNixTypeConverters converters;

    public FakeAppDao_Impl(RoomDatabase database) {
        this.converters = new SyriNixTypeConverters();
        this.database = database;
        // Built once and reused for every insert; createQuery supplies the SQL and bind binds one entity to the
        // three placeholders in column order.
        this.insertionAdapter = new EntityInsertionAdapter<FakeApp>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique or primary-key column
                // overwrite the stored one instead of failing.
                return "INSERT OR REPLACE INTO `jarvisFakeApp` (`packageId`,`fakeAppResult`,`isNotified`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FakeApp entity) {
                if (entity.packageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.packageId);
                }
                // The enum is stored by its name, and name() never returns null, so slot 2 always
                // gets a string; a null fakeAppResult throws NullPointerException here before
                // anything is bound.
                final String _tmp = entity.fakeAppResult.name();
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp_1 = entity.isNotified ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FakeApp>(database) {
            @Override
            protected String createQuery() {
                // Rows are matched by packageId alone; the other fields of the passed entity play
                // no part.
                return "DELETE FROM `jarvisFakeApp` WHERE `packageId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, FakeApp entity) {
                // With a null packageId the WHERE clause compares against NULL, which in SQL is
                // never true, so that entity deletes nothing.
                if (entity.packageId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.packageId);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final List<FakeApp> fakeApps, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // The whole list is written between the same calls, so if the adapter throws
                    // partway, setTransactionSuccessful is skipped while endTransaction still runs in the finally block.
                    insertionAdapter.insert(fakeApps);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final List<FakeApp> fakeApps, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(fakeApps);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<FakeApp>> continuation) {
        // Rows are ranked by the CASE value, from DANGER as 1 through VALID as 7, and anything
        // else is 8. Stored VALID, DANGER and WARNING rows come back as DANGER, WARNING, VALID,
        // and rows of equal rank keep no defined order.
        final String _sql = "SELECT * from jarvisFakeApp ORDER BY CASE fakeAppResult "
                + "WHEN \'DANGER\' THEN 1 "
                + "WHEN \'WARNING\' THEN 2 "
                + "WHEN \'INVALID\' THEN 3 "
                + "WHEN \'NOT_FOUND\' THEN 4 "
                + "WHEN \'USER_ALLOWED\' THEN 5 "
                + "WHEN \'WHITELIST\' THEN 6 "
                + "WHEN \'VALID\' THEN 7 "
                + "ELSE 8 END";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal goes only to the coroutine path below; the cursor query itself is opened with
        // null in its place.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final RoomDatabase db = this.database;
        // A local class captures _statement, so both branches below run the very same query
        // instance.
        class QueryCallable implements Callable<List<FakeApp>> {
            @Override
            public List<FakeApp> call() {
                // The finally block closes the cursor and releases the statement even when
                // mapping a row throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "packageId");
                    final int _cursorIndexOfFakeAppResult = CursorUtil.getColumnIndexOrThrow(_cursor, "fakeAppResult");
                    final int _cursorIndexOfIsNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotified");
                    final List<FakeApp> _result = new ArrayList<FakeApp>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FakeApp _item;
                        final String _tmpPackageId;
                        if (_cursor.isNull(_cursorIndexOfPackageId)) {
                            _tmpPackageId = null;
                        } else {
                            _tmpPackageId = _cursor.getString(_cursorIndexOfPackageId);
                        }
                        final FakeAppResultStatus _tmpFakeAppResult;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfFakeAppResult)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfFakeAppResult);
                        }
                        // valueOf throws NullPointerException for a NULL column and
                        // IllegalArgumentException for a name outside the enum, so such a row
                        // aborts the whole read.
                        _tmpFakeAppResult = FakeAppResultStatus.valueOf(_tmp);
                        final boolean _tmpIsNotified;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotified);
                        _tmpIsNotified = _tmp_1 != 0;
                        _item = new FakeApp(_tmpPackageId,_tmpFakeAppResult,_tmpIsNotified);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }
        final QueryCallable _callable = new QueryCallable();
        Object result;
        // When both checks pass, the callable runs on the calling thread and the list itself is
        // returned, with no continuation involved.
        if (db.isOpen() && db.inTransaction()) {
            result = _callable.call();
        } else {
            // Run the query in a cancellable coroutine and suspend until it completes.
            result = CoroutinesRoom.execute(db, false, _cancellationSignal, _callable, continuation);
        }
        return result;
    }
}
