package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes all group rows inside a transaction; notifications are not touched.
 */
public final class DeleteAllGroupsCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;
    public DeleteAllGroupsCallable(final NotificationDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The statement must be released after every use, done in finally.
        final i2.f_2 _stmt = this.dao.__deletePreparedStmtOfDeleteAllGroups.a();
        this.dao.__db.c();
        try {
            _stmt.t();
            this.dao.__db.n();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends first, then the statement is released.
            this.dao.__db.j();
            this.dao.__deletePreparedStmtOfDeleteAllGroups.c(_stmt);
        }
    }
}
