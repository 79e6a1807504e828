/*
 * Runs a caller-supplied query and maps only its first row to a StatusEntity, returning null when
 * the query finds no row. The cursor and the query are freed afterwards.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import ec.StatusEntity;

public final class StatusQueryCallable implements Callable<StatusEntity> {
    public final QualificationDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public StatusQueryCallable(final QualificationDaoImpl dao,
                               final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public StatusEntity call() {
        final Cursor _cursor = this.dao.__db.query(statement);
        try {
            // Columns are found by name, so the query must return idKey, state, isEnable and
            // lastUpdate. Otherwise getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfIdKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idKey");
            final int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfEnable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEnable");
            final int _cursorIndexOfLastUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            final StatusEntity _result;
            // Rows after the first are ignored. With no rows the result is null, so callers must
            // handle a missing status.
            if (_cursor.moveToFirst()) {
                final String _tmpIdKey;
                if (_cursor.isNull(_cursorIndexOfIdKey)) {
                    _tmpIdKey = null;
                } else {
                    _tmpIdKey = _cursor.getString(_cursorIndexOfIdKey);
                }
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                final boolean _tmpIsEnable;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfEnable);
                // isEnable is stored as an integer: 0 gives false and any other value gives true.
                _tmpIsEnable = _tmp != 0;
                final long _tmpLastUpdate;
                // Read as a long, so values above 2147483647 are not truncated.
                _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                _result = new StatusEntity(_tmpIdKey, _tmpState, _tmpIsEnable, _tmpLastUpdate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
