package app.di.sellqr

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import qrapi.QrService

object NetworkModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // QrService is bound to QrRepositoryImpl, which takes no constructor dependencies.
        module.single<QrService>(definition = QrRepositoryFactory)
    }
}
