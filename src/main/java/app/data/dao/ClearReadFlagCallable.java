package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The flag is fixed to false in the constructor, so this always binds 0 to the first parameter.
 */
public final class ClearReadFlagCallable implements Callable<Unit> {
    public final EstablishmentDaoImpl dao;
    public final boolean flag;
    public ClearReadFlagCallable(final EstablishmentDaoImpl dao) {
        this.dao = dao;
        this.flag = false;
    }

    @Override
    public Unit call() {
        final i2.f_2 _stmt = this.dao.__preparedStmtOfClearReadFlag.a();
        int _argIndex = 1;
        // The boolean is stored as an integer: false becomes 0, true becomes 1.
        _stmt.E(_argIndex, flag ? 1 : 0);
        this.dao.__db.c();
        try {
            _stmt.t();
            this.dao.__db.n();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.j();
            // Release happens after the transaction ends, on both paths.
            this.dao.__preparedStmtOfClearReadFlag.c(_stmt);
        }
    }
}
