/*
 * Drives the app's start under Robolectric against a Backend started once per class on its default
 * port. SplashActivity is launched with the launcher intent or with a VIEW link, and the login
 * graph's current destination is read by its resource entry name. Session state goes through the
 * SessionStore held by the running Koin context, and loggedIn fills it with a login a chosen
 * number of days old. reached runs a step, advances the main looper's clock and names the
 * destination, so the splash timing and the session expiry are checked in fake time. The link
 * tests log in through the screens and then build the started activity themselves to see where the
 * link leads.
 */
package com.dorvelor.mobile.comercios

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkActivity
import com.melvalor.home.di.dashboard.LandingActivity
import deeplink.DialogDeepLinkRefuseRol
import deeplink.DialogDeepLinkWeb
import com.dorvelor.mobile.comercios.testing.Screen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.time.Instant

/**
 * The start, from the launcher as the program starts it (ComerciosApplication, SplashActivity and
 * the login graph), on the backend stand-in: launching and routing the session, the
 * onboarding slides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    /**
     * One backend serves every test of the class: it is started before the first test and stopped
     * after the last, which frees the port.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start(Backend.DEFAULT_PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * The application context, used for the launcher intent, string lookups and resource entry
     * names.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Looked up on every access instead of stored, so it always comes from the Koin context that
     * is running when the step executes.
     */
    private val session: SessionStore get() = GlobalContext.get().get()

    @Before
    fun keystore() {
        // Installed before each test's launch, so the keystore is in place when the app starts.
        FakeAndroidKeyStore.install()
        // Firebase Sessions has no bound service under Robolectric once an activity of an earlier
        // test class finished (README), and AppsFlyer's background start fails without its optional classes: only those are kept from Crashlytics.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is kept and still receives every other uncaught error, so real
        // crashes are not hidden. Only errors with a frame from one of the two named packages are
        // dropped.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
                // The safe call covers the case where no default handler was set.
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    private lateinit var activity: SplashActivity

    /**
     * Builds the activity from the package's launcher intent, as the launcher starts it, and
     * replaces the field so later reads see the newest activity.
     */
    private fun launch() {
        activity = Robolectric.buildActivity(
            SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
    }

    /** Runs [step] (a launch, a tap), lets [seconds] pass and names the login-graph destination shown. */
    private fun reached(seconds: Long, step: () -> Unit = {}): String {
        step()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return shown()
    }

    /**
     * The current destination's id becomes its resource entry name, so tests compare against graph
     * ids such as "loginFragment". The !! fails if the graph has no current destination.
     */
    private fun shown() = context.resources.getResourceEntryName(activity.navController.currentDestination!!.id)

    /**
     * Stores a session, a user id and a login time daysAgo days before now, and marks the
     * onboarding done. With 6 days the next start keeps the user, and with 8 it wipes the session,
     * as the second test shows.
     */
    private fun loggedIn(daysAgo: Long) = session.run {
        saveSession("ana@comercio.example", "token", "admin")
        setUserId("user-1")
        saveLoginSession(Instant.now().minus(Duration.ofDays(daysAgo)).toEpochMilli(), 90)
        setOnBoardingLoginCompleted()
    }

    @Test
    fun firstStartShowsTheSplashForThreeSecondsThenTheOnboarding() {
        // The libraries' background threads move Robolectric's clock on too (SystemClock.sleep), so
        // the splash's time is read off that clock, not counted from the test's own steps.
        val launched = SystemClock.uptimeMillis()
        launch()
        var steps = 0
        // Polls in 100 ms steps of fake time, at most 40 times (about 4 seconds), while the splash
        // is still shown. The elapsed check then proves the splash held for at least 3000 ms.
        while (shown() == "splashFragment" && steps++ < 40) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Elapsed time is measured on SystemClock, which includes any time the libraries' threads
        // advanced.
        assertTrue(SystemClock.uptimeMillis() - launched >= 3000)
        assertEquals("appOnBoardingFragment", shown())
        assertTrue(Screen.texts(activity).contains(context.getString(R.string.slide_one_title)))
    }

    @Test
    fun aReturningUserGoesToThePasswordLoginAndASessionIdleForOverSevenDaysIsWiped() {
        // Six days idle is inside the limit, so the launch routes to the password login and keeps
        // the stored user id.
        loggedIn(daysAgo = 6)
        assertEquals("loginPasswordFragment", reached(4) { launch() })
        assertEquals("user-1", session.getUserId())
        // The password login screen itself, with its "use another account" way out.
        assertTrue(activity.findViewById<TextView>(R.id.btnAnotherAccount).isShown)

        // Eight days idle, with the same launch path: it lands on the full login, and the user id
        // and credential are cleared.
        loggedIn(daysAgo = 8)
        assertEquals("loginFragment", reached(1) { launch() })
        assertNull(session.getUserId())
        assertEquals("", session.getCredential())
    }

    @Test
    fun theOnboardingSlidesLeadOnToTheLoginAndAreShownOnce() {
        // With no session, a first start ends on the onboarding; 4 seconds of fake time covers the
        // 3-second splash.
        assertEquals("appOnBoardingFragment", reached(4) { launch() })
        val next = activity.findViewById<TextView>(R.id.tvOnboardingOptionsNext)
        val skip = activity.findViewById<TextView>(R.id.tvOnboardingOptionsSkip)
        val titles = listOf(
            R.string.slide_one_title, R.string.slide_two_title, R.string.slide_three_title,
            R.string.slide_four_title, R.string.slide_five_title
        ).map(context::getString)

        // On each of the five pages exactly one slide title is shown, and it is that page's title.
        // On pages 0 to 3, skip is visible and next moves on; the last page is checked below.
        titles.forEachIndexed { page, title ->
            assertEquals(title, Screen.texts(activity).single { it in titles })
            if (page < titles.lastIndex) {
                assertTrue(skip.isShown)
                reached(1) { next.performClick() }
            }
        }
        // On the last slide, next carries the closing label and skip is hidden.
        assertEquals(context.getString(R.string.slide_last_button), next.text.toString())
        assertFalse(skip.isShown)

        // The final next leaves the slides for the login and records that the onboarding was seen.
        assertEquals("loginFragment", reached(1) { next.performClick() })
        // Shown once: the next start goes from the splash straight to the login.
        assertEquals("loginFragment", reached(4) { launch() })
    }

    @Test
    fun skipLeavesTheSlidesForTheLogin() {
        assertEquals("appOnBoardingFragment", reached(4) { launch() })

        assertEquals("loginFragment", reached(1) { activity.findViewById<TextView>(R.id.tvOnboardingOptionsSkip).performClick() })
    }

    /** Opens a link to the feature [tabs] as the system hands it to the app, logs the cashier in on screen and returns what the login starts. */
    private fun linkOpenedAfterTheLogin(tabs: String): Intent {
        // The link's params query holds JSON that names the feature in tabs, with an empty screens
        // list, encoded as a single query value.
        val link = Uri.parse("https://comercios.example/app?params=" + Uri.encode("{\"tabs\":\"$tabs\",\"screens\":[]}"))
        activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // A known user (the second link on) is asked only for the password.
        val known = reached(4) == "loginPasswordFragment"
        // A first-time user also fills in the user field and uses the login button. A known user
        // taps continue instead.
        if (!known) activity.findViewById<TextView>(R.id.inputLoginUser).text = "cajero@example.com"
        activity.findViewById<TextView>(R.id.inputLoginPass).text = "Clave1234"
        activity.findViewById<View>(if (known) R.id.btnContinue else R.id.btnLogin).performClick()
        var started: Intent? = null
        // Waits until the login has started an activity, then returns that intent; the first
        // argument is the failure message.
        Jobs.waitFor("the login started nothing") { started = shadowOf(activity).nextStartedActivity; started != null }
        return started!!
    }

    /** The dialog the home opens with after a link to [tabs]. */
    private fun homeDialogAfterALinkTo(tabs: String): String? {
        val started = linkOpenedAfterTheLogin(tabs)
        // A link that is not opened directly leads to LandingActivity, which is built from the
        // same intent so it receives whatever the login passed on.
        assertEquals(LandingActivity::class.java.name, started.component!!.className)
        val home = Robolectric.buildActivity(LandingActivity::class.java, started).setup().get()
        Jobs.idle()
        // Names the one dialog fragment showing by its tag. The result is null when there is none,
        // or when there is more than one.
        return home.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.tag
    }

    @Test
    fun aLinkOpensItsFeatureAfterTheLoginOrTheHomeSaysWhyNot() {
        // Marks the onboarding as done, so each link launch goes from the splash straight to a
        // login screen instead of the slides.
        session.setOnBoardingLoginCompleted()
        // A payment link (PBD) is open to every role: its screen opens.
        assertEquals(PaymentLinkActivity::class.java.name, linkOpenedAfterTheLogin("PBD").component!!.className)
        // Collaborators (PART) are for administrators: the cashier's home says so.
        assertEquals(DialogDeepLinkRefuseRol.TAG, homeDialogAfterALinkTo("PART"))
        // A feature the app doesn't know: the home offers the web.
        assertEquals(DialogDeepLinkWeb.TAG, homeDialogAfterALinkTo("XYZ"))
    }
}
