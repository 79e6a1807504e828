package app.di.sellqr

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.qr.api2.QrRepositoryImpl

object QrRepositoryFactory : Lambda<QrRepositoryImpl>(2), Function2<Scope, ParametersHolder, QrRepositoryImpl> {
    /**
     * Builds the instance with no scope lookups and ignores any parameters passed.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        QrRepositoryImpl()
}
