package com.dorvelor.mobile.comercios

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.melvalor.core_app.features.renlarel.RenlaRelDialog
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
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
 * The e-mail login from the launcher on the backend stand-in: SplashActivity opens the login screen
 * (LoginFragment), which logs the user in, asks which commerce to operate when there are several
 * (RenlaRelDialog), loads the start-up data (LoginStartupLoader) and leaves for the home
 * (LandingActivity); an empty e-mail keeps the button off and a wrong password shows the error. The
 * login's refusals (login.LoginFlow): a blocked user is told so; a provisional password, a temporal
 * user, an expired password and an unconfirmed e-mail each open their dialog, which closes on its button.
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
        // (README), and AppsFlyer's background start fails without its optional classes: only those are kept from Crashlytics.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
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

    private fun user(email: String): JsonObject = backend.store.first("users") { it.get("email").asString == email }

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
        // The seed's role of both commerces ("ADMIN") reads as the administrator's.
        assertEquals(List(2) { context.getString(R.string.multi_cuit_admin_rol) },
            (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvRol).text.toString() })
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

    @Test
    fun theBlockedUserIsToldItsAccountIsBlocked() {
        logIn("bloqueado@example.com", "Clave1234")
        Jobs.waitFor("no error shown") { activity.findViewById<TextInputLayout>(R.id.tilPassword).error != null }
        assertEquals(context.getString(R.string.user_locked_message), activity.findViewById<TextInputLayout>(R.id.tilPassword).error)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** 403 with code 109 (a provisional password) and 120 (a temporal user): both are asked for a new password. */
    @Test
    fun aProvisionalPasswordOrATemporalUserIsAskedForANewOne() {
        for (state in listOf("provisional_password", "temporal_user")) {
            user("cajero@example.com").addProperty(state, true)
            logIn("cajero@example.com", "Clave1234")
            Jobs.closeWith(
                Jobs.dialogWith(activity, context.getString(R.string.login_dialog_temporal_user_title)),
                context.getString(R.string.login_dialog_temporal_user_positive)
            )
            user("cajero@example.com").remove(state)
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", session.getCredential())
    }

    /** 403 with code 122; its Continue checks the app's version, which a newer one published asks to update. */
    @Test
    fun anExpiredPasswordIsToldSoThenANewerAppVersionAsksForTheUpdate() {
        user("cajero@example.com").addProperty("password_expires_in", 0)
        logIn("cajero@example.com", "Clave1234")
        val expired = Jobs.dialogWith(activity, context.getString(R.string.login_dialog_password_expired_title))
        // Remote Config publishes a minimum version above the app's (86).
        val remote = FirebaseRemoteConfig.getInstance()
        val published = remote.getValue("min_version_android").asString()
        remote.setDefaultsAsync(mapOf<String, Any>("min_version_android" to 90))
        try {
            Jobs.closeWith(expired, context.getString(R.string.login_dialog_password_expired_action))
            val update = Jobs.dialogWith(activity, context.getString(R.string.login_dialog_update_version_title))
            Jobs.closeWith(update, context.getString(R.string.login_dialog_update_version_action))
            assertEquals("market://details?id=${context.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        } finally {
            remote.setDefaultsAsync(mapOf<String, Any>("min_version_android" to published))
        }
    }

    /** 409: the e-mail is not confirmed yet; the dialog offers to resend it. */
    @Test
    fun anUnconfirmedEmailIsAskedToConfirmIt() {
        user("cajero@example.com").addProperty("email_confirmed", false)
        logIn("cajero@example.com", "Clave1234")
        Jobs.closeWith(
            Jobs.dialogWith(activity, context.getString(R.string.dialog_login_confirm_email_title)),
            context.getString(R.string.dialog_login_confirm_email_action)
        )
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theForgottenPasswordNoticeClosesOnItsButton() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<Button>(R.id.btnRecovery).performClick()
        val notice = Jobs.dialogWith(activity, context.getString(R.string.login_dialog_password_title))
        // Its icon stands above the text, not at its end.
        val icons = notice.requireView().findViewById<TextView>(R.id.tv_info_subtitle).compoundDrawables
        assertNotNull(icons[1])
        assertNull(icons[2])
        Jobs.closeWith(notice, context.getString(R.string.login_dialog_blocked_positive_ok))
        assertEquals("loginFragment", destination())
    }
}
