/*
 * Wraps a call to the DAO interface's default isAllSelected body as a one-argument function. The
 * function receives the continuation as its argument, so it can be passed where a suspend block is
 * expected.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FilterLambda implements Function1 {
    public final EstablishmentDaoImpl dao;

    @Override
    public final Object invoke(final Object continuation) {
        // Delegates to the DAO interface's default transactional implementation
        return EstablishmentDao.DefaultImpls.isAllSelected(dao, (Continuation) continuation);
    }

    public FilterLambda(EstablishmentDaoImpl dao) {
        this.dao = dao;
    }
}
