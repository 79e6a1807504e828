/*
 * Runs a caller-supplied query and returns the values of its first column as a list of strings,
 * one per row in cursor order. It then closes the cursor and releases the query.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListQueryCallable implements Callable<List<String>> {
    public final EstablishmentDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public StringListQueryCallable(final EstablishmentDaoImpl dao,
                                   final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<String> call() {
        final Cursor _cursor = this.dao.__db.query(statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Only column 0 is read, so any extra selected columns are ignored. SQL NULL
                // becomes a null element rather than being skipped; for example, rows A and NULL
                // give a two-element list of A and null.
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
            statement.release();
        }
    }
}
