package com.dorvelor.mobile.comercios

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

    /** Lets the main looper and the network run for about [seconds]. */
    private fun idle(seconds: Long) = repeat((seconds * 10).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun destination() =
        context.resources.getResourceEntryName(activity.navController.currentDestination!!.id)

    private fun logIn(email: String, password: String) {
        activity.findViewById<TextInputEditText>(R.id.inputLoginUser).setText(email)
        activity.findViewById<TextInputEditText>(R.id.inputLoginPass).setText(password)
        println("DBG click")
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        println("DBG clicked")
        repeat(50) { println("DBG idle $it"); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun theSeededAdminLogsInAndReachesTheLandingAndAWrongPasswordShowsTheError() {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) { Throwable("DBG exit $status").printStackTrace(System.out); throw SecurityException("exit") }
        })
        session.setOnBoardingLoginCompleted()
        activity = Robolectric.buildActivity(
            SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        idle(4)
        assertEquals("loginFragment", destination())

        logIn("comercio@example.com", "mala")
        println("DBG after wrong " + activity.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertEquals("loginFragment", destination())
        assertEquals(
            context.getString(R.string.user_error_message),
            activity.findViewById<TextInputLayout>(R.id.tilPassword).error
        )
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", session.getCredential())

        shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        logIn("comercio@example.com", "Clave1234")
        assertNotEquals("", session.getCredential())
        assertEquals(
            "com.melvalor.home.di.dashboard.LandingActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }
}
