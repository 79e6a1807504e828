/*
 * Koin factory producing a fresh QrRepositoryImpl with no dependencies; it is registered as the
 * QrService singleton.
 */
package app.di.sellqr

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.qr.api2.QrRepositoryImpl

object QrRepositoryFactory : (Scope, ParametersHolder) -> QrRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QrRepositoryImpl()
}
