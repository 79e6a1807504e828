/*
 * Holds the state of the home dashboard. A startup job loads the menu role, remote feature flags,
 * the holidays value and two qualification flags. onSessionChanged waits for those loads, then
 * records analytics identifiers and hands off to the role's load steps in app.dashboard.flow. Each
 * load method fetches one part through dashboardRepository and replaces only that section of a
 * single DashboardSectionData with copy, so the sections build up in one LiveData. Taps enter
 * through onAction and leave as one-shot LiveDataEvent states, while observable delegates forward
 * analytics identifiers and the unread count only when their values change.
 */
package com.melvalor.home.di.dashboard

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.DashboardApi
import app.dashboard.flow.loadDashboardData
import app.dashboard.flow.loadEstablishmentData
import app.dashboard.flow.loadShortcutsData
import app.domain.repository.AccountRepository
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import app.domain.repository.FeatureRepository
import app.domain.repository.NotificationRepository
import app.rolemenu.AdminMenuConfig
import app.rolemenu.MenuConfig
import app.rolemenu.MenuConfigProvider
import app.rolemenu.OperatorMenuConfig
import app.dashboard.models.CarouselDashboardData
import app.dashboard.models.DateInterval
import app.dashboard.models.FinancialServicesData
import app.dashboard.models.LastLiquidationData
import app.dashboard.models.LastMovementsData
import balance.state.DashboardState
import balance.state.DashboardUiState
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.dashboard.NotificationGroupData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.dashboard.DashboardInfoData
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.melvalor.home.domain.entity.dashboard.ProjectionData
import com.dorvelor.mobile.comercios.R
import dashboard.financial.DashboardFinancialServices
import dashboard.liquidation.CardLiquidation
import dashboard.section.DashboardSectionData
import dashboard.section.PlaceholderSection
import app.domain.result.ApiError
import result.resultOrDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import remoteconfig.RemoteConfigRepository
import java.time.Instant
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Several repositories are internal, like the writable states below, so that code in the same
 * module can use them. The analytics tracker is passed to the base class and is also used directly
 * by the business-id delegate.
 */
