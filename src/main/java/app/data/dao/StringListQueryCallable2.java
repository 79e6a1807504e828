/*
 * Collects column 0 of every row from a caller-supplied query into a list of strings in cursor
 * order. The cursor and the query are freed even if reading throws.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StringListQueryCallable2 implements Callable<List<String>> {
    public final EstablishmentDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public StringListQueryCallable2(final EstablishmentDaoImpl dao,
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
                // Columns beyond the first are never read. A NULL value is kept as a null entry,
                // so the list size always equals the row count; three rows with one NULL give
                // three elements.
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
