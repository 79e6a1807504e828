/*
 * Binds each data-layer interface to the builder that creates it, so Koin can inject it. Storage
 * comes first, then remote sources, then the data sources over them, then the domain repositories
 * the view models take. Koin creates a single on its first get, not at startup, and resolves each
 * get() by type at that moment. The order of lines is therefore only for reading. Each definition
 * object is a lambda over the Koin scope that returns the instance.
 */
package app.di2

import app.api.account.CollaboratorService
import app.api.account.CollaboratorStatusService
import app.api.account.NewRegisterService
import app.catalog.NewRegisterRepository as NewRegisterServiceImpl
import app.catalog.ResponseRepository
import app.catalog.CollaboratorRepositoryImpl as CollaboratorServiceImpl
import app.data.dao.EstablishmentDao
import app.data.dao.EstablishmentQueryDao
import app.data.dao.NotificationDao
import app.data.dao.QualificationDao
import app.data.preferences.SessionStore
import app.data.remote.CollaboratorListRepository
import app.data.remote.CollaboratorRepository
import app.data.remote.NewRegisterRepository
import app.di.AnalyticsSingletonDefinition
import app.di.EmptySingletonDefinition
import app.di.SettingsSingletonDefinition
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
import app.domain.repository2.ApiClient
import app.domain.repository2.ApiRequestFactory
import app.domain.repository2.ApiResponseParser
import app.domain.repository2.AuthInterceptor
import app.domain.repository2.ComplianceQualificationService
import app.domain.repository2.ConfigStore
import app.domain.repository2.ErrorMapper
import app.domain.repository2.FeedbackDataSource
import app.domain.repository2.HttpCache
import app.domain.repository2.NotificationSyncService
import app.domain.repository2.SelvaLinQualificationService
import app.domain.repository2.TermsAcceptanceService
import app.domain.repository2.TokenStore
import app.domain.repository2.ZenroVioQualificationService
import app.query.CatalogSource
import app.query.DetailSource
import app.query.MerchantRemoteSource
import app.query.RecordSource
import app.query.SummarySource
import app.query.SyncSource
import app.query.TransactionSource
import app.remote.DocumentRepository
import app.remote.ItemLoader
import app.remote.RecordService
import app.remote.RemoteDataSource2
import app.remote.SessionRepository
import app.remote.WebRepository
import app.repository.impl.CollaboratorRepositoryImpl
import app.repository.impl.NewRegisterRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import com.melvalor.core_app.data.local.database.AppDatabase
import compliance.store.CatalogStore
import compliance.store.SharedPreferencesCatalogStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import remoteconfig.FirebaseRemoteConfigRepository
import remoteconfig.RemoteConfigRepository

/**
 * The data layer: the session store, the Room database and its DAOs, the remote sources, the data
 * sources over them and the domain repositories. Each definition object of this package builds
 * one class; here it is bound to the type its users ask for. Every binding is a single, so each
 * type resolves to one shared instance per Koin application.
 */
