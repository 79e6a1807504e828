/*
 * Executes the DAO's shared delete-all-establishments statement inside a transaction and returns
 * Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllEstablishmentsCallable implements Callable<Unit> {
    public final EstablishmentDaoImpl dao;
    public DeleteAllEstablishmentsCallable(final EstablishmentDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The shared statement is acquired before the transaction starts and released only in the
        // finally block, after the transaction ends.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteAllEstablishments.acquire();
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteAllEstablishments.release(_stmt);
        }
    }
}
