/*
 * Answers read-only establishments lookups as Kotlin suspend functions. Each method acquires a
 * parameterless Room query, pairs it with a fresh cancellation signal, and hands a cursor-reading
 * callable to CoroutinesRoom.execute, which resumes the continuation with the result. Three
 * methods return the distinct values of one text column each (brand, bank, saleMethod) through
 * inline callables. The fourth returns id and name pairs through EstablishmentNameQueryCallable.
 * None of the methods writes, so all pass false for the transaction flag.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class EstablishmentQueryDaoImpl implements EstablishmentQueryDao {
    /**
     * Shared by the inline callables and by EstablishmentNameQueryCallable, which reads it through
     * its dao reference.
     */
    public final androidx.room.RoomDatabase __db;
    public EstablishmentQueryDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object getFirstColumn(final Continuation<? super List<String>> continuation) {
        // GROUP BY on one column yields one row per distinct brand. For example, brands A, A, B
        // give two entries, A and B, and all NULL brands collapse into a single null entry.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT brand from establishments GROUP BY brand", 0);
        // A new signal per call lets Room cancel the running query when the coroutine is
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Passing false runs the read outside a transaction.
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column 0 is the only selected column, and null values are kept in the list
                    // rather than skipped.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the query released even if reading fails, so the
                    // acquired query goes back to Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSecondColumn(final Continuation<? super List<String>> continuation) {
        // Same pattern as getFirstColumn, grouping on bank instead of brand, so each distinct bank
        // appears once.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT bank from establishments GROUP BY bank", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getThirdColumn(final Continuation<? super List<String>> continuation) {
        // Same pattern again, yielding one entry per distinct saleMethod value, including a single
        // null entry if any rows are NULL.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT saleMethod from establishments GROUP BY saleMethod", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object replaceAll(final Continuation<? super List<ec.EstablishmentNameEntity>> continuation) {
        // There is no GROUP BY here, so every establishments row yields one pair and repeated
        // names stay in the result.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT idEstablishment, fantasyName from establishments", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new EstablishmentNameQueryCallable(this, _statement), continuation);
    }
}
