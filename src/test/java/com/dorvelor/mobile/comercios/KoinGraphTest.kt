/*
 * Checks that the Koin graph the application started can build every listed type. Singletons must
 * resolve, be shared and bind the expected implementations, while view models must resolve to a
 * new instance on each request. Both tests pass their class lists through unresolved, which turns
 * each failure into a readable line so that one assertion reports all of them at once. Robolectric
 * creates the application before each test, so the graph is in place by the time the tests read
 * it.
 */
package com.dorvelor.mobile.comercios

import analytics.AnalyticsTracker
import analytics.AppsFlyerManager
import analytics.FirebaseAnalyticsTracker
import app.api.account.CollaboratorStatusService
import app.api.account.NewRegisterService
import app.chargeback.details.ChargeBackDetailsViewModel
import app.chargeback.details.SettingsStore
import app.changepassword.ChangePasswordViewModel
import app.data.dao.EstablishmentDao
import app.data.dao.EstablishmentQueryDao
import app.data.dao.NotificationDao
import app.data.dao.QualificationDao
import app.data.preferences.SessionStore
import app.data.remote.CollaboratorListRepository
import app.data.remote.NewRegisterRepository
import app.deeplink.DeepLinkParser
import app.deeplink.DeepLinkViewModel
import app.dialog.CountdownViewModel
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
import app.establishment.list.EstablishmentSelectionViewModel
import app.establishments.EstablishmentsViewModel
import app.feedback.FeedbackSurveyViewModel
import app.filters2.DayRangeViewModel
import app.filters2.FilterViewModel
import app.filters2.MonthRangeViewModel
import app.filters2.SetUpViewModel
import app.notifications2.NotificationsViewModel
import app.push.PushSetup
import app.query.CatalogSource
import app.query.DetailSource
import app.query.MerchantRemoteSource
import app.query.RecordSource
import app.query.SummarySource
import app.query.SyncSource
import app.query.TransactionSource
import app.remote.ItemLoader
import app.remote.RecordService
import app.repository2.AccountRepositoryImpl
import app.rolemenu.MenuConfigProvider
import app.ui.clicks.KeypadViewModel
import app.ui.state.BooleanCallbacks
import app.ui.state.FeaturesCallbacks
import app.ui.state.FlagsCallbacks
import app.ui.state.ListCallbacks
import collaborator.detail.ProfileRepository
import com.bumptech.glide.RequestManager
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.evdenor.manager.EvdeNorManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvalor.core_app.data.local.database.AppDatabase
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import compliance.ComplianceViewModel2
import compliance.store.CatalogStore
import events.AppsEventLogger
import features.newuser.click.NewClientViewModel
import features.newuser.click.NewUserSuccessViewModel
import features.newuser.click.NewUserViewModel
import image.SvgImageLoader
import login.DeepLinkRouter
import login.LoginPasswordViewModel
import onboarding3.OnBoardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import remoteconfig.FirebaseRemoteConfigRepository
import remoteconfig.RemoteConfigRepository
import settings.callbacks.ManagementsViewModel
import telrotia.FilterMovementsTypeViewModel
import kotlin.reflect.KClass

