/*
 * Registers the QrService singleton, built as a new QrRepositoryImpl by QrRepositoryFactory.
 */
package app.di.sellqr

import org.koin.core.module.Module
import app.qr.api2.QrService

object NetworkModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<QrService>(definition = QrRepositoryFactory)
    }
}
