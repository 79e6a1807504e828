package com.dorvelor.mobile.comercios

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.establishment.filter.BrandSelectionCoroutine
import app.establishment.filter.CyveRioViewModel
import app.establishment.filter.FilterLoadCoroutine
import app.establishment.filter.refreshEstablishments
import kotlinx.coroutines.launch
import login.LoginStartupLoader
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.rolemenu.MenuConfigProvider
import app.state.LoginAction
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.DashboardViewModel
import databinding.ActivityLandingBinding
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dorvelor.mobile.comercios.testing.Jobs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.base.ServiceResult
import java.time.Duration

/**
 * The home's jobs (issue 8) on the backend stand-in, after logging in through the login view model,
 * through the home's own screens: the landing graph (res/navigation/landing.xml) in the landing
 * layout, its main_home tab (DashboardFragment) and the destinations the dashboard opens
 * (projections, last liquidation details, notifications).
 *
 * LandingActivity itself is still out of the build (README keep-out list: it shows MessageDialog,
 * which hands its clicks to the shared dispatchers); [HomeHost] hosts the same layout and graph and
 * puts the dashboard in its initial state as LandingActivity.onCreate does.
 */
abstract class HomeJobs {

    /** activity_landing with its landing graph, as LandingActivity sets it up. */
    class HomeHost : BaseActivity<ActivityLandingBinding>() {
        override fun createBinding() = ActivityLandingBinding.inflate(layoutInflater)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Comercios)
            super.onCreate(savedInstanceState)
            getViewModel<DashboardViewModel>().dashboardLoadState()
        }
    }

    protected lateinit var backend: Backend
    protected val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        homeDefinitions()
        // Firebase Sessions' lifecycle client has no bound service under Robolectric: its
        // background failure would make Crashlytics end the JVM (README); only that one is ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    /**
     * The home's Koin definitions while DialogModule (dashboard, balance and movements view models)
     * and app/di3's modules (the dashboard data with the balance and movements services) wait for
     * the balance and movements view models: the same definitions, loaded only when missing.
     */
    private fun homeDefinitions() {
        val koin = GlobalContext.get()
        if (runCatching { koin.get<api.DashboardApi>() }.isFailure) loadKoinModules(module {
            single<app.preferences.AppPreferences>(definition = app.di3.ContextDefinition)
            single<app.access.CatalogApi>(definition = app.di3.CatalogApiDefinition)
            single<app.api.dashboard.DashboardService>(definition = app.di3.DashboardServiceDefinition)
            single<api.DashboardApi>(definition = app.di3.DashboardApiDefinition)
        })
        if (runCatching { koin.get<projection.ui.ProjectionsViewModel>() }.isFailure) loadKoinModules(module {
            val dialog = com.melvalor.core_app.dialogs.DataDialogInfo(
                title = com.melvalor.core_app.dialogs.TextDialog(textColor = R.color.neutral_text_strong, textAppearance = R.style.TextAppearance_text_preset_8_bold)
            )
            viewModel { DashboardViewModel(dialog, get(), get(), get(), get(), get(), get(), get(), get(), get()) }
            viewModel { projection.ui.ProjectionsViewModel(get(), get()) }
            viewModel { dashboard.liquidation2.LiquidationDetailsViewModel(get()) }
        })
    }

    @After
    fun stop() = backend.stop()

    /** Runs the main looper (and the network) until [done] or fails with [what]. */
    protected fun waitFor(what: String, done: () -> Boolean) = Jobs.waitFor(what, done)

    protected fun logIn(email: String) {
        val viewModel = Jobs.logIn(email)
        // What the login screen runs next: the CUIT's establishments and qualifications.
        val startup = viewModel.viewModelScope.launch { with(LoginStartupLoader(email, viewModel)) { load() } }
        waitFor("the establishments were not loaded") { startup.isCompleted }
    }

    protected lateinit var host: HomeHost

    protected fun texts() = Screen.texts(host)

    /** Opens the home and waits until the dashboard shows [shown]. */
    protected fun openHome(shown: String) {
        host = Robolectric.buildActivity(HomeHost::class.java).setup().get()
        waitFor("the dashboard never showed $shown: ${runCatching { texts() }.getOrNull()}") {
            texts().any { it.contains(shown) }
        }
    }

    protected fun current(): Fragment =
        (host.supportFragmentManager.findFragmentById(R.id.fcv_landing) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    protected fun destination() = context.resources.getResourceEntryName(
        (host.supportFragmentManager.findFragmentById(R.id.fcv_landing) as NavHostFragment)
            .navController.currentDestination!!.id
    )

    protected fun tap(text: String) {
        val view = Screen.withText(host, text) ?: Screen.texts(host).let { all ->
            throw AssertionError("no \"$text\" in $all")
        }
        view.performClick()
    }

    protected fun tapRowStartingWith(prefix: String) {
        val row = texts().first { it.startsWith(prefix) }
        tap(row)
    }

}

