/*
 * Runs the queries of QualificationDao on the Room database as suspend calls. Each method hands a
 * callable to CoroutinesRoom.execute, which resumes the continuation with the result. Writes go
 * through the insert adapter or the shared delete statement, both built once in the constructor
 * and reused on every call. Reads acquire a pooled query bound to the key.
 */
package app.data.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ec.StatusEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link QualificationDao}, in the form of the other generated DAOs of
 * this package; every body runs in the callables of this package.
 */
public final class QualificationDaoImpl implements QualificationDao {
    public final RoomDatabase __db;
    /**
     * Built once; its INSERT OR REPLACE statement is what gives upsert its replace-on-conflict
     * behaviour.
     */
    public final EntityInsertionAdapter<StatusEntity> __insertAdapterOfStatusEntity;
    public final SharedSQLiteStatement __deletePreparedStmtOfDeleteById;

    public QualificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfStatusEntity = new EntityInsertionAdapter<StatusEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `qualifications` (`idKey`,`state`,`isEnable`,`lastUpdate`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final StatusEntity entity) {
                statement.bindString(1, entity.getIdKey());
                statement.bindString(2, entity.getState());
                // SQLite has no boolean type, so isEnable is stored as 1 or 0; positions 1 to 4
                // follow the column order of the INSERT above.
                statement.bindLong(3, entity.isEnable() ? 1 : 0);
                statement.bindLong(4, entity.getLastUpdate());
            }
        };
        this.__deletePreparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM qualifications WHERE idKey = ?";
            }
        };
    }

    @Override
    public Object upsert(final StatusEntity status, final Continuation<? super Unit> continuation) {
        // The true argument runs the insert inside a database transaction.
        return CoroutinesRoom.execute(__db, true, new EntityInsertCallable(this, status), continuation);
    }

    @Override
    public Object findById(final String idKey, final Continuation<? super StatusEntity> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM qualifications WHERE idKey = ?", 1);
        _statement.bindString(1, idKey);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // A read, so it runs without a transaction; the cancellation signal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new StatusQueryCallable(this, _statement), continuation);
    }

    @Override
    public Object deleteById(final String idKey, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new NameUpdateCallable(this, idKey), continuation);
    }
}
