/*
 * Runs a caller-supplied establishments query on the DAO's database and maps every cursor row to
 * an EstablishmentEntity, keeping cursor order. Columns are located by name, so the query may
 * return them in any order as long as all eight are present. The cursor and the query are both
 * freed when the call ends, whatever the outcome.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ec.EstablishmentEntity;

public final class EstablishmentListQueryCallable implements Callable<List<EstablishmentEntity>> {
    public final EstablishmentDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public EstablishmentListQueryCallable(final EstablishmentDaoImpl dao,
                                          final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<EstablishmentEntity> call() {
        final Cursor _cursor = this.dao.__db.query(statement);
        try {
            // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if
            // any of these names is missing, so a SELECT of only brand fails here before any row
            // is read.
            final int _cursorIndexOfIdEstablishment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idEstablishment");
            final int _cursorIndexOfFantasyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fantasyName");
            final int _cursorIndexOfBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfCuit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cuit");
            final int _cursorIndexOfBank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
            final int _cursorIndexOfBusinessArea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessArea");
            final int _cursorIndexOfSaleMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleMethod");
            final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // getCount sizes the list up front. An empty result gives an empty list, never null.
            final List<EstablishmentEntity> _result = new ArrayList<EstablishmentEntity>(_cursor.getCount());
            // The cursor starts before the first row, so each pass reads exactly one row and the
            // loop stops after the last.
            while(_cursor.moveToNext()) {
                final EstablishmentEntity _item;
                final String _tmpIdEstablishment;
                // The isNull check maps SQL NULL to Java null explicitly, and the same pattern
                // repeats for the six other text columns.
                if (_cursor.isNull(_cursorIndexOfIdEstablishment)) {
                    _tmpIdEstablishment = null;
                } else {
                    _tmpIdEstablishment = _cursor.getString(_cursorIndexOfIdEstablishment);
                }
                final String _tmpFantasyName;
                if (_cursor.isNull(_cursorIndexOfFantasyName)) {
                    _tmpFantasyName = null;
                } else {
                    _tmpFantasyName = _cursor.getString(_cursorIndexOfFantasyName);
                }
                final String _tmpBrand;
                if (_cursor.isNull(_cursorIndexOfBrand)) {
                    _tmpBrand = null;
                } else {
                    _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                }
                final String _tmpCuit;
                if (_cursor.isNull(_cursorIndexOfCuit)) {
                    _tmpCuit = null;
                } else {
                    _tmpCuit = _cursor.getString(_cursorIndexOfCuit);
                }
                final String _tmpBank;
                if (_cursor.isNull(_cursorIndexOfBank)) {
                    _tmpBank = null;
                } else {
                    _tmpBank = _cursor.getString(_cursorIndexOfBank);
                }
                final String _tmpBusinessArea;
                if (_cursor.isNull(_cursorIndexOfBusinessArea)) {
                    _tmpBusinessArea = null;
                } else {
                    _tmpBusinessArea = _cursor.getString(_cursorIndexOfBusinessArea);
                }
                final String _tmpSaleMethod;
                if (_cursor.isNull(_cursorIndexOfSaleMethod)) {
                    _tmpSaleMethod = null;
                } else {
                    _tmpSaleMethod = _cursor.getString(_cursorIndexOfSaleMethod);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                // isSelected is stored as an integer: 0 becomes false, and any nonzero value such
                // as 1 or 2 becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                // The constructor arguments follow the order idEstablishment, fantasyName, brand,
                // cuit, bank, businessArea, saleMethod, isSelected. Swapping two String arguments
                // would still compile but would put data in the wrong fields.
                _item = new EstablishmentEntity(_tmpIdEstablishment, _tmpFantasyName, _tmpBrand, _tmpCuit, _tmpBank, _tmpBusinessArea, _tmpSaleMethod, _tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query frees both resources even when
            // mapping throws. The statement object must not be used after release.
            _cursor.close();
            statement.release();
        }
    }
}
