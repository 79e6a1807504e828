package app.di3

import app.access.PaymentApi
import app.api.dashboard.WelmeniaService
import app.balance.repository.BalanceRepositoryImpl
import app.preferences.AppPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The WelmeniaService binding is actually BalanceRepositoryImpl, built from PaymentApi and the
 * shared AppPreferences singleton.
 */
object WelmeniaServiceDefinition : Lambda<WelmeniaService>(2), Function2<Scope, ParametersHolder, WelmeniaService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = BalanceRepositoryImpl(
        balanceServices = scope.get<PaymentApi>(),
        preferences = scope.get<AppPreferences>()
    )
}
