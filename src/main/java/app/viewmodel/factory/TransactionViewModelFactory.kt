/*
 * Builds TransactionViewModel as a Koin definition from six scope lookups in constructor order,
 * two with explicit types and four inferred; the parameters holder is ignored.
 */
package app.viewmodel.factory

import api.MovementsApi
import com.melvalor.home.di.movements.TransactionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remoteconfig.RemoteConfigRepository

object TransactionViewModelFactory :
    Function2<Scope, ParametersHolder, TransactionViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransactionViewModel = TransactionViewModel(
        scope.get(),
        scope.get<RemoteConfigRepository>(),
        scope.get<MovementsApi>(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