val dataModule = module {
    // Local storage. The database and the session store need androidContext().
    single<SessionStore>(definition = SessionStoreDefinition)
    // The type argument is the only key each of these is registered under, so users must ask for
    // the interface, not the concrete class the definition builds.
    single<AppDatabase>(definition = AppDatabaseDefinition)
    // Definition names do not follow the bound types here (UserDaoDefinition gives the
    // NotificationDao); trace a binding by its type argument, not by the definition's name.
    single<NotificationDao>(definition = UserDaoDefinition)
    single<QualificationDao>(definition = ReportDaoDefinition)
    single<EstablishmentDao>(definition = SettlementDaoDefinition)
    single<EstablishmentQueryDao>(definition = PaymentDaoDefinition)
    // Built inline with the application context Koin was started with; androidContext() throws if
    // the Koin application was not given one.
    single<CatalogStore> { SharedPreferencesCatalogStore(androidContext()) }

    // Remote sources.
    single<MerchantRemoteSource>(definition = ServiceRepositoryDefinition)
    // An exception in any definition surfaces as Koin's InstanceCreationException at the first get
    // of that type, not when the module loads.
    single<SummarySource>(definition = DefaultServiceFactory)
    single<RecordSource>(definition = SimpleServiceFactory)
    single<CatalogSource>(definition = RepositoryFactory)
    single<TransactionSource>(definition = QueryFactoryImplFactory)
    single<DetailSource>(definition = DetailSourceFactory)
    single<SyncSource>(definition = SyncSourceDefinition)
    // These three constructors take no arguments here, so they pull nothing from Koin.
    single<RecordService> { RemoteDataSource2() }
    single<ItemLoader> { DocumentRepository() }
    single<SessionRepository> { WebRepository() }

    // Data sources over the remote sources and the DAOs.
    single<ApiClient>(definition = AuthRepositoryFactory)
    single<AuthInterceptor>(definition = ChangePasswordRepositoryFactory)
    single<HttpCache>(definition = WrappedCacheFactory)
    single<ApiResponseParser>(definition = SummaryRepositoryDefinition)
    single<ApiRequestFactory>(definition = EstablishmentsRepositoryDefinition)
    single<FeedbackDataSource>(definition = FeedbackRepositoryFactory)
    single<ErrorMapper>(definition = FilterRepositoryFactory)
    single<ConfigStore>(definition = NotificationRepositoryFactory)
    single<NotificationSyncService>(definition = SessionProviderFactory)
    single<TokenStore>(definition = PreferencesStringProviderDefinition)
    single<TermsAcceptanceService>(definition = QrQualificationRepositoryFactory)
    // There is one qualification service type per feature, so Koin tells them apart by type
    // without qualifiers.
    single<ComplianceQualificationService>(definition = ComplianceQualificationRepositoryFactory)
    single<ZenroVioQualificationService>(definition = ZenroVioQualificationRepositoryFactory)
    single<SelvaLinQualificationService>(definition = SelvaLinQualificationRepositoryFactory)
    // Each inline get() resolves one dependency by the constructor's parameter type, so exactly
    // one matching binding must exist among the started modules.
    single<NewRegisterService> { NewRegisterServiceImpl(get()) }
    single<CollaboratorStatusService> { ResponseRepository(get()) }
    single<CollaboratorService> { CollaboratorServiceImpl(get()) }

    // Domain repositories, the types the view models ask for.
    single<AccountRepository>(definition = ApiServiceFactory)
    // Any state one of these repositories keeps lives until the Koin application stops, across
    // every screen that uses it.
    single<ChangePasswordRepository>(definition = AuthenticatedServiceFactory)
    single<CommerceRepository>(definition = WrappedServiceFactory)
    single<CyveRioRepository>(definition = CyveRioRepositoryFactory)
    single<EstablishmentRepository>(definition = EstablishmentRepositoryDefinition)
    single<FeatureRepository>(definition = QualificationRepositoryFactory)
    single<FeedbackRepository>(definition = FeedbackRepositoryImplFactory)
    single<NotificationRepository>(definition = NotificationRepositoryImplFactory)
    single<LabelProvider>(definition = PreferencesRepositoryFactory)
    single<IdProvider>(definition = UserRepositoryDefinition)
    single<NewRegisterRepository> { NewRegisterRepositoryImpl(get()) }
    single<CollaboratorListRepository> { UserRepositoryImpl(get()) }
    single<CollaboratorRepository> { CollaboratorRepositoryImpl(get()) }
    // Reads the FirebaseRemoteConfig of app.di.storageModule.
    single<RemoteConfigRepository> { FirebaseRemoteConfigRepository(get()) }

    // Helpers the view models of app.di.viewModelModule hold: the collaborator header factory and
    // the charge-back details factory.
    single(definition = EmptySingletonDefinition)
    // Untyped singles are registered under the definition's own return type, so they are asked for
    // by that concrete type.
    single(definition = SettingsSingletonDefinition)
    // The compliance section providers' factory (the compliance view models).
    single(definition = AnalyticsSingletonDefinition)
}
