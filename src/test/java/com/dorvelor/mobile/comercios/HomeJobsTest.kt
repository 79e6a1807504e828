package com.dorvelor.mobile.comercios

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.rolemenu.MenuConfigProvider
import app.state.LoginAction
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.dashboard.LandingActivity
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dorvelor.mobile.comercios.testing.Jobs
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.base.ServiceResult
import java.time.Duration

/**
 * The home's jobs (issue 8) on the backend stand-in, after logging in through the login view model,
 * through the home's own screens: LandingActivity as the program starts it once the login has left
 * its session (the landing graph res/navigation/landing.xml, the bottom tabs of the user's role),
 * its main_home tab (DashboardFragment) and the destinations the dashboard opens (projections, last
 * liquidation details, notifications, the main filter).
 */
abstract class HomeJobs {

    protected lateinit var backend: Backend
    protected val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        // Firebase Sessions' lifecycle client has no bound service under Robolectric: its
        // background failure would make Crashlytics end the JVM (README); only that one is ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    @After
    fun stop() = backend.stop()

    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /**
     * A background failure is reported by the test instead of ending the JVM (Firebase's and
     * AppsFlyer's own threads fail under Robolectric and are left out).
     */
    protected fun collectUncaught() {
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase") || it.className.startsWith("com.appsflyer") }) uncaught += e
        }
    }

    @After
    fun reportUncaught() {
        uncaught.firstOrNull()?.let { throw AssertionError("uncaught in the background", it) }
    }

    /** Runs the main looper (and the network) until [done] or fails with [what]. */
    protected fun waitFor(what: String, done: () -> Boolean) = Jobs.waitFor(what, done)

    protected lateinit var host: LandingActivity

    /** Logs in on screen from the launcher (Jobs.logInOnScreen); [host] is the home it starts. */
    protected fun logIn(email: String, commerce: String = "Panadería La Espiga") {
        host = Jobs.logInOnScreen(email, commerce)
    }

    protected fun texts() = Screen.texts(host)

    /** Waits until the dashboard of the home the login started shows [shown]. */
    protected fun openHome(shown: String) {
        waitFor("the dashboard never showed $shown: ${runCatching { texts() }.getOrNull()}") {
            texts().any { it.contains(shown) }
        }
    }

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
        fun tabs(): List<String> {
            val menu = host.findViewById<BottomNavigationView>(R.id.bnv_landing).menu
            return (0 until menu.size()).map { context.resources.getResourceEntryName(menu.getItem(it).itemId) }
        }
        logIn("comercio@example.com")
        assertEquals(listOf("main_home", "home_balance", "home_transfer", "settings"), tabs())
        assertTrue(config().showSettings() && !config().showReports())
        // The balance tab opens from the bar.
        host.findViewById<View>(R.id.home_balance).performClick()
        waitFor("no balance tab: ${destination()}") { destination() == "balanceFragment" }
        // A collaborator keeps the same tabs, with reports instead of settings and users.
        logIn("cajero@example.com")
        assertEquals(listOf("main_home", "home_balance", "home_transfer", "settings"), tabs())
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

    /** Taps the row or header holding [text] (its first parent with a click listener). */
    private fun tapRow(text: String) {
        var view: View = Screen.withText(host, text) ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Opens the main filter from the dashboard's header, runs [choose] and applies it. */
    private fun filter(choose: () -> Unit = {}) {
        host.findViewById<View>(R.id.header_establishment).performClick()
        waitFor("no main filter: ${texts()}") { destination() == "mainFilterFragment" && texts().contains("Marca") }
        choose()
        tap("Aplicar")
        waitFor("the filter did not close") { destination() == "dashboardFragment" }
    }

    @Test
    fun theMainFilterNarrowsTheWholeDashboardAndShowsItsCount() {
        logIn("comercio@example.com")
        openHome("Última liquidación")
        tap("Ocultar montos")
        // Applied with nothing selected: every establishment counts and the badge stays hidden.
        filter()
        waitFor("no unfiltered dashboard: ${texts()}") {
            texts().any { it.startsWith("Última liquidación") && it.contains("19.000") } && texts().any { it.contains("VISA") }
        }
        assertEquals(View.GONE, host.findViewById<View>(R.id.txt_filter_count).visibility)
        // The Mastercard brand (establishment 1002 only).
        filter {
            tapRow("Marca")
            waitFor("no brands: ${texts()}") { texts().any { it.equals("Mastercard", ignoreCase = true) } }
            tapRow(texts().first { it.equals("Mastercard", ignoreCase = true) })
        }
        waitFor("no filtered dashboard: ${texts()}") {
            host.findViewById<android.widget.TextView>(R.id.txt_filter_count).let { it.visibility == View.VISIBLE && it.text == "1" } &&
                texts().any { it.startsWith("Última liquidación") && it.contains("4.750") }
        }
        // Only establishment 1002's movements remain.
        waitFor("other establishments' movements: ${texts()}") { texts().none { it.contains("VISA") } && texts().any { it.contains("MASTERCARD") } }
        // Cleared, then only establishment 1001 picked on the establishments' own screen (the badge
        // counts sale method, brand and bank only).
        filter {
            waitFor("no clear button: ${texts()}") { texts().contains("Limpiar filtros") }
            tap("Limpiar filtros")
            tapRow("Establecimiento")
            waitFor("no establishments: ${texts()}") { destination() == "mainFilterEstablishmentFragment" && texts().contains("1002") }
            tapRow("1002")
            tap("1 seleccionados")
            waitFor("the establishments did not close") { destination() == "mainFilterFragment" && texts().contains("Marca") }
        }
        waitFor("not narrowed to 1001: ${texts()}") {
            texts().any { it.startsWith("Última liquidación") && it.contains("14.250") } &&
                texts().any { it.contains("VISA") } && texts().none { it.contains("MASTERCARD") }
        }
    }
}
