/*
 * Turns every row of a caller-supplied establishments query into an EstablishmentEntity, returned
 * as a list in cursor order. Column lookup is by name, so the eight columns may appear in any
 * order but none may be missing. The cursor is closed and the query released whether the mapping
 * succeeds or throws.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ec.EstablishmentEntity;

public final class EstablishmentListQueryCallable3 implements Callable<List<EstablishmentEntity>> {
    public final EstablishmentDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;
    public EstablishmentListQueryCallable3(final EstablishmentDaoImpl dao,
                                           final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<EstablishmentEntity> call() {
        final Cursor _cursor = this.dao.__db.query(statement);
        try {
            // Each position is resolved once, before any row is read. A missing column name makes
            // getColumnIndexOrThrow throw immediately.
            final int _cursorIndexOfIdEstablishment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "idEstablishment");
            final int _cursorIndexOfFantasyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fantasyName");
            final int _cursorIndexOfBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfCuit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cuit");
            final int _cursorIndexOfBank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
            final int _cursorIndexOfBusinessArea = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessArea");
            final int _cursorIndexOfSaleMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "saleMethod");
            final int _cursorIndexOfIsSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            // The initial capacity comes from getCount. With zero rows the result is an empty list
            // rather than null.
            final List<EstablishmentEntity> _result = new ArrayList<EstablishmentEntity>(_cursor.getCount());
            // Iteration begins before the first row, so each moveToNext reads one row until the
            // cursor is exhausted.
            while(_cursor.moveToNext()) {
                final EstablishmentEntity _item;
                final String _tmpIdEstablishment;
                // An explicit isNull test turns SQL NULL into Java null, and the same test guards
                // the six other text columns.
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
                // isSelected is stored as an integer: 0 yields false, and any other value, such as
                // 1, yields true.
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                // The positional arguments match the constructor order idEstablishment,
                // fantasyName, brand, cuit, bank, businessArea, saleMethod, isSelected. A swap
                // between String values would not be caught by the compiler.
                _item = new EstablishmentEntity(_tmpIdEstablishment, _tmpFantasyName, _tmpBrand, _tmpCuit, _tmpBank, _tmpBusinessArea, _tmpSaleMethod, _tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs on every exit path. The query object must not be reused after release.
            _cursor.close();
            statement.release();
        }
    }
}
