package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the prepared delete statement for one idKey inside a transaction, despite the class name.
 */
public final class NameUpdateCallable implements Callable<Unit> {
    public final QualificationDaoImpl dao;
    public final String idKey;
    public NameUpdateCallable(final QualificationDaoImpl dao,
                              final String idKey) {
        this.dao = dao;
        this.idKey = idKey;
    }

    @Override
    public Unit call() {
        final i2.f_2 _stmt = this.dao.__deletePreparedStmtOfDeleteById.a();
        int _argIndex = 1;
        // A null idKey is bound as SQL NULL rather than passed as a string.
        if (idKey == null) {
            _stmt.b0(_argIndex);
        } else {
            _stmt.q(_argIndex, idKey);
        }
        // The argument is bound before the transaction begins, so the statement is ready when it
        // opens.
        this.dao.__db.c();
        try {
            _stmt.t();
            this.dao.__db.n();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.j();
            // The statement goes back to its holder only after the transaction ends, on success or
            // failure.
            this.dao.__deletePreparedStmtOfDeleteById.c(_stmt);
        }
    }
}
