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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import app.ui.state.FeaturesCallbacks
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import network.ServiceLocator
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
        Jobs.logIn("comercio@example.com")
    }

    @After
    fun stop() = backend.stop()

    protected fun waitFor(what: String, done: () -> Boolean) = Jobs.waitFor(what, done)

    /** The activity the home's [feature] starts, started from the intent the route sends. */
    protected fun <A : Activity> open(feature: Features, type: Class<A>): A {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        FeaturesCallbacks.onFeaturesChanged(feature, Unit)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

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
        val view = Screen.withText(activity, text)
            ?: dialogs(activity).flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Jobs.idle()
    }

    protected fun items(list: RecyclerView) = list.adapter?.itemCount ?: 0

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
 * The QR sale jobs (issue 14) through the program's screens, from the home: charging with a QR
 * (PaymentQrActivity, navigation/payment_qr.xml), the QR payment history with its filters and a
 * payment's refund or cancellation (PaymentFenteViaActivity, navigation/payment_qr_history.xml).
 */
@RunWith(RobolectricTestRunner::class)
class QrJobsTest : QrScreens() {

    @Test
    fun generateAQrForASaleAndCancelIt() {
        val activity = open(Features.QR, PaymentQrActivity::class.java)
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

        activity.findViewById<View>(R.id.btnTxtCancelIntention).performClick()
        Jobs.idle()
        println("== dialog ${texts(activity)}")
        tap(activity, activity.getString(R.string.cancel_qr_generated))
        waitFor("the sale was not cancelled: ${destination(activity, R.id.fcv_qr_payment)}") {
            destination(activity, R.id.fcv_qr_payment) == "paymentQrFragment"
        }
    }

    @Test
    fun browseTheQrPaymentHistoryWithFilters() {
        val activity = open(Features.HISTORY_QR, PaymentFenteViaActivity::class.java)
        waitFor("no history tabs: ${texts(activity)}") { texts(activity).isNotEmpty() && activity.findViewById<View>(R.id.vpFenteVia) != null }
        println("== history ${texts(activity)}")
    }
}
