package com.dorvelor.mobile.comercios

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import com.google.android.material.textfield.TextInputEditText
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Registering a new merchant user from the launcher on the backend stand-in: the
 * login screen's "Registrate" link opens the client-type choice (newClientFragment); a non-client
 * goes to the web sign-up, a client goes on to the step pager (NewUserFragment: CUIT,
 * establishment, bank, e-mail and password) and ends on the success or the failure screen. The
 * success screen's Continue goes back to the login screen, where the new user logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegisterJobTest {

    companion object {
        /** A client of the stand-in's seed with no user yet: establishments 3001/3002, bank 011 (Banco Nación). */
        private const val CUIT = "30755512340"
        private const val EMAIL = "nuevo@tornillo.example"
        private const val PASSWORD = "Alta2468!"
    }

    private lateinit var backend: Backend
    private lateinit var activity: SplashActivity
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        // An error thrown in a screen's coroutine reaches the uncaught-exception handler, whose
        // crash reporter would end the test JVM: keep it to fail the test instead.
        // (Firebase Sessions' own background errors under Robolectric are left aside.)
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == Looper.getMainLooper().thread) crashes += e }
    }

    private val crashes = mutableListOf<Throwable>()

    @After
    fun stop() {
        backend.stop()
        crashes.firstOrNull()?.let { throw AssertionError("uncaught: $it", it) }
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun destination() =
        context.resources.getResourceEntryName(activity.navController.currentDestination!!.id)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The launcher's login screen, then its "Registrate" link, then [choice] and Continue on the client-type screen. */
    private fun fromTheLoginChoose(choice: Int) {
        GlobalContext.get().get<SessionStore>().setOnBoardingLoginCompleted()
        activity = Robolectric.buildActivity(
            SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        idle(4000)
        assertEquals("loginFragment", destination())
        val register = view<TextView>(R.id.tvRegister)
        (register.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(register) }
        idle(1000)
        assertEquals("newClientFragment", destination())
        // No option chosen yet: Continue stays off.
        assertFalse(view<Button>(R.id.btnContinue).isEnabled)
        view<View>(choice).performClick()
        // The button ignores taps less than 600 ms apart.
        idle(1000)
        view<Button>(R.id.btnContinue).performClick()
        idle(1000)
    }

    /** The step page the pager shows. */
    private fun page(): View {
        val pager = view<ViewPager2>(R.id.vpStep)
        val list = pager.getChildAt(0) as RecyclerView
        return list.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    /** Types [text] into the shown step's field, then taps its Continue and waits for the next page. */
    private fun fillStep(text: String) {
        val step = view<ViewPager2>(R.id.vpStep).currentItem
        page().findViewById<EditText>(R.id.input_new_user).setText(text)
        continueStep()
        Jobs.waitFor("no step after $step (${destination()})") {
            destination() != "newUserFragment" || view<ViewPager2>(R.id.vpStep).currentItem > step
        }
    }

    private fun continueStep() {
        val next = page().findViewById<Button>(R.id.btn_continue)
        assertTrue(next.isEnabled)
        next.performClick()
    }

    /** Picks [bank] on the bank step and continues. */
    private fun chooseBank(bank: String) {
        val rows = page().findViewById<RecyclerView>(R.id.rv_items)
        idle(100)
        val at = (rows.adapter as app.newuser.SingleSelectionAdapter).items.indexOf(bank)
        rows.scrollToPosition(at)
        idle(100)
        // A neighbour on screen is tapped first: choosing the bank takes its check away.
        val other = listOf(at + 1, at - 1).first { rows.findViewHolderForAdapterPosition(it) != null }
        fun box(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.CheckBox>(R.id.itemNewUser)
        rows.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        idle(100)
        rows.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        idle(100)
        assertTrue(box(at).isChecked)
        assertFalse(box(other).isChecked)
        val step = view<ViewPager2>(R.id.vpStep).currentItem
        continueStep()
        Jobs.waitFor("no step after the bank (${destination()})") {
            destination() != "newUserFragment" || view<ViewPager2>(R.id.vpStep).currentItem > step
        }
    }

    @Test
    fun aNonClientIsSentFromTheLoginToTheWebSignUp() {
        fromTheLoginChoose(R.id.cvNotClient)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertTrue(web.data.toString().contains("adhesioncomercio"))
    }

    @Test
    fun aClientRegistersThroughTheStepsToTheSuccessScreenThenLogsIn() {
        fromTheLoginChoose(R.id.cvAlreadyClient)
        assertEquals("newUserFragment", destination())
        // The CUIT step left empty: its Continue stays off.
        assertFalse(page().findViewById<Button>(R.id.btn_continue).isEnabled)
        fillStep(CUIT)
        fillStep("3001")
        chooseBank("Banco Nación")

        // The e-mail and password step left empty: Continue stays off, and no user is created.
        val mail = page()
        assertFalse(mail.findViewById<Button>(R.id.btn_continue).isEnabled)
        mail.findViewById<EditText>(R.id.inputLoginUserEmail).setText(EMAIL)
        assertFalse(mail.findViewById<Button>(R.id.btn_continue).isEnabled)
        assertNull(backend.store.first("users") { it.get("cuit").asString == CUIT })
        mail.findViewById<EditText>(R.id.inputRegisterPass).setText(PASSWORD)
        continueStep()
        Jobs.waitFor("no success screen (${destination()})") { destination() == "fragmentNewUserSuccess" }
        idle(500)
        assertTrue(view<TextView>(R.id.tvNewUserContent).text.contains(EMAIL))
        assertNotNull(Screen.withText(activity, view<Button>(R.id.btnContinue).text.toString()))

        // Continue leads to the login screen, where the new user logs in and reaches the home.
        idle(1000)
        view<Button>(R.id.btnContinue).performClick()
        idle(1000)
        assertEquals(R.id.loginFragment, activity.navController.currentDestination?.id)
        view<TextInputEditText>(R.id.inputLoginUser).setText(EMAIL)
        view<TextInputEditText>(R.id.inputLoginPass).setText(PASSWORD)
        view<Button>(R.id.btnLogin).performClick()
        var home: Intent? = null
        Jobs.waitFor("the home was not started") {
            home = shadowOf(activity).nextStartedActivity
            home != null
        }
        assertEquals("com.melvalor.home.di.dashboard.LandingActivity", home!!.component!!.className)
        assertEquals(CUIT, GlobalContext.get().get<SessionStore>().getCuit())
    }

    @Test
    fun aBankNotOfTheClientsAccountEndsOnTheFailureScreen() {
        fromTheLoginChoose(R.id.cvAlreadyClient)
        fillStep(CUIT)
        fillStep("3002")
        chooseBank("Banco Galicia")
        Jobs.waitFor("no failure screen (${destination()})") { destination() == "fragmentNewUserFailed" }
        idle(500)
        assertTrue(view<TextView>(R.id.tvNewUserErrorTitle).text.isNotEmpty())
        assertNull(backend.store.first("users") { it.get("cuit").asString == CUIT })
    }

    @Test
    fun aCuitThatIsNoClientShowsTheErrorOverTheCuitStep() {
        fromTheLoginChoose(R.id.cvAlreadyClient)
        page().findViewById<EditText>(R.id.input_new_user).setText("20999999990")
        continueStep()
        Jobs.waitFor("no error state") { view<View>(R.id.stateView).isShown }
        assertNotNull(Screen.withText(activity, context.getString(R.string.service_error_message)))
        assertEquals(0, view<ViewPager2>(R.id.vpStep).currentItem)
    }
}
