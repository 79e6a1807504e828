/*
 * Inserts one StatusEntity through the DAO's insertion adapter inside a transaction and returns
 * Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import ec.StatusEntity;
import kotlin.Unit;

public final class EntityInsertCallable implements Callable<Unit> {
    public final QualificationDaoImpl dao;
    public final StatusEntity entity;
    public EntityInsertCallable(final QualificationDaoImpl dao,
                                final StatusEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            // The adapter acquires, binds and releases its own statement, so nothing is released
            // here. If the insert throws, setTransactionSuccessful is skipped and the transaction
            // rolls back.
            this.dao.__insertAdapterOfStatusEntity.insert(entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
