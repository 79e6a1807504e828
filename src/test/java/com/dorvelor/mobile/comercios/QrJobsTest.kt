package com.dorvelor.mobile.comercios

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrTransactions.QrTransactionsFragment
import network.ServiceLocator
import qr.QrTransactionAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Steps the QR screen tests share: log in, open a QR feature as the home does (its QR button and
 * Settings' items call FeaturesCallbacks, which SplashActivity routes through the login graph to
 * the feature's activity), read and tap what the screens show, on the backend stand-in.
 */
abstract class QrScreens {

    protected lateinit var backend: Backend
    protected val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        // Firebase Sessions' lifecycle client has no bound service under Robolectric, and AppsFlyer's
        // background sending (of the screens' analytics events) fails without its optional classes:
        // their failures would make Crashlytics end the JVM (README); only those are ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
                error.printStackTrace()
                crashlytics?.uncaughtException(thread, error)
            }
        }
        home = Jobs.logInOnScreen("comercio@example.com")
    }

    /** The home that the login on screen started. */
    protected lateinit var home: LandingActivity

    @After
    fun stop() = backend.stop()

    protected fun waitFor(what: String, done: () -> Boolean) = Jobs.waitFor(what, done)

    /** Taps [text] on [screen] (a settings row, a menu item, a dashboard row) and builds the activity the route starts. */
    protected fun <A : Activity> open(screen: AppCompatActivity, text: String, type: Class<A>): A {
        waitFor("no \"$text\" in ${texts(screen)}") { Screen.withText(screen, text) != null }
        tap(screen, text)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The settings tab of the home, then its row [item]. */
    protected fun <A : Activity> openFromSettings(item: String, type: Class<A>): A {
        home.findViewById<View>(R.id.settings).performClick()
        return open(home, item, type)
    }

    /** Settings' management menu ("Gestiones"), then its [item]. */
    protected fun <A : Activity> openFromManagements(item: String, type: Class<A>): A =
        open(openFromSettings("Gestiones", ManagementsActivity::class.java), item, type)

    protected fun destination(activity: AppCompatActivity, hostId: Int): String =
        context.resources.getResourceEntryName(
            (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController.currentDestination!!.id
        )

    protected fun current(activity: AppCompatActivity, hostId: Int): Fragment =
        (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Texts shown on the screen and in its open dialogs. */
    protected fun texts(activity: AppCompatActivity): List<String> =
        Screen.texts(activity) + dialogs(activity).flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun dialogs(activity: AppCompatActivity): List<View> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView ?: it.view }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the shown view (or dialog button) with [text]. */
    protected fun tap(activity: AppCompatActivity, text: String) {
        // An open dialog is on top of the screen: its views come first.
        val view = dialogs(activity).flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: Screen.withText(activity, text)
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        (generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        Jobs.idle()
    }

    protected fun items(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** Taps row [position] of [list] where the row listens for it. */
    protected fun tapRow(list: RecyclerView, position: Int) {
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("no row $position")
        (views(row).firstOrNull { it.hasOnClickListeners() } ?: row).performClick()
        Jobs.idle()
    }

    /** A payment arriving on the QR (the stand-in's own call, as a wallet would pay). */
    protected fun pay(staticQrId: String, body: String) {
        val token = GlobalContext.get().get<SessionStore>().getCredential()
        val request = Request.Builder().url(ServiceLocator.baseUrl + "api/test/product-qr/$staticQrId/payments")
            .header("Authorization", "bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(201, it.code) }
    }
}

/**
 * The QR sale jobs through the program's screens, from the home: charging with a QR
 * (PaymentQrActivity, navigation/payment_qr.xml), the QR payment history with its filters and a
 * payment's refund or cancellation (PaymentFenteViaActivity, navigation/payment_qr_history.xml).
 */
@RunWith(RobolectricTestRunner::class)
class QrJobsTest : QrScreens() {

    @Test
    fun generateQrsForSalesCancelOneAndSeeTheNextOnePaid() {
        val activity = open(home, "Cobrar con QR", PaymentQrActivity::class.java)
        val amount = activity.findViewById<EditText>(R.id.etAmount)
        val generate = activity.findViewById<View>(R.id.btnContinue)
        waitFor("the default QR was not shown: ${texts(activity)}") {
            activity.findViewById<TextView>(R.id.txtSelectedBranch).text.contains("Caja 1")
        }
        // An amount of zero gets no QR.
        amount.setText("0")
        assertFalse(generate.isEnabled)

        amount.setText("1500,50")
        generate.performClick()
        waitFor("no QR for the sale: ${texts(activity)}") {
            activity.findViewById<ImageView>(R.id.imgQr)?.drawable is BitmapDrawable
        }
        assertEquals("generatedQrPaymentFragment", destination(activity, R.id.fcv_qr_payment))
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("1.500,50") })
        // Cancelled: back to a new sale.

        // The button ignores taps within 600 ms of the last one (as a user's first tap comes later).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        activity.findViewById<View>(R.id.btnTxtCancelIntention).performClick()
        Jobs.idle()
        waitFor("no confirmation: ${texts(activity)}") { texts(activity).contains(activity.getString(R.string.ask_qr_cancel_transaction)) }
        tap(activity, activity.getString(R.string.cancel_qr_generated))
        waitFor("the sale was not cancelled: ${destination(activity, R.id.fcv_qr_payment)}") {
            destination(activity, R.id.fcv_qr_payment) == "paymentQrFragment"
        }
        val intention = backend.store.find("qr_intentions") { it.get("amount")?.asString?.toDoubleOrNull() == 1500.5 }.single()
        assertEquals("CANCELED", intention.get("status").asString)

        // The next sale's QR is paid (the stand-in's payment on its intention): checking its state shows the payment.
        waitFor("no new sale: ${texts(activity)}") { activity.findViewById<TextView>(R.id.txtSelectedBranch)?.text?.contains("Caja 1") == true }
        activity.findViewById<EditText>(R.id.etAmount).setText("1500,50")
        activity.findViewById<View>(R.id.btnContinue).performClick()
        waitFor("no QR for the next sale: ${texts(activity)}") { activity.findViewById<ImageView>(R.id.imgQr)?.drawable is BitmapDrawable }
        val paid = backend.store.find("qr_intentions") { it.get("status").asString == "AWAITING_PAYMENT" }.single()
        pay("QR-1", """{"intention_id": "${paid.get("id").asString}"}""")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        tap(activity, "Consultar estado")
        waitFor("the payment's state does not show: ${texts(activity)}") { texts(activity).contains("Pago aprobado") }
    }

    @Test
    fun backOnTheQrChargeLeavesIt() {
        val activity = open(home, "Cobrar con QR", PaymentQrActivity::class.java)
        waitFor("the default QR was not shown: ${texts(activity)}") {
            activity.findViewById<TextView>(R.id.txtSelectedBranch).text.contains("Caja 1")
        }
        activity.onBackPressed()
        Jobs.idle()
        assertTrue("the QR charge stays open", activity.isFinishing)
    }

    private fun transactions(activity: PaymentFenteViaActivity): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<QrTransactionsFragment>().first { it.view?.isShown == true }.requireView().findViewById(R.id.rvData)

    /** The history from Settings' "QR payment history", on its card payments tab. */
    private fun openTransactions(): PaymentFenteViaActivity {
        val activity = openFromSettings("Historial de pagos con QR", PaymentFenteViaActivity::class.java)
        waitFor("no history tabs: ${texts(activity)}") { texts(activity).contains("Pagos con tarjeta") }
        // The first tab ("Pagos con QR") lists the QR orders: the one paid on Caja 1's QR.
        waitFor("no QR orders: ${texts(activity)}") { texts(activity).contains("$ 1.200,00") }
        activity.findViewById<TabLayout>(R.id.tbFenteVia).getTabAt(1)!!.select()
        Jobs.idle()
        waitFor("no card payments: ${texts(activity)}") { runCatching { items(transactions(activity)) }.getOrDefault(0) == 3 }
        return activity
    }

    @Test
    fun browseTheQrPaymentHistoryAndFilterItByPaymentMethod() {
        val activity = openTransactions()
        activity.findViewById<View>(R.id.btnFilter).performClick()
        waitFor("no filters") { destination(activity, R.id.nvf_qr_payment) == "weldaNiaFragment" }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Filtros", "Integrador", "Terminal")))
        // The payment method field opens its multi-selector; Visa alone is chosen and applied.
        val rows = current(activity, R.id.nvf_qr_payment).requireView().findViewById<RecyclerView>(R.id.rvFilterList)
        rows.scrollToPosition(3)
        Jobs.idle()
        tapRow(rows, 3)
        waitFor("no payment method selector: ${texts(activity)}") { destination(activity, R.id.nvf_qr_payment) == "filterMultiSelectorFragment" }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Visa crédito", "Mastercard crédito")))
        tap(activity, "Visa crédito")
        current(activity, R.id.nvf_qr_payment).requireView().findViewById<Toolbar>(R.id.tblSelector).menu.performIdentifierAction(R.id.apply_filters, 0)
        Jobs.idle()
        waitFor("not back on the filters: ${texts(activity)}") { destination(activity, R.id.nvf_qr_payment) == "weldaNiaFragment" }
        current(activity, R.id.nvf_qr_payment).requireView().findViewById<Toolbar>(R.id.tblFilter).menu.performIdentifierAction(R.id.apply_filters, 0)
        Jobs.idle()
        // Back on the history, the filter counts as active (the badge beside "Filtrar") and the
        // card payments are loaded again with it: of the 3, only the Visa one stays.
        waitFor("the filter was not applied: ${texts(activity)}") {
            destination(activity, R.id.nvf_qr_payment) == "fenteViaFragment" && texts(activity).containsAll(listOf("Filtrar", "1"))
        }
        waitFor("the list was not narrowed to Visa") {
            runCatching { (transactions(activity).adapter as QrTransactionAdapter).items.map { it.paymentMethodId } }.getOrNull() == listOf(1)
        }
    }

    @Test
    fun theQrOrdersLoadTheirNextPageAtTheEndOfTheList() {
        // 20 more paid orders beside the seed's one: a page holds 20.
        val paid = backend.store.first("qr_payments") { it.get("id").asInt == 1 }
        repeat(20) { backend.store.insert("qr_payments", paid.deepCopy().apply { addProperty("id", 100 + it) }) }
        val activity = openFromSettings("Historial de pagos con QR", PaymentFenteViaActivity::class.java)
        fun orders(): RecyclerView = activity.supportFragmentManager.fragments.filterIsInstance<QrOnlineFragment>().first().requireView().findViewById(R.id.rv_data)
        waitFor("no first page") { runCatching { items(orders()) }.getOrDefault(0) >= 20 }
        val firstPage = items(orders())
        orders().scrollToPosition(firstPage - 1)
        Jobs.idle()
        waitFor("no next page: ${items(orders())}") { items(orders()) > firstPage }
    }

    @Test
    fun aRefundedQrPaymentShowsTheErrorIconNotThePendingOne() {
        val activity = openTransactions()
        val list = transactions(activity)
        // The seed's payment 3 was refunded.
        val refunded = (list.adapter as QrTransactionAdapter).items.indexOfFirst { it.status == "REFUNDED" }
        list.scrollToPosition(refunded)
        Jobs.idle()
        val icon = list.findViewHolderForAdapterPosition(refunded)!!.itemView.findViewById<ImageView>(R.id.imv_payment_history_status_icon)
        assertEquals(R.drawable.ic_qr_error, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun cancelAQrPaymentFromItsDetail() {
        val activity = openTransactions()
        tapRow(transactions(activity), 0)
        waitFor("no payment detail: ${texts(activity)}") { destination(activity, R.id.nvf_qr_payment) == "historyQrPaymentDetailsFragment" }
        waitFor("no detail rows: ${texts(activity)}") { texts(activity).contains("Anular pago") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("$ 850,50", "APROBADO", "**** 0002")))
        tap(activity, "Anular pago")
        waitFor("no refund screen") { destination(activity, R.id.nvf_qr_payment) == "paymentQrRefundFragment" }
        // Its channel is the one the detail names: the payment came from a physical terminal.
        waitFor("no channel: ${texts(activity)}") { "Terminal física" in texts(activity) }
        assertFalse(texts(activity).toString(), "Portal QR" in texts(activity))
        activity.findViewById<View>(R.id.btn_refund).performClick()
        waitFor("not refunded: ${texts(activity)}") { activity.findViewById<View>(R.id.qr_state).isShown }
        // A payment of an earlier day is given back (the stand-in refunds it).
        val payment = backend.store.find("qr_payments") { it.get("id").asString == "2" }.single()
        waitFor("the payment was not given back: $payment") { payment.get("status").asString == "REFUNDED" }
    }
}
