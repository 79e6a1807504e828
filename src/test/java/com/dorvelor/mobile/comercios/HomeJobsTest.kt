/*
 * Runs the home screens against a local Backend on a 360x640 dp screen after an on-screen login.
 * HomeJobs holds the per-test lifecycle and helpers. start installs the fake key store, starts the
 * backend and filters the default uncaught-exception handler. logIn sets host, which every later
 * helper reads, so it has to run first; texts, tap, destination and started then read or act on
 * that activity, and waits go through Jobs. Each subclass covers one area: the dashboard and role
 * menus, the projection and liquidation details, the notifications and the main filter.
 */
package com.dorvelor.mobile.comercios

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.rolemenu.MenuConfigProvider
import app.rolemenu.OperatorMenuConfig
import app.state.LoginAction
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_financial.ZenroVioActivity
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkActivity
import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import com.melvalor.home.di.dashboard.LandingActivity
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The home's jobs on the backend stand-in, after logging in through the login view model,
 * through the home's own screens: LandingActivity as the program starts it once the login has left
 * its session (the landing graph res/navigation/landing.xml, the bottom tabs of the user's role),
 * its main_home tab (DashboardFragment) and the destinations the dashboard opens (projections, last
 * liquidation details, notifications, the main filter).
 */
abstract class HomeJobs {

    /**
     * Set by start before each test and stopped after it; tests use its store both to set data up
     * and to check what the app sent.
     */
    protected lateinit var backend: Backend
    /**
     * The application context, used to turn resource ids into entry names.
     */
    protected val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Installed before anything in the app can touch the Android key store during login.
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        // A fresh backend for each test on the fixed default port; stop after each test frees it
        // for the next one.
        backend = Backend.start(Backend.DEFAULT_PORT)
        // Firebase Sessions' lifecycle client has no bound service under Robolectric, and AppsFlyer's
        // background start (the settings tab's) fails without its optional classes: their failures
        // would make Crashlytics end the JVM (README); only those are ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is kept and called for every failure whose stack has no frame from
        // those two packages; ?. skips forwarding when there was no default handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    @After
    fun stop() = backend.stop()

    /**
     * Synchronized because background threads add to it through the uncaught-exception handler
     * while the test thread reads it.
     */
    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    /**
     * A background failure is reported by the test instead of ending the JVM (Firebase's and
     * AppsFlyer's own threads fail under Robolectric and are left out).
     */
    protected fun collectUncaught() {
        // Replaces the handler that start installed, so failures stop reaching the previous one;
        // this filter also ignores all of Firebase, not only its sessions package.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase") || it.className.startsWith("com.appsflyer") }) uncaught += e
        }
    }

    @After
    fun reportUncaught() {
        // Fails the test afterwards, with the first background failure as the cause; the list
        // stays empty, and this does nothing, when collectUncaught was never called.
        uncaught.firstOrNull()?.let { throw AssertionError("uncaught in the background", it) }
    }

    /** Runs the main looper (and the network) until [done] or fails with [what]. */
    protected fun waitFor(what: String, done: () -> Boolean) = Jobs.waitFor(what, done)

    /**
     * Unset until logIn; any helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var host: LandingActivity

    /** Logs in on screen from the launcher (Jobs.logInOnScreen); [host] is the home it starts. */
    protected fun logIn(email: String, commerce: String = "Panadería La Espiga") {
        // Calling logIn again replaces host with the new home, so later helpers read the newest
        // activity.
        host = Jobs.logInOnScreen(email, commerce)
    }

    protected fun texts() = Screen.texts(host)

    /** Waits until the dashboard of the home the login started shows [shown]. */
    protected fun openHome(shown: String) {
        // The message is built once, when the wait starts; runCatching keeps it from throwing when
        // the texts can't be read yet and prints null instead.
        waitFor("the dashboard never showed $shown: ${runCatching { texts() }.getOrNull()}") {
            // A substring match: any text that contains shown counts, not only an exact one.
            texts().any { it.contains(shown) }
        }
    }

    /**
     * The resource entry name of the landing nav host's current destination, such as
     * dashboardFragment; !! throws if there is no current destination.
     */
    protected fun destination() = context.resources.getResourceEntryName(
        (host.supportFragmentManager.findFragmentById(R.id.fcv_landing) as NavHostFragment)
            .navController.currentDestination!!.id
    )

    protected fun tap(text: String) {
        // When no view shows text, the failure lists every text on screen instead of returning
        // quietly.
        val view = Screen.withText(host, text) ?: Screen.texts(host).let { all ->
            throw AssertionError("no \"$text\" in $all")
        }
        // performClick runs the view's click listener directly, with no touch events.
        view.performClick()
    }

    protected fun tapRowStartingWith(prefix: String) {
        // first throws NoSuchElementException when no text has the prefix; otherwise the full text
        // it found is tapped.
        val row = texts().first { it.startsWith(prefix) }
        tap(row)
    }

    /**
     * Created on first use with the decor view's size at that moment, and later size changes
     * aren't picked up; createBitmap throws while width or height is 0, so drawing has to wait
     * until the window is laid out.
     */
    private val frame by lazy { host.window.decorView.run { Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) } }

    /**
     * Draws the home's window once, as a device's display does every frame: the "+" menu's
     * MotionLayout moves between its states as it is drawn.
     */
    protected fun drawFrame() = host.window.decorView.draw(frame)

    /** The activity the last tap started (as the program started it), or null. */
    protected fun started(): Intent? {
        // Idling first lets the tap's work run until the activity start is recorded.
        Jobs.idle()
        // nextStartedActivity removes the intent it returns, so each call sees the next start, and
        // null once none is left.
        return shadowOf(host).nextStartedActivity
    }

    /** What the dashboard shows every time it is shown: the header, the amounts box and the shortcuts. */
    protected fun assertHeaderAndShortcuts() {
        waitFor("no header, box or shortcuts: ${texts()}") {
            // Exact texts, all of which must be present together.
            texts().containsAll(listOf("CUIT 30712345678", "Ocultar montos", "Cobrar con link", "Cobrar con QR"))
        }
    }

}

