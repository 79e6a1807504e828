package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all notification rows inside a transaction.
 */
public final class DeleteAllNotificationsCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;
    public DeleteAllNotificationsCallable(final NotificationDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // Acquired before the transaction; released in finally after it ends.
        final i2.f_2 _stmt = this.dao.__deletePreparedStmtOfDeleteAllNotifications.a();
        this.dao.__db.c();
        try {
            _stmt.t();
            this.dao.__db.n();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.j();
            // Releasing the statement lets its holder reuse it on later calls.
            this.dao.__deletePreparedStmtOfDeleteAllNotifications.c(_stmt);
        }
    }
}
