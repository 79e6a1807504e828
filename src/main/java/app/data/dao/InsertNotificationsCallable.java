/*
 * Inserts every notification in a list within one transaction, reusing a single compiled insert
 * statement from the DAO's notification adapter, and returns Unit.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertNotificationsCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;
    public final List items;
    public InsertNotificationsCallable(final NotificationDaoImpl dao,
                                       final List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            NotificationInsertAdapter adapter = this.dao.__insertAdapterOfNotificationEntity;
            Iterable entities = this.items;
            // One statement is reused: bind each notification, then insert it
            androidx.sqlite.db.SupportSQLiteStatement _stmt = adapter.acquire();
            try {
                // An empty list inserts nothing but still commits. Each element must be a
                // NotificationEntity, because bind casts it.
                for (Object item : entities) {
                    adapter.bind(_stmt, item);
                    _stmt.executeInsert();
                }
            } finally {
                // The statement goes back to the adapter before the transaction ends, even when an
                // insert throws. In that case setTransactionSuccessful is skipped and every
                // earlier insert from the list rolls back.
                adapter.release(_stmt);
            }
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
