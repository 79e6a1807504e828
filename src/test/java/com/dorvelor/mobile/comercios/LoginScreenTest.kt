package com.dorvelor.mobile.comercios

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * Job 3 from the launcher on the backend stand-in: the login screen (LoginFragment in the login
 * graph) logs the seeded admin in and leaves for the landing; a wrong password shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginScreenTest {

    private lateinit var backend: Backend

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val session: SessionStore get() = GlobalContext.get().get()

    private lateinit var activity: SplashActivity

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() = backend.stop()


    private fun destination() =
        context.resources.getResourceEntryName(activity.navController.currentDestination!!.id)

    private fun logIn(email: String, password: String, done: () -> Boolean) {
        // A pause first: the button ignores taps less than 600 ms apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextInputEditText>(R.id.inputLoginUser).setText(email)
        activity.findViewById<TextInputEditText>(R.id.inputLoginPass).setText(password)
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        // Stops as soon as [done]: once the activity finishes, Firebase Sessions' background work
        // fails under Robolectric and Crashlytics ends the test JVM a few seconds later.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theSeededAdminLogsInAndReachesTheLandingAndAWrongPasswordShowsTheError() {
        session.setOnBoardingLoginCompleted()
        activity = Robolectric.buildActivity(
            SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals("loginFragment", destination())

        logIn("comercio@example.com", "mala") {
            activity.findViewById<TextInputLayout>(R.id.tilPassword).error != null
        }
        assertEquals("loginFragment", destination())
        assertEquals(
            context.getString(R.string.user_error_message),
            activity.findViewById<TextInputLayout>(R.id.tilPassword).error
        )
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", session.getCredential())

        // Notifications off: the push SDK set-up (configureEvdeNor) is not what this test checks.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val started = mutableListOf<android.content.Intent>()
        logIn("comercio@example.com", "Clave1234") {
            shadowOf(activity).nextStartedActivity?.let { started += it }
            started.isNotEmpty()
        }
        assertNotEquals("", session.getCredential())
        assertEquals("com.melvalor.home.di.dashboard.LandingActivity", started.single().component!!.className)
        assertTrue(activity.isFinishing)
    }
}