/** Job 11: the dashboard after logging in, and the bottom menu of each role. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobsTest : HomeJobs() {

    @Test
    fun theDashboardShowsEveryCardOfTheAdminAndTheUnfilteredHeader() {
        logIn("comercio@example.com")
        openHome("Última liquidación")
        waitFor("no last movements: ${texts()}") { texts().any { it.contains("VISA") } }
        // Amounts start hidden; the toggle shows them.
        tap("Ocultar montos")
        waitFor("amounts still hidden: ${texts()}") { texts().none { it.contains("****") } }
        val shown = texts()
        assertTrue(shown.toString(), "CUIT 30712345678" in shown)
        // Nothing selected in the main filter: every establishment of the CUIT counts, and the
        // filter badge stays hidden.
        assertEquals(View.GONE, host.findViewById<View>(R.id.txt_filter_count).visibility)
        // Last liquidation 3 days ago: 15000 + 5000 gross, 14250 + 4750 net.
        assertTrue(shown.toString(), shown.any { it.startsWith("Última liquidación") && it.contains("19.000") })
        // With an early-payment offer the early-payment card takes the next liquidation's place.
        assertTrue(shown.toString(), "Adelantá tus cobros" in shown && shown.none { it.startsWith("Próxima liquidación") })
        assertTrue(shown.toString(), shown.containsAll(listOf("Cobrar con link", "Cobrar con QR")))
        // The three newest movements of both establishments (not the other CUIT's 999), financial services, carousel.
        assertEquals(shown.toString(), 3, shown.count { it.contains("VISA") || it.contains("MASTERCARD") || it.contains(" QR ") })
        assertTrue(shown.toString(), shown.none { it.contains("999") })
        assertTrue(shown.toString(), "Pedí un préstamo en minutos" in shown)
        assertTrue(shown.toString(), "Cobrá con QR" in shown)
        // One unread notification of the two: the bell's badge.
        waitFor("no notification badge") { host.findViewById<View>(R.id.txt_notification_count).visibility == View.VISIBLE }
        assertEquals("1", host.findViewById<android.widget.TextView>(R.id.txt_notification_count).text.toString())
    }

    @Test
    fun bottomMenuDependsOnTheRole() {
        fun config() = GlobalContext.get().get<MenuConfigProvider>().getMenuConfig()
        fun items(): List<String> {
            val menu = PopupMenu(context, null).menu
            MenuInflater(context).inflate(config().getMenuResId(), menu)
            return (0 until menu.size()).map { context.resources.getResourceEntryName(menu.getItem(it).itemId) }
        }
        logIn("comercio@example.com")
        assertEquals(listOf("main_home", "home_balance", "home_transfer", "settings"), items())
        assertTrue(config().showSettings() && !config().showReports())
        // A collaborator keeps the same tabs, with reports instead of settings and users.
        logIn("cajero@example.com")
        assertEquals(listOf("main_home", "home_balance", "home_transfer", "settings"), items())
        assertTrue(!config().showSettings() && !config().showUsers() && config().showReports())
    }
}

/** Jobs 12 and 13: the next liquidation's projection and the last liquidation's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeProjectionJobsTest : HomeJobs() {

    @Test
    fun theNextLiquidationCardOpensTheProjectionAndTheLastOneItsDetails() {
        // Without an early-payment offer the dashboard shows the next liquidation's card.
        backend.store.first("qualifications") { it.get("cuit").asString == "30712345678" }.addProperty("offer", false)
        logIn("comercio@example.com")
        openHome("Próxima liquidación")
        tapRowStartingWith("Próxima liquidación")
        waitFor("no projections: ${texts()}") { destination() == "projectionsFragment" && texts().any { it.contains("22.800") } }
        // The days to come, by month, with their amounts (22800, 6650 and 8550 net).
        assertTrue(texts().toString(), "Proyección de pagos futuros" in texts())

        host.onBackPressedDispatcher.onBackPressed()
        waitFor("no dashboard again") { destination() == "dashboardFragment" && texts().any { it.startsWith("Última liquidación") } }
        tapRowStartingWith("Última liquidación")
        waitFor("no liquidation details: ${texts()}") { destination() == "dashboardLiquidationDetailsFragment" && texts().any { it.startsWith("Monto bruto") } }
        val details = texts()
        assertTrue(details.toString(), details.any { it.startsWith("Monto bruto") && it.contains("20.000") })
        assertTrue(details.toString(), details.any { it.startsWith("Monto neto") && it.contains("19.000") })
    }
}

/** Job 15: the notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeNotificationJobsTest : HomeJobs() {

    @Test
    fun theBellOpensTheNotificationsAndOpeningOneMarksItRead() {
        logIn("comercio@example.com")
        openHome("Última liquidación")
        host.findViewById<View>(R.id.btn_notification).performClick()
        waitFor("no notifications: ${texts()}") { destination() == "notificationFragment" && texts().contains("Liquidación acreditada") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Nuevo contracargo", "Hoy")))
        // The whole row opens the notification.
        var row: View = Screen.withText(host, "Se acreditó tu liquidación del día")!!
        while (row.id != R.id.view_item) row = row.parent as View
        row.performClick()
        waitFor("not marked read on the backend") {
            backend.store.first("notifications") { it.get("notification_id").asInt == 1 }.get("read").asBoolean
        }
    }
}

/** Job 14: the main filter and its count badge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFilterJobsTest : HomeJobs() {

    @Test
    fun theMainFilterNarrowsTheWholeDashboardAndShowsItsCount() {
        logIn("comercio@example.com")
        openHome("Última liquidación")
        assertEquals(View.GONE, host.findViewById<View>(R.id.txt_filter_count).visibility)
        // The main filter's steps (its screen waits for the shared click dispatcher): load the
        // CUIT's establishments, choose the Mastercard brand (establishment 1002) and apply.
        val filter = GlobalContext.get().get<CyveRioViewModel>()
        val steps = filter.viewModelScope.launch {
            FilterLoadCoroutine(filter)(this)
            BrandSelectionCoroutine(filter, listOf("MASTERCARD"))()
            filter.refreshEstablishments()
        }
        waitFor("the filter was not applied") { steps.isCompleted }
        assertEquals(1, filter.count)
        // What the filter screen hands back when it closes: the dashboard reloads.
        current().parentFragmentManager.setFragmentResult("COUNT_FILTER", bundleOf("COUNT_FILTER" to filter.count))
        tap("Ocultar montos")
        waitFor("no filtered dashboard: ${texts()}") {
            host.findViewById<android.widget.TextView>(R.id.txt_filter_count).let { it.visibility == View.VISIBLE && it.text == "1" } &&
                texts().any { it.startsWith("Última liquidación") && it.contains("4.750") }
        }
        // Only establishment 1002's movements remain.
        waitFor("other establishments' movements: ${texts()}") { texts().none { it.contains("VISA") } && texts().any { it.contains("MASTERCARD") } }
    }
}
