/*
 * Inserts one EstablishmentEntity through the DAO's insertion adapter inside a transaction and
 * returns Unit.
 */
package app.data.dao;

import java.util.concurrent.Callable;

import ec.EstablishmentEntity;
import kotlin.Unit;

public final class EstablishmentInsertCallable implements Callable<Unit> {
    public final EstablishmentDaoImpl dao;
    public final EstablishmentEntity entity;
    public EstablishmentInsertCallable(final EstablishmentDaoImpl dao,
                                       final EstablishmentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() {
        this.dao.__db.beginTransaction();
        try {
            // The adapter acquires, binds and releases its own statement, so no release appears
            // here. If the insert throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back.
            this.dao.__insertAdapterOfEstablishmentEntity.insert(entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
