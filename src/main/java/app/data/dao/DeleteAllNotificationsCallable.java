/*
 * Empties the notifications table by running the DAO's shared DELETE statement in a transaction,
 * and returns Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllNotificationsCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;
    public DeleteAllNotificationsCallable(final NotificationDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The statement built by DeleteNotificationsStatement has no placeholders, so nothing is
        // bound before it executes.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.__deletePreparedStmtOfDeleteAllNotifications.acquire();
        this.dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this mark is skipped and endTransaction rolls the
            // delete back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__deletePreparedStmtOfDeleteAllNotifications.release(_stmt);
        }
    }
}
