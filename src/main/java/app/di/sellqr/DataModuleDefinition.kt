/*
 * Registers the QrRepository and QrUseCase singletons; the QrUseCase factory resolves QrRepository
 * from this same module.
 */
package app.di.sellqr

import org.koin.core.module.Module
import app.data.remote.QrRepository
import qrusecase.QrUseCase

object DataModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<QrRepository>(definition = CombinedServiceFactory)
        module.single<QrUseCase>(definition = QrServiceAdapterFactory)
    }
}
