/*
 * Implements the establishments DAO on top of a RoomDatabase. Writes go through an insertion
 * adapter or a shared statement built once in the constructor. Reads acquire a RoomSQLiteQuery per
 * call with its arguments bound, and each body is wrapped in a callable run by
 * CoroutinesRoom.execute. The two @Transaction methods instead run a lambda inside
 * RoomDatabaseKt.withTransaction. Every method takes the Kotlin continuation and returns Object,
 * as suspend functions require when seen from Java.
 */
package app.data.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import ec.EstablishmentEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link EstablishmentDao}, in the form of the other generated DAOs of
 * this package: one adapter or statement per write, created once; every body runs in the
 * callables of this package.
 */
public final class EstablishmentDaoImpl implements EstablishmentDao {
    /**
     * Every query and transaction of this class runs against this database.
     */
    public final RoomDatabase __db;
    /**
     * Builds and binds the INSERT OR REPLACE statement for one entity; its compiled statement is
     * reused across inserts.
     */
    public final EntityInsertionAdapter<EstablishmentEntity> __insertAdapterOfEstablishmentEntity;
    /**
     * Holds the selection update, whose single parameter gives the new isSelected value.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearReadFlag;
    /**
     * Holds the delete of every row, compiled once and reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllEstablishments;

    public EstablishmentDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfEstablishmentEntity = new EntityInsertionAdapter<EstablishmentEntity>(__db) {
            @Override
            protected String createQuery() {
                // The column list order fixes the bind indexes below: idEstablishment is 1 and
                // isSelected is 8.
                return "INSERT OR REPLACE INTO `establishments` (`idEstablishment`,`fantasyName`,`brand`,`cuit`,`bank`,`businessArea`,`saleMethod`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EstablishmentEntity entity) {
                // bindString takes each of the seven text columns, so these getters are expected
                // to return non-null strings.
                statement.bindString(1, entity.getIdEstablishment());
                statement.bindString(2, entity.getFantasyName());
                statement.bindString(3, entity.getBrand());
                statement.bindString(4, entity.getCuit());
                statement.bindString(5, entity.getBank());
                statement.bindString(6, entity.getBusinessArea());
                statement.bindString(7, entity.getSaleMethod());
                // The boolean is stored as 1 or 0, which is what the isSelected = 1 filters of the
                // reads match.
                statement.bindLong(8, entity.isSelected() ? 1 : 0);
            }
        };
        this.__preparedStmtOfClearReadFlag = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE establishments SET isSelected = ?";
            }
        };
        this.__preparedStmtOfDeleteAllEstablishments = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM establishments";
            }
        };
    }

    @Override
    public Object insert(final EstablishmentEntity establishment, final Continuation<? super Unit> continuation) {
        // true runs the insert inside a transaction; writes get no cancellation signal.
        return CoroutinesRoom.execute(__db, true, new EstablishmentInsertCallable(this, establishment), continuation);
    }

    @Override
    public Object insertAll(final List<EstablishmentEntity> establishments, final Continuation<? super Unit> continuation) {
        // withTransaction keeps the whole list in one transaction: if any insert throws, none of
        // them is committed.
        return RoomDatabaseKt.withTransaction(__db, new InsertListLambda(this, establishments), continuation);
    }

    @Override
    public Object hasSelected(final Continuation<? super Boolean> continuation) {
        // The read behind hasSelected runs inside a transaction, as its @Transaction annotation
        // asks.
        return RoomDatabaseKt.withTransaction(__db, new FilterLambda(this), continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<EstablishmentEntity>> continuation) {
        // acquire takes the query text and its argument count, zero here.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM establishments", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction for a plain read; the CancellationSignal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new EstablishmentListQueryCallable(this, _statement), continuation);
    }

    @Override
    public Object search(final String query, final Continuation<? super List<EstablishmentEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM establishments WHERE fantasyName LIKE ? OR idEstablishment LIKE ?", 2);
        // The same pattern fills both placeholders, so it is matched against the name and the id
        // alike; for example, "%10%" finds an id containing 10 or a name containing it.
        _statement.bindString(1, query);
        _statement.bindString(2, query);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new EstablishmentListQueryCallable2(this, _statement), continuation);
    }

    @Override
    public Object getByIds(final List<String> ids, final Continuation<? super List<EstablishmentEntity>> continuation) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM establishments WHERE idEstablishment IN (");
        final int _inputSize = ids.size();
        // One placeholder per id: for ["a", "b"] the SQL ends in IN (?,?) and acquire is told two
        // arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // Binding starts at index 1 and follows the list order, matching the placeholders one to
        // one.
        for (String _item : ids) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new EstablishmentListQueryCallable3(this, _statement), continuation);
    }

    @Override
    public Object countAll(final Continuation<? super Integer> continuation) {
        // COUNT(*) always yields one row, with zero for an empty table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM establishments", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new CountQueryCallable(this, _statement), continuation);
    }

    @Override
    public Object getSelectedBrands(final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT brand FROM establishments WHERE isSelected = 1", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new StringListQueryCallable(this, _statement), continuation);
    }

    @Override
    public Object getSelectedIds(final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT idEstablishment FROM establishments WHERE isSelected = 1", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // These ids are what isAllSelected checks for emptiness.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new StringListQueryCallable2(this, _statement), continuation);
    }

    @Override
    public Object clearSelection(final Continuation<? super Unit> continuation) {
        // A write, so it runs with the transaction flag set and no cancellation signal.
        return CoroutinesRoom.execute(__db, true, new ClearReadFlagCallable(this), continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        // Same write path as clearSelection; it removes every establishment, selected or not.
        return CoroutinesRoom.execute(__db, true, new DeleteAllEstablishmentsCallable(this), continuation);
    }
}
