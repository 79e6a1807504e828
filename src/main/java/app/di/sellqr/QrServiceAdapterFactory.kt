/*
 * Koin factory that wraps the scope's QrRepository in a QrServiceAdapter, which is then registered
 * as the QrUseCase singleton.
 */
package app.di.sellqr

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.data.remote.QrRepository
import qrusecaseimpl.QrServiceAdapter

object QrServiceAdapterFactory : (Scope, ParametersHolder) -> QrServiceAdapter {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QrServiceAdapter(scope.get<QrRepository>())
}
