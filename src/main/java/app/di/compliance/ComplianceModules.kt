/*
 * Koin bindings for the compliance data layer. Remote sources come first, services take them by
 * constructor injection, and repositories take the services. Each get() is resolved by the
 * parameter's type when the single is first requested, so the order of declarations here does not
 * matter.
 */
package app.di.compliance

import app.api.account.CatalogService
import app.api.account.ComplianceService
import app.catalog.CatalogRepository as CatalogServiceImpl
import app.catalog.ComplianceRepositoryImpl as ComplianceServiceImpl
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.remote.ApiClientImpl
import app.remote.DetailsRepository
import app.remote.DetailsRepositoryImpl
import app.remote.ProfileService
import app.remote.RemoteDataSource
import app.remote.RemoteGateway
import app.repository.impl.CatalogRepositoryImpl
import app.repository.impl.ComplianceRepositoryImpl
import org.koin.dsl.module

/**
 * The compliance data layer ("My information", shareholders and documents): the Retrofit-backed
 * sources over ComplianceApi and ReferenceDataApi, the services that map their models (the
 * catalogs are cached in the CatalogStore of app.di2.dataModule) and the two repositories the
 * compliance view models ask for. Every binding is a single.
 */
val complianceDataModule = module {
    single<ProfileService> { RemoteDataSource() }
    single<RemoteGateway> { ApiClientImpl() }
    single<DetailsRepository> { DetailsRepositoryImpl() }
    // The import aliases keep app.catalog's classes apart from the same-named types imported from
    // app.data.remote and app.repository.impl.
    single<ComplianceService> { ComplianceServiceImpl(get(), get(), get()) }
    single<CatalogService> { CatalogServiceImpl(get(), get()) }
    single<ComplianceRepository> { ComplianceRepositoryImpl(get()) }
    single<CatalogRepository> { CatalogRepositoryImpl(get()) }
}
