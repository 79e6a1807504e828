/*
 * Runs the statement held in the DAO's delete-by-id field with idKey as its only parameter, inside
 * a transaction, and returns Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NameUpdateCallable implements Callable<Unit> {
    public final QualificationDaoImpl dao;
    public final String idKey;
    public NameUpdateCallable(final QualificationDaoImpl dao,
                              final String idKey) {
        this.dao = dao;
        this.idKey = idKey;
    }

    @Override
    public Unit call() {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.__deletePreparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null key is bound as SQL NULL, because bindString does not accept null.
        if (idKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, idKey);
        }
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            // Release comes after endTransaction, so the statement stays held for the whole write.
            this.dao.__deletePreparedStmtOfDeleteById.release(_stmt);
        }
    }
}
