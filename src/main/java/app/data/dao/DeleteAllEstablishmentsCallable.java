package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the prepared delete-all statement for establishments inside a transaction.
 */
public final class DeleteAllEstablishmentsCallable implements Callable<Unit> {
    public final EstablishmentDaoImpl dao;
    public DeleteAllEstablishmentsCallable(final EstablishmentDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The statement is acquired before the transaction opens and released after it closes.
        final i2.f_2 _stmt = this.dao.__preparedStmtOfDeleteAllEstablishments.a();
        this.dao.__db.c();
        try {
            _stmt.t();
            this.dao.__db.n();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.j();
            // Releasing the statement in finally lets its holder reuse it even after a failure.
            this.dao.__preparedStmtOfDeleteAllEstablishments.c(_stmt);
        }
    }
}