/** The dashboard after logging in, and the bottom menu of each role. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobsTest : HomeJobs() {

    @Test
    fun theDashboardShowsEveryCardOfTheAdminAndTheUnfilteredHeader() {
        logIn("comercio@example.com")
        // The last-liquidation card is the first sign that the dashboard has loaded.
        openHome("Última liquidación")
        // Movements arrive separately from the card, so they get their own wait.
        waitFor("no last movements: ${texts()}") { texts().any { it.contains("VISA") } }
        // Amounts start hidden; the toggle shows them.
        tap("Ocultar montos")
        // Hidden amounts are masked with ****, so their absence means the toggle took effect.
        waitFor("amounts still hidden: ${texts()}") { texts().none { it.contains("****") } }
        // A single snapshot read after the amounts appear; every assertion below checks that same
        // list.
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
        // The badge is awaited apart from the snapshot; its text is the single unread count.
        assertEquals("1", host.findViewById<android.widget.TextView>(R.id.txt_notification_count).text.toString())
    }

    @Test
    fun bottomMenuDependsOnTheRole() {
        // Resolved and queried again on every call, so it reflects whoever is logged in at that
        // moment.
        fun config() = GlobalContext.get().get<MenuConfigProvider>().getMenuConfig()
        fun tabs(): List<String> {
            // Turns each menu item id into its resource name, in the bar's order.
            val menu = host.findViewById<BottomNavigationView>(R.id.bnv_landing).menu
            return (0 until menu.size()).map { context.resources.getResourceEntryName(menu.getItem(it).itemId) }
        }
        logIn("comercio@example.com")
        // An admin's four tabs, in this order.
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

    @Test
    fun theDashboardsRowsOpenWhatTheyRouteTo() {
        logIn("comercio@example.com")
        openHome("Adelantá tus cobros")
        waitFor("no financial services or carousel: ${texts()}") { texts().containsAll(listOf("Pedí un préstamo en minutos", "Cobrá con QR")) }
        // The early-payment card opens the early payments.
        tap("Adelantá tus cobros")
        // started consumes each recorded start, so every check below sees only the activity its
        // own tap opened.
        assertEquals(ZenroVioActivity::class.java.name, started()?.component?.className)
        // A financial service with an external reference opens its page.
        tap("Pedí un préstamo en minutos")
        val page = started()
        // An external reference opens as a VIEW intent that carries the page's address.
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals("https://merchants.example/prestamos", page?.dataString)
        // A carousel image with a local reference opens its feature (QRC: a sale with QR).
        tap("Cobrá con QR")
        assertEquals(PaymentQrActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun thePlusMenuShowsTheSaleActionsAndEachOpensItsFeature() {
        logIn("comercio@example.com")
        openHome("Cobrar con QR")
        val menu = host.findViewById<RecyclerView>(R.id.rv_fabs)
        /** The button of the shown "+" menu's action [title]. */
        fun action(title: String): View? {
            // Draws first so the MotionLayout advances before visibility is read.
            drawFrame()
            // Null while the menu is hidden; otherwise it finds the row whose tv_qr label equals
            // title and returns that row's fab_qr button.
            return if (!menu.isShown) null else (0 until menu.childCount).map { menu.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_qr).text == title }?.findViewById(R.id.fab_qr)
        }
        host.findViewById<View>(R.id.fab_more).performClick()
        // Each poll draws a frame, which moves the menu toward its open state.
        waitFor("no actions in the + menu") { action("Cobrar con link") != null && action("Cobrar con QR") != null }
        // !! throws if the action went away between the wait and the tap.
        action("Cobrar con QR")!!.performClick()
        assertEquals(PaymentQrActivity::class.java.name, started()?.component?.className)
        // The tap closed the menu; opened again, its link action.
        waitFor("the + menu did not close") { action("Cobrar con QR") == null }
        // The menu is reopened before the link action can be looked for.
        host.findViewById<View>(R.id.fab_more).performClick()
        waitFor("no link action in the + menu") { action("Cobrar con link") != null }
        action("Cobrar con link")!!.performClick()
        assertEquals(PaymentLinkActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun aSalesOnlyCollaboratorSeesItsHomeWithoutThePlusMenuAndReachesItsSettings() {
        // Its token's permissions lack part of the operator-sale set: role collaborator_sales.
        logIn("ventas@example.com")
        // The reduced permissions map to the operator menu configuration.
        assertTrue(GlobalContext.get().get<MenuConfigProvider>().getMenuConfig() is OperatorMenuConfig)
        openHome("CUIT 30712345678")
        assertTrue(texts().toString(), texts().containsAll(listOf("Cobrar con link", "Cobrar con QR")))
        // No bell, no amounts box and no "+" menu.
        assertFalse(host.findViewById<View>(R.id.btn_notification).isShown)
        assertFalse(host.findViewById<View>(R.id.btn_obfuscated_amount).isShown)
        // Draws on each poll, since the + button only disappears once the MotionLayout has been
        // drawn into its state.
        waitFor("the + still shows") { drawFrame(); !host.findViewById<View>(R.id.fab_more).isShown }
        // Its sale shortcut opens the sale with QR.
        tap("Cobrar con QR")
        assertEquals(PaymentQrActivity::class.java.name, started()?.component?.className)
        // The settings tab: the operator's list (paper rolls, close session), still without the "+".
        host.findViewById<View>(R.id.settings).performClick()
        waitFor("no operator settings: ${texts()}") { texts().containsAll(listOf("Pedido de rollos de papel", "Cerrar sesión")) }
        // The managements entry is absent from the operator's list.
        assertTrue(texts().toString(), "Gestiones" !in texts())
        // Drawn once more so the + button's visibility reflects the settings tab.
        drawFrame()
        assertFalse(host.findViewById<View>(R.id.fab_more).isShown)
    }
}

