package com.dorvelor.mobile.comercios

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.features.renlarel.RenlaRelDialog
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
 * Jobs 3 and 6 from the launcher on the backend stand-in: SplashActivity opens the login screen
 * (LoginFragment), which logs the user in, asks which commerce to operate when there are several
 * (RenlaRelDialog), loads the start-up data (LoginStartupLoader) and leaves for the home
 * (LandingActivity); an empty e-mail keeps the button off and a wrong password shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginScreenTest {

    private lateinit var backend: Backend

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val session: SessionStore get() = GlobalContext.get().get()

    private lateinit var activity: SplashActivity

    private val started = mutableListOf<Intent>()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        // Firebase Sessions has no bound service under Robolectric once the activity finishes
        // (README): only that failure is kept from Crashlytics.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
        // Notifications off: the push SDK set-up (configureEvdeNor) is not what these tests check.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        session.setOnBoardingLoginCompleted()
        activity = Robolectric.buildActivity(
            SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        Jobs.waitFor("the login screen never opened") { destination() == "loginFragment" }
    }

    @After
    fun stop() = backend.stop()

    private fun destination() =
        context.resources.getResourceEntryName(activity.navController.currentDestination!!.id)

    private fun type(email: String, password: String) {
        activity.findViewById<TextInputEditText>(R.id.inputLoginUser).setText(email)
        activity.findViewById<TextInputEditText>(R.id.inputLoginPass).setText(password)
    }

    private fun logIn(email: String, password: String) {
        // A pause first: the button ignores taps less than 600 ms apart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        type(email, password)
        activity.findViewById<Button>(R.id.btnLogin).performClick()
    }

    /** Waits for the home to be started; stops at once (see the Crashlytics note above). */
    private fun waitForTheHome() = Jobs.waitFor("the home was not started") {
        shadowOf(activity).nextStartedActivity?.let { started += it }
        started.isNotEmpty()
    }

    private fun multiCuitSheet(): RenlaRelDialog? =
        activity.supportFragmentManager.findFragmentById(R.id.nvf_login)!!.childFragmentManager
            .fragments.filterIsInstance<RenlaRelDialog>().firstOrNull()

    @Test
    fun anEmptyEmailKeepsTheButtonOffAndAWrongPasswordShowsTheError() {
        type("", "Clave1234")
        assertFalse(activity.findViewById<Button>(R.id.btnLogin).isEnabled)

        logIn("comercio@example.com", "mala")
        Jobs.waitFor("no error shown") { activity.findViewById<TextInputLayout>(R.id.tilPassword).error != null }
        assertEquals(context.getString(R.string.user_error_message), activity.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertEquals("loginFragment", destination())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", session.getCredential())
    }

    @Test
    fun theAdminPicksOneOfItsTwoCommercesAndReachesTheHome() {
        logIn("comercio@example.com", "Clave1234")
        Jobs.waitFor("the commerce choice never listed two commerces") {
            (multiCuitSheet()?.binding?.guidelineMiddle?.adapter?.itemCount ?: 0) == 2
        }
        val list: RecyclerView = multiCuitSheet()!!.binding.guidelineMiddle
        Jobs.waitFor("the commerces were not shown") { list.childCount == 2 }
        (0 until list.childCount).map(list::getChildAt)
            .single { row -> row.findViewById<android.widget.TextView>(R.id.tvBusinessName).text == "Kiosco Don Luis" }
            .performClick()

        waitForTheHome()
        assertEquals("com.melvalor.home.di.dashboard.LandingActivity", started.single().component!!.className)
        assertNotEquals("", session.getCredential())
        assertEquals("Kiosco Don Luis", session.getBussinesName())
    }

    @Test
    fun theCashierWithOneCommerceGoesStraightToTheHome() {
        logIn("cajero@example.com", "Clave1234")
        waitForTheHome()
        assertEquals("com.melvalor.home.di.dashboard.LandingActivity", started.single().component!!.className)
        assertNotEquals("", session.getCredential())
        assertEquals("Panadería La Espiga", session.getBussinesName())
    }
}
