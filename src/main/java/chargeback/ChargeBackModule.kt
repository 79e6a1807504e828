package chargeback

import app.api.account.ChargeBackService
import app.catalog.ChargeBackRepository
import app.remote.PageLoader
import app.remote.PageLoaderImpl
import app.repository.impl.ChargeBackRepositoryImpl
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The chargeback history: the chargeback endpoint's page loader, the service and the
 * repository over it, and the history's view model. The details' view model is in
 * viewModelModule (SlViewModelDefinition).
 */
val chargeBackModule = module {
    single<PageLoader> { PageLoaderImpl() }
    single<ChargeBackService> { ChargeBackRepository(get()) }
    single<app.data.remote.ChargeBackRepository> { ChargeBackRepositoryImpl(get()) }
    viewModel { MainFilterRepository(get(), get(), get()) }
}