/** The next liquidation's projection and the last liquidation's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeProjectionJobsTest : HomeJobs() {

    @Test
    fun theNextLiquidationCardOpensTheProjectionAndTheLastOneItsDetails() {
        // Without an early-payment offer the dashboard shows the next liquidation's card.
        backend.store.first("qualifications") { it.get("cuit").asString == "30712345678" }.addProperty("offer", false)
        // Logs in only after the store change, so the app reads the qualification without the
        // offer.
        logIn("comercio@example.com")
        openHome("Próxima liquidación")
        // Taps the card by the start of its text, whatever amount follows it.
        tapRowStartingWith("Próxima liquidación")
        // Destination and amount together: the projection must be both open and loaded.
        waitFor("no projections: ${texts()}") { destination() == "projectionsFragment" && texts().any { it.contains("22.800") } }
        // The days to come, by month, with their amounts (22800, 6650 and 8550 net).
        assertTrue(texts().toString(), "Proyección de pagos futuros" in texts())

        // Back pops the projection off the landing graph.
        host.onBackPressedDispatcher.onBackPressed()
        waitFor("no dashboard again") { destination() == "dashboardFragment" && texts().any { it.startsWith("Última liquidación") } }
        // Back on the dashboard: its header, amounts box and shortcuts again.
        assertHeaderAndShortcuts()
        tapRowStartingWith("Última liquidación")
        waitFor("no liquidation details: ${texts()}") { destination() == "dashboardLiquidationDetailsFragment" && texts().any { it.startsWith("Monto bruto") } }
        // A single snapshot for the detail checks below.
        val details = texts()
        assertTrue(details.toString(), details.any { it.startsWith("Monto bruto") && it.contains("20.000") })
        // 20.000 − 600 − 400 = 19.000, the same net that the dashboard card shows.
        assertTrue(details.toString(), details.any { it.startsWith("Monto neto") && it.contains("19.000") })
        // The rows add up: 20.000 gross less 600 of service cost and 400 of taxes.
        assertTrue(details.toString(), details.any { it.startsWith("Costo de servicio") && it.contains("600") })
        assertTrue(details.toString(), details.any { it.startsWith("Impuestos") && it.contains("400") })
    }
}

/** The notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeNotificationJobsTest : HomeJobs() {

    @Test
    fun theBellOpensTheNotificationsAndOpeningOneMarksItRead() {
        logIn("comercio@example.com")
        openHome("Última liquidación")
        val badge = host.findViewById<TextView>(R.id.txt_notification_count)
        // isShown needs the badge and all its ancestors to be visible; its text is the one unread
        // notification out of two.
        waitFor("no notification badge") { badge.isShown && badge.text == "1" }
        host.findViewById<View>(R.id.btn_notification).performClick()
        // Waits for the list destination and the first notification's title together.
        waitFor("no notifications: ${texts()}") { destination() == "notificationFragment" && texts().contains("Liquidación acreditada") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Nuevo contracargo", "Hoy")))
        // The whole row opens the notification.
        var row: View = Screen.withText(host, "Se acreditó tu liquidación del día")!!
        // Climbs from the text to the row's view_item ancestor, which holds the click; if no
        // ancestor has that id, the cast fails at the view root.
        while (row.id != R.id.view_item) row = row.parent as View
        row.performClick()
        // Checked on the backend: notification 1's read flag flips once the app reports the open.
        waitFor("not marked read on the backend") {
            backend.store.first("notifications") { it.get("notification_id").asInt == 1 }.get("read").asBoolean
        }
        // Back on the dashboard: its header, box and shortcuts, and no unread notification left.
        host.onBackPressedDispatcher.onBackPressed()
        waitFor("no dashboard again") { destination() == "dashboardFragment" }
        assertHeaderAndShortcuts()
        // Polls until the badge no longer shows.
        waitFor("the badge still shows ${host.findViewById<TextView>(R.id.txt_notification_count).text}") {
            !host.findViewById<View>(R.id.txt_notification_count).isShown
        }
    }
}

/** The main filter and its count badge. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFilterJobsTest : HomeJobs() {

    /** Taps the row or header holding [text] (its first parent with a click listener). */
    private fun tapRow(text: String) {
        // When nothing shows text, the failure lists the screen's texts.
        var view: View = Screen.withText(host, text) ?: throw AssertionError("no \"$text\" in ${texts()}")
        // Climbs to the first ancestor with a click listener; a text with none above it ends in a
        // failed cast at the view root.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Opens the main filter from the dashboard's header, runs [choose] and applies it. */
    private fun filter(choose: () -> Unit = {}) {
        host.findViewById<View>(R.id.header_establishment).performClick()
        // The Marca row shows that the filter's screen has loaded.
        waitFor("no main filter: ${texts()}") { destination() == "mainFilterFragment" && texts().contains("Marca") }
        // Runs inside the filter, before Aplicar applies it.
        choose()
        tap("Aplicar")
        waitFor("the filter did not close") { destination() == "dashboardFragment" }
    }

    @Test
    fun theMainFilterNarrowsTheWholeDashboardAndShowsItsCount() {
        logIn("comercio@example.com")
        openHome("Última liquidación")
        // Shows the amounts so the filtered totals can be read.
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
            // Brand names are matched ignoring case.
            waitFor("no brands: ${texts()}") { texts().any { it.equals("Mastercard", ignoreCase = true) } }
            // The text is tapped exactly as found, with its own casing.
            tapRow(texts().first { it.equals("Mastercard", ignoreCase = true) })
        }
        // Badge 1 for the brand, and the last liquidation drops to 1002's 4.750 out of the 19.000.
        waitFor("no filtered dashboard: ${texts()}") {
            host.findViewById<android.widget.TextView>(R.id.txt_filter_count).let { it.visibility == View.VISIBLE && it.text == "1" } &&
                texts().any { it.startsWith("Última liquidación") && it.contains("4.750") }
        }
        // Only establishment 1002's movements remain.
        waitFor("other establishments' movements: ${texts()}") { texts().none { it.contains("VISA") } && texts().any { it.contains("MASTERCARD") } }
        // Cleared, then only establishment 1001 picked on the establishments' own screen (the badge
        // counts sale method, brand and bank only).
        filter {
            // The clear button can appear after the filter does, so it is awaited.
            waitFor("no clear button: ${texts()}") { texts().contains("Limpiar filtros") }
            tap("Limpiar filtros")
            tapRow("Establecimiento")
            waitFor("no establishments: ${texts()}") { destination() == "mainFilterEstablishmentFragment" && texts().contains("1002") }
            // Tapping 1002 leaves one establishment chosen, as the button's count shows; the
            // dashboard below is expected to narrow to 1001.
            tapRow("1002")
            tap("1 seleccionados")
            waitFor("the establishments did not close") { destination() == "mainFilterFragment" && texts().contains("Marca") }
        }
        // 14.250 is 1001's share of the 19.000 net, shown with its VISA movements and none of
        // 1002's Mastercard ones.
        waitFor("not narrowed to 1001: ${texts()}") {
            texts().any { it.startsWith("Última liquidación") && it.contains("14.250") } &&
                texts().any { it.contains("VISA") } && texts().none { it.contains("MASTERCARD") }
        }
    }
}
