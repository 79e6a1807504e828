/*
 * Declares three Koin modules that bind network, remote-source and database interfaces to single
 * instances of their implementations. Most bindings use new(), which builds the class by resolving
 * each constructor parameter from the container. The rest delegate to top-level factory lambdas in
 * this package. Because lookups happen only when an instance is first created, declaration order
 * inside a module does not matter. The database module builds one AppDatabase from the Android
 * context and exposes its DAOs from it.
 */
package app.di2

import com.melvalor.core_app.data.local.database.AppDatabase
import app.data.dao.EstablishmentDao
import app.data.dao.QualificationDao
import app.data.dao.StringListDao
import app.data.dao.SyncDao
import app.domain.repository.AccountRepository
import app.domain.repository.ChangePasswordRepository
import app.domain.repository.CommerceRepository
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import app.domain.repository.FeatureRepository
import app.domain.repository.FeedbackRepository
import app.domain.repository.IdProvider
import app.domain.repository.LabelProvider
import app.domain.repository.NotificationRepository
import network.ApiClient
import network.ApiRequestFactory
import network.ApiResponseParser
import network.AuthInterceptor
import network.CertificatePinner
import network.CommerceService
import network.ConfigStore
import network.ConnectionPool
import network.ErrorMapper
import network.FeedbackDataSource
import network.HttpCache
import network.NetworkService
import network.RemoteService
import network.SessionProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.new
import org.koin.dsl.module
import app.data.preferences.SessionStore
import app.query.CatalogSource
import app.query.DetailSource
import app.query.MerchantRemoteSource
import app.query.RecordSource
import app.query.SummarySource
import app.query.SyncSource
import app.query.TransactionSource

/**
 * Holds only the three module definitions and keeps no state of its own.
 */
internal object AppModules {
    /**
     * Every binding here is single, so the container creates each implementation once, on its
     * first request, and returns that same instance afterwards.
     */
    val networkModule = module {
        // new(::FeedbackDataSourceBridge) calls the constructor with every parameter resolved
        // through get(), so each parameter type needs its own binding or creation fails at first
        // use.
        single<FeedbackDataSource> { new(::FeedbackDataSourceBridge) }
        single<FeedbackRepository> { new(::FeedbackRepositoryBridge) }
        single<ErrorMapper> { new(::ErrorFormatterBridge) }
        single<NotificationRepository> { new(::NotificationRepositoryBridge) }
        single<AuthInterceptor> { new(::AuthHeaderInjector) }
        single<ConfigStore> { new(::FieldMappingRegistry) }
        single<ChangePasswordRepository> { new(::ChangePasswordRepositoryBridge) }
        single<ApiClient> { new(::ClientBuilder) }
        single<EstablishmentRepository> { new(::EstablishmentRepositoryBridge) }
        // This binding takes a shared lambda that receives the scope and parameters, and that
        // lambda, not new(), decides how the instance is built and what it pulls from the scope.
        single<CommerceService>(definition = WrappedCacheFactory)
        single<CommerceRepository>(definition = WrappedServiceFactory)
        single<SessionProvider> { new(::SessionProviderAdapter) }
        single<FeatureRepository> { new(::FeatureRepositoryBridge) }
        single<RemoteService> { new(::RemoteServiceAdapter) }
        single<ApiRequestFactory> { new(::RequestExecutorImpl) }
        single<ApiResponseParser> { new(::QueryResultTransformerImpl) }
        single<NetworkService> { new(::NetworkServiceAdapter) }
        single<IdProvider> { new(::IdProviderImpl) }
        single<HttpCache> { new(::WrappedResponseStore) }
        single<LabelProvider> { new(::LabelProviderBridge) }
        single<ConnectionPool> { new(::ConnectionDispatcherBridge) }
        single<CyveRioRepository> { new(::CyveRioRepositoryBridge) }
        single<CertificatePinner> { new(::TransportSecurityProvider) }
        single<AccountRepository> { new(::AccountRepositoryBridge) }
    }

    /**
     * Remote sources: four bind through new() and three through factory lambdas.
     */
    val serviceModule = module {
        single<SyncSource> { new(::EstablishmentFetcher) }
        single<MerchantRemoteSource> { new(::AuthHeaderInterceptor) }
        // These three factory lambdas ignore both scope and parameters, so the instances they
        // build depend on no other binding.
        single<SummarySource>(definition = DefaultServiceFactory)
        single<RecordSource>(definition = SimpleServiceFactory)
        single<CatalogSource>(definition = RepositoryFactory)
        single<TransactionSource> { new(::CatalogDataSource) }
        single<DetailSource> { new(::DetailRemoteDataSource) }
    }

    val databaseModule = module {
        // SessionStoreHelper receives its one constructor argument from get(), typed by what that
        // constructor declares.
        single<SessionStore> { SessionStoreHelper(get()) }
        // androidContext() fails unless the Koin application was given an Android context at
        // startup.
        single<AppDatabase> { AppDatabaseProvider.getInstance(androidContext()) }
        // Each DAO is cached as its own singleton, taken once from the single AppDatabase
        // instance, so all DAOs share that database.
        single<EstablishmentDao> { get<AppDatabase>().establishmentDao() }
        single<SyncDao> { get<AppDatabase>().syncDao() }
        single<QualificationDao> { get<AppDatabase>().qualificationDao() }
        single<StringListDao> { get<AppDatabase>().stringListDao() }
    }
}
