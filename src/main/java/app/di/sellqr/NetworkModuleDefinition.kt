package app.di.sellqr

import org.koin.core.module.Module
import qrapi.QrService

object NetworkModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // QrService is bound to QrRepositoryImpl, which takes no constructor dependencies.
        module.single<QrService>(definition = QrRepositoryFactory)
    }
}
