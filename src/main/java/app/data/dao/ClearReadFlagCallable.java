/*
 * Runs the update statement held in the DAO's clear-read-flag field with its single parameter
 * bound to 0. The update runs inside a database transaction, and the method returns Unit for a
 * Kotlin caller.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearReadFlagCallable implements Callable<Unit> {
    public final EstablishmentDaoImpl dao;
    public final boolean flag;
    public ClearReadFlagCallable(final EstablishmentDaoImpl dao) {
        this.dao = dao;
        this.flag = false;
    }

    @Override
    public Unit call() {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfClearReadFlag.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is bound as 1 or 0. Because flag is fixed at
        // false, the value bound here is always 0.
        _stmt.bindLong(_argIndex, flag ? 1 : 0);
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfClearReadFlag.release(_stmt);
        }
    }
}
