/*
 * Declares the Koin modules that wire services, repositories and the catalog store together. Every
 * binding is a single, so each type gets one shared instance per Koin container, built the first
 * time it is requested. Constructor arguments come from get(), which resolves by the expected
 * parameter type across all loaded modules. CatalogService needs DetailsRepository from
 * repositoryModule and CatalogStore from viewModelModule, so these modules must share one
 * container.
 */
package di

import app.api.account.CatalogService
import app.api.account.ChargeBackService
import app.api.account.CollaboratorService
import app.api.account.CollaboratorStatusService
import app.api.account.ComplianceService
import app.api.account.NewRegisterService
import data.CatalogRepository
import data.ChargeBackRepository
import app.data.remote.CollaboratorListRepository
import app.data.remote.CollaboratorRepository
import app.data.remote.ComplianceRepository
import app.data.remote.NewRegisterRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.remote.DetailsRepository
import app.remote.ItemLoader
import app.remote.PageLoader
import app.remote.ProfileService
import app.remote.RecordService
import app.remote.RemoteGateway
import app.remote.SessionRepository
import remoteconfig.RemoteConfigRepository
import app.repository.impl.CatalogRepositoryImpl
import repository.ChargeBackRepositoryImpl
import repository.CollaboratorListRepositoryImpl
import repository.CollaboratorRepositoryImpl
import app.repository.impl.ComplianceRepositoryImpl
import repository.NewRegisterRepositoryImpl
import service.CatalogServiceImpl
import service.ChargeBackServiceImpl
import service.CollaboratorServiceImpl
import service.CollaboratorStatusServiceImpl
import service.ComplianceServiceImpl
import service.NewRegisterServiceImpl
import compliance.store.CatalogStore
import compliance.store.SharedPreferencesCatalogStore

val configModule = module {
    single { RemoteConfigRepository() }
}

/**
 * Each class is registered under its own concrete type, so it is injected only by exactly that
 * type.
 */
val repositoryModule = module {
    single { SessionRepository() }
    single { PageLoader() }
    single { RecordService() }
    single { RemoteGateway() }
    single { ProfileService() }
    single { DetailsRepository() }
    single { ItemLoader() }
}

val domainModule = module {
    single<CollaboratorService> { CollaboratorServiceImpl(get()) }
    single<CollaboratorRepository> { CollaboratorRepositoryImpl(get()) }
    single<CollaboratorStatusService> { CollaboratorStatusServiceImpl(get()) }
    single<CollaboratorListRepository> { CollaboratorListRepositoryImpl(get()) }
    single<ChargeBackService> { ChargeBackServiceImpl(get()) }
    single<ChargeBackRepository> { ChargeBackRepositoryImpl(get()) }
    single<NewRegisterService> { NewRegisterServiceImpl(get()) }
    single<NewRegisterRepository> { NewRegisterRepositoryImpl(get()) }
    single<ComplianceService> { ComplianceServiceImpl(get()) }
    single<ComplianceRepository> { ComplianceRepositoryImpl(get()) }
    // The explicit type arguments select the DetailsRepository and CatalogStore bindings. If
    // either module is not loaded, resolution fails when CatalogService is first requested.
    single<CatalogService> { CatalogServiceImpl(get<DetailsRepository>(), get<CatalogStore>()) }
    single<CatalogRepository> { CatalogRepositoryImpl(get()) }
}

val viewModelModule = module {
    // androidContext() reads the Context handed to Koin at startup and throws if none was
    // registered. The store is created once and shared by every consumer of CatalogStore.
    single<CatalogStore> { SharedPreferencesCatalogStore(androidContext()) }
}
