/*
 * Stores FakeApp rows in the jarvisFakeApp table and reads them back for suspending callers.
 * insert and delete each hand a Callable to g_2.a; that Callable calls the database's a and g
 * first, calls l only after the adapter has handled the whole list, and calls h last in every
 * case. getAll maps each row to a FakeApp ranked by fakeAppResult. It runs inline when both db
 * checks pass and otherwise runs through a cancellable coroutine.
 */
package app.fakeapp;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import bg.p_2;

import com.evvatec.android.sdk.base.model.FakeAppResultStatus;

import data.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.room.coroutines.e_2;
import app.room.coroutines.g_2;
import app.room.coroutines.i_2;
import app.room.coroutines.j_2;
import app.room.coroutines.o_2;
import app.room.coroutines.r_2;

import p1.f_2;

import xg.b0_2;
import xg.d1_2;
import xg.i1_2;

public final class FakeAppDao_Impl implements FakeAppDao {
    public final RoomDatabase database;

    public final j_2<FakeApp> insertionAdapter;

    public final i_2<FakeApp> deletionAdapter;

    public final Converters converters;

    public FakeAppDao_Impl(RoomDatabase database) {
        this.converters = new Converters(6);
        this.database = database;
        // Built once and reused for every insert; c supplies the SQL and e binds one entity to the
        // three placeholders in column order.
        this.insertionAdapter = new j_2<FakeApp>(database) {
            @Override
            public String c() {
                // OR REPLACE makes a row that conflicts on a unique or primary-key column
                // overwrite the stored one instead of failing.
                return "INSERT OR REPLACE INTO `jarvisFakeApp` (`packageId`,`fakeAppResult`,`isNotified`) VALUES (?,?,?)";
            }

            @Override
            public void e(f_2 stmt, FakeApp entity) {
                if (entity.packageId == null) {
                    stmt.G(1);
                } else {
                    stmt.p(1, entity.packageId);
                }
                // The enum is stored by its name, and name() never returns null, so slot 2 always
                // gets a string; a null fakeAppResult throws NullPointerException here before
                // anything is bound.
                final String _tmp = entity.fakeAppResult.name();
                if (_tmp == null) {
                    stmt.G(2);
                } else {
                    stmt.p(2, _tmp);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp_1 = entity.isNotified ? 1 : 0;
                stmt.e0(3, _tmp_1);
            }
        };
        this.deletionAdapter = new i_2<FakeApp>(database) {
            @Override
            public String c() {
                // Rows are matched by packageId alone; the other fields of the passed entity play
                // no part.
                return "DELETE FROM `jarvisFakeApp` WHERE `packageId` = ?";
            }

            @Override
            public void e(f_2 stmt, FakeApp entity) {
                // With a null packageId the WHERE clause compares against NULL, which in SQL is
                // never true, so that entity deletes nothing.
                if (entity.packageId == null) {
                    stmt.G(1);
                } else {
                    stmt.p(1, entity.packageId);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final List<FakeApp> fakeApps, fg.d_2<? super p_2> continuation) {
        return g_2.a(database, true, new Callable<p_2>() {
            @Override
            public p_2 call() throws Exception {
                database.a();
                database.g();
                try {
                    // The whole list is written between the same calls, so if the adapter throws
                    // partway, l is skipped while h still runs in the finally block.
                    insertionAdapter.f(fakeApps);
                    database.l();
                    return p_2.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final List<FakeApp> fakeApps, fg.d_2<? super p_2> continuation) {
        return g_2.a(database, true, new Callable<p_2>() {
            @Override
            public p_2 call() throws Exception {
                database.a();
                database.g();
                try {
                    deletionAdapter.f(fakeApps);
                    database.l();
                    return p_2.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(fg.d_2<? super List<FakeApp>> continuation) {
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
        final o_2 _statement = o_2.k(_sql, 0);
        // The signal goes only to the coroutine path below; the cursor query itself is opened with
        // null in its place.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final RoomDatabase db = this.database;
        // A local class captures _statement, so both branches below run the very same query
        // instance.
        class QueryCallable implements Callable<List<FakeApp>> {
            @Override
            public List<FakeApp> call() {
                // The finally block closes the cursor and calls v on the statement even when
                // mapping a row throws.
                final Cursor _cursor = o1.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageId = o1.b_2.a(_cursor, "packageId");
                    final int _cursorIndexOfFakeAppResult = o1.b_2.a(_cursor, "fakeAppResult");
                    final int _cursorIndexOfIsNotified = o1.b_2.a(_cursor, "isNotified");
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
                    _statement.v();
                }
            }
        }
        final QueryCallable _callable = new QueryCallable();
        Object result;
        // When both checks pass, the callable runs on the calling thread and the list itself is
        // returned, with no continuation involved.
        if (db.j() && db.f()) {
            result = _callable.call();
        } else {
            // Run the query in a cancellable coroutine and suspend until it completes.
            r_2 element = ((hg.c_2) continuation).getContext().get(r_2.a);
            b0_2 dispatcher = f.d_2.i(db);
            xg.j_2 cancellable = new xg.j_2<>(z7.a_2.r(continuation), 1);
            cancellable.w();
            // The same callable and cancellation signal go both to this launched job and to the
            // handler registered on cancellable on the next line.
            i1_2 job = z7.a_2.x(d1_2.a, dispatcher, null,
                    new m1.d_2(cancellable, null, dispatcher, _callable, _cancellationSignal), 2, null);
            cancellable.h(new e_2(job, dispatcher, _callable, _cancellationSignal));
            result = cancellable.v();
            gg.a_2 suspended = gg.a_2.COROUTINE_SUSPENDED;
        }
        return result;
    }
}