class DashboardViewModel(
    dialogCompleteCompliance: DataDialogInfo,
    analytics: AnalyticsTracker,
    internal val dashboardRepository: DashboardApi,
    internal val establishmentsRepository: EstablishmentRepository,
    internal val qualificationRepository: FeatureRepository,
    internal val authenticationRepository: AccountRepository,
    private val notificationRepository: NotificationRepository,
    private val remoteConfigUseCase: RemoteConfigRepository,
    private val mainFilterRepository: CyveRioRepository,
    private val rolUserFactory: MenuConfigProvider
) : AnalyticsViewModel(analytics) {

    lateinit var rolUser: MenuConfig
    /**
     * Holds the startup jobs that onSessionChanged joins. It holds either the outer launch or its
     * child launches, and joining either waits for the loads, because a parent job completes only
     * after its children.
     */
    private var jobs: List<Job> = listOf()
    /**
     * Starts as "" but is overwritten with fetchToken's result, or with null when that fails. A
     * null value later stops the admin shortcuts and reports ErrorEmpty.
     */
    private var holidays: String? = ""
    /**
     * Filled once in init with four keys. Every read uses getOrDefault(…, true), so a key absent
     * from the map counts as enabled.
     */
    var featureFlags: Map<String, Boolean> = emptyMap()

    private val _countLiveData = MutableLiveData<Int>()
    val countLiveData: LiveData<Int> get() = _countLiveData

    private val _sessionLiveData = MutableLiveData<ServiceResult>()
    val sessionLiveData: LiveData<ServiceResult> get() = _sessionLiveData

    /**
     * Starts with a default DashboardSectionData so that the copy calls in each loader have a
     * value to copy. Each loader replaces only its own section and keeps the others.
     */
    private val _dashboardLiveData = MutableLiveData(DashboardSectionData())
    val dashboardLiveData: LiveData<DashboardSectionData> get() = _dashboardLiveData

    /** The writable dashboard and session states, for the load steps of app.dashboard.flow. */
    internal val mutableDashboardLiveData get() = _dashboardLiveData
    internal val mutableSessionLiveData get() = _sessionLiveData

    private val _eventLiveData = MutableLiveData<LiveDataEvent<DashboardState>>()
    val eventLiveData: LiveData<LiveDataEvent<DashboardState>> get() = _eventLiveData

    private val _alertLiveData = MutableLiveData<Any>()
    private val _notificationLiveData = MutableLiveData<LiveDataEvent<Boolean>>()
    val notificationLiveData: LiveData<LiveDataEvent<Boolean>> get() = _notificationLiveData

    /** The bell's state (NotificationData), apart from the session's, which the dashboard replays when shown again. */
    private val _notificationCountLiveData = MutableLiveData<ServiceResult>()
    val notificationCountLiveData: LiveData<ServiceResult> get() = _notificationCountLiveData

    private val _snackbarLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val snackbarLiveData: LiveData<LiveDataEvent<ServiceResult>> get() = _snackbarLiveData

    /**
     * Logs the "login" event only for a non-empty value that differs from the last one. For
     * example, "" to "A" logs, a second "A" does not, and "A" to "" does not. Reading the property
     * returns the stored string, which loadShortcuts passes on.
     */
    private var setTrackCuit by Delegates.observable("") { _, old, new ->
        if (new.isNotEmpty() && old != new) {
            logLegacyEvent(
                AnalyticsEvent.Event(
                    eventName = "login",
                    paramName = "idNegocio",
                    paramValue = new
                ),
                null
            )
        }
    }
    /**
     * Sets the analytics user id on the same change-only, non-empty rule as setTrackCuit.
     */
    private var setTrackIdBusiness by Delegates.observable("") { _, old, new ->
        if (new.isNotEmpty() && old != new) {
            analytics.setUserId(new)
        }
    }
    /**
     * Posts to the bell only when the count changes, so staying at the starting 0 posts nothing.
     * The notifications flag defaults to true when it is missing.
     */
    private var countNotification by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            _notificationCountLiveData.value = DashboardUiState.NotificationData(
                featureFlags.getOrDefault(
                    "notifications",
                    true
                ), new
            )
        }
    }

    @Keep
    enum class KeyActionDashboard(val key: Int) {
        LAST_LIQUIDATION(1),
        NEXT_LIQUIDATION(2),
        SHORTCUTS(3),
        PROJECTION(4),
        MOVEMENTS(5),
        EARLY_PAYMENT_CARD(6),
        ADS(7),
        FINANCIAL_SERVICES(8),
        LIQUIDATION(9),
        DAILY_LIQUIDATION(10),
        MONTHLY_LIQUIDATION(11)
    }

    /**
     * Set by the last startup job. In loadShortcuts it selects the early-payment card when true
     * and the next-liquidation card when false.
     */
    private var qualificationFlag: Boolean = false
    internal var zenroVioFlag: Boolean = false

    /** Whether the QR shortcut and the QR movements apply (the "zenroVio" qualification). */
    internal val isZenroVioAvailable get() = zenroVioFlag

    init {
        jobs = listOf(viewModelScope.launch {
            // rolUser is lateinit and set only here; onSessionChanged waits for this startup job
            // before reading it.
            rolUser = rolUserFactory.getMenuConfig()
            // Launched as its own job so that the qualification job below can join it alone, while
            // the other loads run in parallel.
            val flagsJob = launch {
                featureFlags = remoteConfigUseCase.getFeatureFlags(
                    listOf(
                        "notifications",
                        "zenroVio",
                        "generatePayment",
                        "tabGeneratePayment"
                    )
                )
            }
            jobs = listOf(
                launch { holidays = dashboardRepository.fetchToken().resultOrDefault<String?>(null) },
                flagsJob,
                launch { zenroVioFlag = qualificationRepository.hasPendingQualification() ?: true },
                launch {
                    // This job waits for the feature flags before reading the "zenroVio" flag.
                    flagsJob.join()
                    qualificationFlag = if (
                        featureFlags.getOrDefault("zenroVio", true) &&
                        rolUser.showUsers()
                    ) {
                        // A null answer is treated as disabled, unlike zenroVioFlag's null
                        // default.
                        qualificationRepository.isBiometricEnabled() ?: false
                    } else {
                        false
                    }
                }
            )
        })
    }

    fun onAdminUsersLoaded(success: Boolean, adminUsers: MenuConfig) {
        // Only an admin role that loaded successfully triggers the unread count; any other case
        // leaves the bell unchanged.
        if (success && adminUsers is AdminMenuConfig) {
            viewModelScope.launch {
                // Awaiting right after async makes this a plain sequential call. A failed fetch
                // yields null, so countNotification keeps its last value.
                async { notificationRepository.fetchNotifications() }.await()
                    .resultOrDefault<Pair<List<NotificationGroupData>, Boolean>?>(null)?.first?.let {
                        // Number of unread notifications across all groups
                        countNotification = it.flatMap { it.notifications }.count { !it.isRead }
                    }
            }
        }
    }

    /** Puts the home in its initial state; the dashboard then starts its loads. */
    fun dashboardLoadState() {
        _sessionLiveData.value = DashboardUiState.Initial
    }

    /** The "+" menu's payment link: the dashboard opens the payment-button feature. */
    fun onPaymentLinkSelected() {
        _eventLiveData.value = LiveDataEvent(DashboardState.FinancialServicesLink(nextFeatures = Features.PAYMENT_BUTTON))
    }

    /**
     * A tap on a dashboard row, by its [KeyActionDashboard] key (a shortcut by its icon) with the
     * row's [data]: posts the one-shot state that the dashboard's NavigationObserver routes.
     */
    fun onAction(key: Int, data: Any?) {
        val state = when (key) {
            KeyActionDashboard.LAST_LIQUIDATION.key -> (data as? DashboardData)?.let { DashboardState.DetailsLiquidation(it) }
            // Prefers the projection details already loaded into the dashboard. Only when they are
            // missing or empty does it use the tapped data, keeping just its ProjectionData
            // elements: a list [ProjectionData, "x"] gives one item.
            KeyActionDashboard.NEXT_LIQUIDATION.key, KeyActionDashboard.PROJECTION.key -> DashboardState.Projections(
                _dashboardLiveData.value?.projectionDetailsSection?.takeIf { it.isNotEmpty() }
                    ?: (data as? List<*>).orEmpty().filterIsInstance<ProjectionData>()
            )
            KeyActionDashboard.EARLY_PAYMENT_CARD.key -> data?.let { DashboardState.EarlyPayments(it) }
            KeyActionDashboard.MOVEMENTS.key -> data?.let { DashboardState.Movements(it) }
            KeyActionDashboard.LIQUIDATION.key -> data?.let { DashboardState.Liquidation(it) }
            // A local reference names a feature by its acronym; any other is a web address.
            KeyActionDashboard.ADS.key -> (data as? CarouselDashboardData)?.run {
                if (hasLocalReference) DashboardState.CarouselLink(nextFeatures = Features.getFeatures(hyperText))
                else DashboardState.CarouselLink(linkText = hyperText)
            }
            KeyActionDashboard.FINANCIAL_SERVICES.key -> (data as? DashboardFinancialServices)?.run {
                if (isExternalLink) DashboardState.FinancialServicesLink(linkText = action)
                else DashboardState.FinancialServicesLink(nextFeatures = Features.getFeatures(action))
            }
            // The QR and pay-button shortcuts are matched by drawable id in the same Int space as
            // the row keys.
            R.drawable.ic_qr, R.drawable.ic_qr_sale -> DashboardState.Empty
            R.drawable.ic_pay_button, R.drawable.ic_pay_button_sale -> DashboardState.Failed
            else -> null
        }
        // An unknown key, a failed cast or null data yields null here, so no event is posted.
        state?.let { _eventLiveData.value = LiveDataEvent(it) }
    }

    /** The amount toggle: keeps the choice and shows or hides every dashboard amount. */
    fun onAmountsHidden(hidden: Boolean) {
        viewModelScope.launch {
            // The amounts are shown or hidden only after this suspend call returns.
            dashboardRepository.setNotificationsEnabled(hidden)
            _dashboardLiveData.value = _dashboardLiveData.value?.copy(isObfuscated = hidden)
        }
    }

    /** The main filter's count of chosen establishments, brands, banks and sale methods (the header badge). */
    fun loadFilterCount() {
        viewModelScope.launch { _countLiveData.value = mainFilterRepository.getFilterCount() }
    }

    suspend fun loadSummary() {
        // A failed update falls back to an empty list, which the predicate marks as the empty
        // carousel section.
        dashboardRepository.updateDashboard().resultOrDefault(emptyList<CarouselDashboardData>()).let {
            _dashboardLiveData.value = _dashboardLiveData.value?.copy(
                carouselSection = it.toSection { it.isEmpty() }
            )
        }
    }

    suspend fun loadShortcuts(data: DashboardInfoData) {
        // The last-liquidation card is always first; the second card depends on qualificationFlag.
        val cards = mutableListOf(
            data.lastPayment.run {
                CardLiquidation(
                    idKey = KeyActionDashboard.LAST_LIQUIDATION.key,
                    icon = R.drawable.ic_home_last_liquidation,
                    title = R.string.home_liquidation_last_title,
                    date = formatPaymentDate(),
                    subTitle = R.string.home_liquidation_last_sub_title,
                    amount = netPayment,
                    labelCTA = R.string.home_cta_label_last_liquidation,
                    data = this
                )
            }
        )
        val quantity = dashboardRepository.countFailedAttempts(setTrackCuit)
        if (qualificationFlag) {
            // The early-payment card appears only with at most three failed attempts: 3 adds it, 4
            // leaves just the last-liquidation card.
            if (quantity <= 3) {
                cards.add(
                    CardLiquidation(
                        idKey = KeyActionDashboard.EARLY_PAYMENT_CARD.key
                    )
                )
            }
        } else {
            cards.add(
                data.nextPayment.run {
                    CardLiquidation(
                        idKey = KeyActionDashboard.NEXT_LIQUIDATION.key,
                        icon = R.drawable.ic_home_next_liquidation,
                        title = R.string.home_liquidation_next_title,
                        date = formatPaymentDate(),
                        subTitle = R.string.home_liquidation_last_sub_title,
                        amount = netPayment,
                        labelCTA = R.string.home_cta_label_next_liquidation,
                        data = data.projection
                            .filter { it.date >= Instant.now().epochSecond }
                            .take(18)
                            .map { it.toProjectionItem() }
                    )
                }
            )
        }
        _dashboardLiveData.value = _dashboardLiveData.value?.copy(
            cardSection = cards.toSection { false }
        )
    }

    fun onSessionChanged(active: Boolean) {
        if (!active) {
            // An inactive session ends at Success without loading anything.
            _sessionLiveData.value = ServiceResult.Success
            return
        }
        _sessionLiveData.value = ServiceResult.Initial
        viewModelScope.launch {
            // Wait for the startup loads (holidays, flags) before using their results
            jobs.joinAll()
            val establishment = establishmentsRepository.getEstablishmentCount()
            // No establishments means no dashboard loads; the notification event tells the screen
            // to handle that case instead.
            if (establishment == 0) {
                _notificationLiveData.value = LiveDataEvent(true)
            } else {
                // Set before loading, so the delegates log identifiers once per new value and
                // loadShortcuts reads the current setTrackCuit.
                setTrackIdBusiness = authenticationRepository.getDeviceId().orEmpty()
                setTrackCuit = authenticationRepository.getAccessToken().orEmpty()
                loadDashboardData()
                // A role that is neither admin nor operator gets only loadDashboardData.
                when (rolUser) {
                    is AdminMenuConfig -> {
                        holidays?.let {
                            loadShortcutsData(rolUser, it)
                        } ?: run {
                            _sessionLiveData.value = ServiceResult.ErrorEmpty(ApiError())
                        }
                    }

                    is OperatorMenuConfig -> {
                        loadEstablishmentData(rolUser as OperatorMenuConfig)
                    }
                }
            }
        }
    }

    suspend fun loadFinancialServices() {
        dashboardRepository.saveCredentials().resultOrDefault(emptyList<FinancialServicesData>()).let { items ->
            if (items.isNotEmpty()) {
                items.map {
                    DashboardFinancialServices(
                        KeyActionDashboard.FINANCIAL_SERVICES.key,
                        it.icon,
                        it.description,
                        it.nextAction,
                        it.isExternalLink
                    )
                }.let {
                    _dashboardLiveData.value?.copy(
                        financialSection = it.toSection { false }
                    )
                }
            } else {
                _dashboardLiveData.value?.copy(
                    financialSection = PlaceholderSection
                )
            }
        }.let {
            _dashboardLiveData.value = it
        }
    }

    suspend fun loadAds(
        deviceToken: String,
        version: String,
        dateInterval: DateInterval,
        isGrouped: Boolean
    ) {
        // The arguments go in a different order than this method receives them: token, interval,
        // then version.
        dashboardRepository.registerDevice(
            deviceToken,
            dateInterval,
            version
        ).resultOrDefault<LastLiquidationData?>(null).let {
            _dashboardLiveData.value = _dashboardLiveData.value?.copy(
                isObfuscated = isGrouped,
                lastLiquidationCardSection = it.toSection {
                    // Only a present but empty list counts as empty. A null result evaluates null
                    // == true, which is false, so it is not marked empty.
                    it?.lastLiquidationListData?.isEmpty() == true
                }
            )
        }
    }

    suspend fun loadMovements(token: String, resolveDolars: Boolean) {
        dashboardRepository.updateAccount(token, resolveDolars).resultOrDefault<List<LastMovementsData>?>(null).let {
            _dashboardLiveData.value = _dashboardLiveData.value?.copy(
                lastMovementsSection = it.toSection { it?.isEmpty() == true }
            )
        }
    }

    companion object

}
