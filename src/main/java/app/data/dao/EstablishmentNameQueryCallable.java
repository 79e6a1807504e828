/*
 * Maps each row of a two-column query to an EstablishmentNameEntity holding an id and a fantasy
 * name. It returns the list in cursor order, then frees the cursor and the query.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ec.EstablishmentNameEntity;

public final class EstablishmentNameQueryCallable implements Callable<List<EstablishmentNameEntity>> {
    public final EstablishmentQueryDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public EstablishmentNameQueryCallable(final EstablishmentQueryDaoImpl dao,
                                          final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<EstablishmentNameEntity> call() {
        final Cursor _cursor = this.dao.__db.query(statement);
        try {
            // The list is presized from getCount. An empty result gives an empty list.
            final List<EstablishmentNameEntity> _result = new ArrayList<EstablishmentNameEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EstablishmentNameEntity _item;
                final String _tmpIdEstablishment;
                // Columns are read by position, not by name. Column 0 must be the id and column 1
                // the name, as in the SELECT idEstablishment, fantasyName query built by
                // EstablishmentQueryDaoImpl. Reversing them in the SQL would silently swap the two
                // fields.
                if (_cursor.isNull(0)) {
                    _tmpIdEstablishment = null;
                } else {
                    _tmpIdEstablishment = _cursor.getString(0);
                }
                final String _tmpFantasyName;
                if (_cursor.isNull(1)) {
                    _tmpFantasyName = null;
                } else {
                    _tmpFantasyName = _cursor.getString(1);
                }
                // SQL NULL in either column reaches the entity as null.
                _item = new EstablishmentNameEntity(_tmpIdEstablishment, _tmpFantasyName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
