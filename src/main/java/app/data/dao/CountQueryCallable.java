/*
 * Runs a caller-supplied single-value query on the DAO's database and returns the integer from the
 * first column of the first row.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class CountQueryCallable implements Callable<Integer> {
    public final EstablishmentDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public CountQueryCallable(final EstablishmentDaoImpl dao,
                              final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() {
        final Cursor _cursor = this.dao.__db.query(statement);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading fails, and the
            // statement must not be reused after release.
            _cursor.close();
            statement.release();
        }
    }
}