/**
 * The Koin graph that ComerciosApplication starts with [appKoinModules]: every singleton and view
 * model of the core modules (app/di, app/di2, app/modules) is resolved by its type.
 */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    /**
     * Read on every use rather than stored, so it always gives the current test application's
     * graph; GlobalContext.get throws if Koin was never started.
     */
    private val koin: Koin get() = GlobalContext.get()

    /**
     * Installed before any resolution, since singletons not created at start are built on their
     * first get, and any of them that uses the Android key store needs it in place by then.
     */
    @Before
    fun keystore() = FakeAndroidKeyStore.install()

    /** Resolves each type and returns the ones that failed, with the reason. */
    private fun unresolved(types: List<KClass<*>>): List<String> = types.mapNotNull { type ->
        runCatching { koin.get<Any>(type) }.exceptionOrNull()?.let { "${type.qualifiedName}: $it" }
    }

    @Test
    fun everySingletonResolvesOnceToTheCurrentClass() {
        // Interfaces and concrete classes alike; each needs a definition under exactly that type,
        // because Koin resolves by the requested class and doesn't search subtypes.
        val singletons = listOf(
            // app/di: analytics, app-events logger, remote config
            FirebaseAnalytics::class, FirebaseDynamicLinks::class, AnalyticsTracker::class,
            AppsEventLogger::class, FirebaseRemoteConfig::class,
            // app/di2: storage, remote sources, data sources and repositories
            SessionStore::class, AppDatabase::class, NotificationDao::class, QualificationDao::class,
            EstablishmentDao::class, EstablishmentQueryDao::class, CatalogStore::class,
            MerchantRemoteSource::class, SummarySource::class, RecordSource::class, CatalogSource::class,
            TransactionSource::class, DetailSource::class, SyncSource::class, RecordService::class,
            ItemLoader::class, ApiClient::class, AuthInterceptor::class, HttpCache::class,
            ApiResponseParser::class, ApiRequestFactory::class, FeedbackDataSource::class,
            ErrorMapper::class, ConfigStore::class, NotificationSyncService::class, TokenStore::class,
            TermsAcceptanceService::class, ComplianceQualificationService::class,
            ZenroVioQualificationService::class, SelvaLinQualificationService::class,
            NewRegisterService::class, CollaboratorStatusService::class, AccountRepository::class,
            ChangePasswordRepository::class, CommerceRepository::class, CyveRioRepository::class,
            EstablishmentRepository::class, FeatureRepository::class, FeedbackRepository::class,
            NotificationRepository::class, LabelProvider::class, IdProvider::class,
            NewRegisterRepository::class, CollaboratorListRepository::class,
            app.remote.SessionRepository::class, app.api.account.CollaboratorService::class,
            app.data.remote.CollaboratorRepository::class,
            RemoteConfigRepository::class, ProfileRepository::class, SettingsStore::class,
            // app/modules: AppsFlyer, Glide, push, callbacks, role menu, deep links
            AppsFlyerManager::class, RequestManager::class, SvgImageLoader::class,
            EvdeNorManager::class, PushSetup::class, BooleanCallbacks::class, ListCallbacks::class,
            FlagsCallbacks::class, FeaturesCallbacks::class, MenuConfigProvider::class,
            DeepLinkParser::class,
            // app/di/compliance: the compliance and catalog data layer
            app.remote.ProfileService::class, app.remote.RemoteGateway::class, app.remote.DetailsRepository::class,
            app.api.account.ComplianceService::class, app.api.account.CatalogService::class,
            app.data.remote.ComplianceRepository::class, app.data.remote.CatalogRepository::class,
            compliance3.ComplianceProviderFactory::class,
        )
        // Compared with an empty list so that a failure prints every unresolved type with its
        // exception, not just the first.
        assertEquals(emptyList<String>(), unresolved(singletons))

        // One shared instance per type.
        assertSame(koin.get<SessionStore>(), koin.get<SessionStore>())
        // assertSame holds only for single definitions; a factory would return two distinct
        // objects here.
        assertSame(koin.get<AccountRepository>(), koin.get<AccountRepository>())
        // The bindings that no module used to make.
        assertTrue(koin.get<AccountRepository>() is AccountRepositoryImpl)
        // Checks the concrete classes behind these interfaces, which resolution alone would not
        // reveal.
        assertTrue(koin.get<RemoteConfigRepository>() is FirebaseRemoteConfigRepository)
        assertTrue(koin.get<AnalyticsTracker>() is FirebaseAnalyticsTracker)
        // The remote config carries the in-app defaults of res/xml/remote_config_details.xml.
        assertEquals("86", koin.get<FirebaseRemoteConfig>().getValue("min_version_android").asString())
    }

    @Test
    fun everyViewModelResolvesAnewEachTime() {
        // Each view model is resolved with no parameters, so any that needs injected parameters
        // shows up as unresolved.
        val viewModels = listOf(
            // app/modules: the shared view models
            EstablishmentSelectionViewModel::class, EstablishmentsViewModel::class,
            KeypadViewModel::class, CountdownViewModel::class, DayRangeViewModel::class,
            SetUpViewModel::class, cyverio.CyveRioViewModel::class, FilterMovementsTypeViewModel::class,
            FilterViewModel::class, NotificationsViewModel::class, MonthRangeViewModel::class,
            FeedbackSurveyViewModel::class, RenlaRelViewModel::class, DeepLinkViewModel::class,
            ChangePasswordViewModel::class, app.establishment.filter.CyveRioViewModel::class,
            // app/di: login, onboarding, new user, settings, managements, charge back, compliance
            OnBoardingViewModel::class, LoginPasswordViewModel::class,
            login2.EmailConfirmationViewModel::class, login2.LoginViewModel::class,
            login.LoginViewModel::class, DeepLinkRouter::class, NewClientViewModel::class,
            SettingViewModel::class, ChargeBackDetailsViewModel::class, NewUserViewModel::class,
            NewUserCompletedViewModel::class, NewUserSuccessViewModel::class,
            ManagementsViewModel::class, ComplianceViewModel2::class,
            // compliance: my information, its edit form, shareholders, documents
            app.compliance.settings.InformationSettingsViewModel::class, compliance.ComplianceViewModel::class,
            compliance2.ComplianceViewModel::class, app.compliance.shareholders.ComplianceViewModel::class,
            app.compliance.shareholders.ShareholderAddressViewModel::class,
            app.compliance.shareholders.ShareholderEditViewModel::class, compliance.DniCaptureViewModel::class,
            compliance.DocumentUploadViewModel::class, compliance.upload.ComplianceViewModel::class,
            app.collaborators.CollaboratorsViewModel::class, collaborator.detail.CollaboratorDetailViewModel::class,
        )
        // Resolving a factory builds a fresh instance, so this constructs every view model once
        // and fails if any constructor throws.
        assertEquals(emptyList<String>(), unresolved(viewModels))

        // View models are factories: each request builds a new one.
        assertNotSame(koin.get<login.LoginViewModel>(), koin.get<login.LoginViewModel>())
    }
}
