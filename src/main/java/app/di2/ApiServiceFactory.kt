/*
 * Supplies Koin with an AccountRepositoryImpl built from one dependency taken from the scope.
 */
package app.di2

import app.repository2.AccountRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [app.repository2.ApiService], registered as a `single`
 * definition.
 */
object ApiServiceFactory : (Scope, ParametersHolder) -> AccountRepositoryImpl {
    /**
     * Parameters go unused; dataSource is looked up by its type, and a missing binding throws
     * here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountRepositoryImpl =
        AccountRepositoryImpl(dataSource = scope.get())
}
