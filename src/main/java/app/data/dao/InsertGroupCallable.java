package app.data.dao;

import java.util.concurrent.Callable;

import ec.NotificationGroupEntity;
import kotlin.Unit;

/**
 * Inserts or replaces one notification group inside its own transaction.
 */
public final class InsertGroupCallable implements Callable<Unit> {
    public final NotificationDaoImpl dao;
    public final NotificationGroupEntity entity;
    public InsertGroupCallable(final NotificationDaoImpl dao,
                               final NotificationGroupEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        // Begun before the insert and always ended in finally, so the transaction never stays
        // open.
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertAdapterOfNotificationGroupEntity.insert(entity);
            // The write is kept only after this success mark.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
