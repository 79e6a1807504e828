/*
 * Drives a known user's log-in jobs end to end under Robolectric against a Backend started for
 * each test, and asserts both on the screen and on the user records the backend stores. A test
 * first logs a user in on screen through Jobs so the device remembers them. launch then builds
 * SplashActivity and polls until the login graph reaches a named destination. current, view, type
 * and tap reach into the NavHostFragment's primary fragment, so they only work after launch. The
 * splash field is shared state: each launch replaces it, and destination, current and
 * homeStartedBy read the newest one.
 */
package com.dorvelor.mobile.comercios

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import backend.Backend
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.melvalor.core_app.features.changePassword.ChangePasswordActivity
import com.melvalor.home.di.dashboard.LandingActivity
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.melvalor.core_app.features.biometrics.BiometricAuthHelper
import compliance.store.CatalogStore
import java.time.Duration
import com.melvalor.core_app.features.biometrics.CryptographyManager
import javax.crypto.Cipher
import android.hardware.biometrics.BiometricPrompt as FrameworkPrompt

/**
 * The log-in jobs of a known user from the launcher on the backend stand-in, through the
 * program's screens: SplashActivity sends a user who has logged in before to the password login
 * (LoginPasswordFragment), who logs in with the password or the fingerprint, recovers a
 * forgotten password by e-mail and sets a new one from the link (the deep link
 * with its uuid); from the home, the settings tab logs out and the management menu
 * changes the password, refusing a wrong current one. The fingerprint set-up dialog and
 * the notice after twenty days away close on their buttons. The e-mail login and the
 * commerce choice are in LoginScreenTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class LoginJobsTest {

    /**
     * The cashier's credentials; PASSWORD must also stay the stored value until the last step of
     * the change-password test.
     */
    companion object {
        private const val EMAIL = "cajero@example.com"
        private const val PASSWORD = "Clave1234"
    }

    /**
     * Started in start and stopped in stop around every test; user() reads its store directly, so
     * assertions check what the backend kept, not only what the screen shows.
     */
    private lateinit var backend: Backend

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A getter, not a cached value: it looks the SessionStore up in the current Koin context on
     * every read.
     */
    private val session: SessionStore get() = GlobalContext.get().get()

    /**
     * Set by every launch; a second launch in one test replaces it, so later helpers act on the
     * newest splash.
     */
    private lateinit var splash: SplashActivity

    @Before
    fun start() {
        // Installed before the backend and any activity start, so the keystore is in place when
        // the app first asks for keys.
        FakeAndroidKeyStore.install()
        // Fresh clients: their AuthInterceptor keeps the session store of the Koin they first saw.
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        // Firebase Sessions has no bound service under Robolectric once an activity finishes
        // (README), and AppsFlyer's own threads fail there too: only those failures are kept
        // from Crashlytics.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        // Wraps the previous default handler: only errors whose stack passes through those two
        // packages are dropped, every other error still reaches it, and nothing is forwarded when
        // there was no previous handler.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
        // Notifications off: the push SDK set-up (configureEvdeNor) is not what these tests check.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
    }

    /**
     * Stops the backend after each test so the next test's start can take the same port again.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Finds a user by exact e-mail in the backend's users collection; tests read password,
     * last_login and recovery_uuid from it to check what the server recorded.
     */
    private fun user(email: String): JsonObject =
        backend.store.first("users") { it.get("email").asString == email }

    /** A user who has logged in on screen before on this device. */
    private fun knownUser() {
        // Logs the user in once on screen through Jobs so the device keeps this e-mail; launch
        // then expects the password-only login rather than the e-mail login.
        Jobs.logInOnScreen(EMAIL)
    }

    /** Starts the app from its launcher (or with [intent]) and waits for the login graph's [destination]. */
    private fun launch(destination: String, intent: Intent? = null) {
        // Falls back to the launcher intent, so tests without a deep link start the app the way a
        // user would; setup() takes the activity through create, start and resume.
        splash = Robolectric.buildActivity(
            SplashActivity::class.java,
            intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        // The failure message names the destination actually reached, or null when there is none
        // yet; runCatching covers the moments before the graph is set, when destination() throws.
        Jobs.waitFor("never reached $destination, only ${runCatching { destination() }.getOrNull()}") {
            runCatching { destination() }.getOrNull() == destination
        }
    }

    /**
     * Turns the current destination's id into its resource entry name, such as
     * loginPasswordFragment, so tests compare readable names; it throws while there is no current
     * destination.
     */
    private fun destination() =
        context.resources.getResourceEntryName(splash.navController.currentDestination!!.id)

    /**
     * The fragment shown inside the login nav host; view() and tap() search only its view, so they
     * do not find views in dialogs or in other activities.
     */
    private fun current(): Fragment =
        (splash.supportFragmentManager.findFragmentById(R.id.nvf_login) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <V : View> view(id: Int): V = current().requireView().findViewById(id)

    private fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** Taps [id] after the 600 ms that the debounced buttons want between taps. */
    private fun tap(id: Int) {
        // Idles fourteen rounds so the debounce window from the previous tap has passed, and only
        // then looks the view up on whichever fragment is current.
        repeat(14) { Jobs.idle() }
        view<View>(id).performClick()
    }

    /**
     * Null while no error is shown; tests poll it until the refusal reaches the field.
     */
    private fun passwordError() = view<TextInputLayout>(R.id.tilPassword).error?.toString()

    /** Taps [text] on [screen] and builds the [type] activity that the tap started. */
    private fun <A : Activity> open(screen: Activity, text: String, type: Class<A>): A {
        // Polls until the text appears; if it never does, the failure lists the texts that were on
        // screen.
        Jobs.waitFor("no \"$text\" in ${Screen.texts(screen)}") { Screen.withText(screen, text) != null }
        // Climbs from the matching view through its parents to the first one with a click
        // listener, because the text is usually a label inside a clickable row.
        generateSequence<View>(Screen.withText(screen, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Jobs.idle()
        // The component check fails at once if the tap started no activity or a different one,
        // before that intent is used to build the next screen.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits until [activity] starts the home, and returns the intent. */
    private fun homeStartedBy(activity: Activity): Intent {
        // Kept across polls: nextStartedActivity pops the intent, so once it has been seen it must
        // not be asked for again or it would be lost.
        var started: Intent? = null
        Jobs.waitFor("the home was not started") {
            started = started ?: shadowOf(activity).nextStartedActivity
            started != null
        }
        assertEquals(LandingActivity::class.java.name, started!!.component!!.className)
        return started!!
    }

    @Test
    fun theKnownUserLogsInAgainWithThePasswordAndAWrongOneShowsTheError() {
        knownUser()
        launch("loginPasswordFragment")
        // The known user's e-mail, masked; only the password is asked for.
        assertTrue(Screen.texts(splash).contains("ca****@example.com"))

        // A wrong password must show the password-only error string and must start nothing.
        type(R.id.inputLoginPass, "mala")
        tap(R.id.btnContinue)
        Jobs.waitFor("no error shown") { passwordError() != null }
        assertEquals(context.getString(R.string.user_error_message_only_password), passwordError())
        assertNull(shadowOf(splash).nextStartedActivity)

        type(R.id.inputLoginPass, PASSWORD)
        // The field is retyped after the error, so this check shows the button is enabled again
        // before the real password is sent.
        assertTrue(view<View>(R.id.btnContinue).isEnabled)
        tap(R.id.btnContinue)
        homeStartedBy(splash)
        // An empty credential means logged out, as the log-out test asserts, so a non-empty one
        // shows the login stored a session.
        assertNotEquals("", session.getCredential())
    }

    /**
     * Answers the open fingerprint prompt as the device does: Robolectric's prompt drops the
     * CryptoObject, so the success carries a cipher unlocked the way the app asked ([cipher]).
     */
    private fun fingerprintAccepted(cipher: (CryptographyManager, String) -> Cipher?) {
        // Polls until the app has opened a prompt; reading the static session before then would
        // find nothing.
        Jobs.waitFor("no fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Reads Robolectric's private current-session field to get the app's own callback, since
        // the shadow has no public way to answer with a CryptoObject.
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<FrameworkPrompt.AuthenticationCallback>(session, "callback")
        val helper = BiometricAuthHelper(context)
        // Builds the framework result through its hidden constructor, wrapping the cipher from the
        // caller and passing 2 as the int argument.
        val result = ReflectionHelpers.callConstructor(
            FrameworkPrompt.AuthenticationResult::class.java,
            ClassParameter.from(FrameworkPrompt.CryptoObject::class.java, FrameworkPrompt.CryptoObject(cipher(helper.cryptographyManager, helper.keyName)!!)),
            ClassParameter.from(Int::class.javaPrimitiveType, 2)
        )
        // Clears the shadow before answering, so the waitFor in a later launch sees only a prompt
        // that opens afterwards.
        ShadowBiometricPrompt.reset()
        // Calls the app's callback directly, so the login goes on as it would after a real
        // fingerprint.
        callback.onAuthenticationSucceeded(result)
    }

    @Test
    fun theFingerprintSavedAtAPasswordLoginLogsTheKnownUserInAtTheNextStart() {
        // The secure lock screen, the fingerprint feature and a strong authenticator are all set
        // so the device qualifies for the fingerprint offer checked below.
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        knownUser()
        launch("loginPasswordFragment")
        // Nothing saved yet: the fingerprint is offered; its set-up dialog closes on its icon, and
        // on "Ingresar con contraseña", which shows the password field.
        Jobs.waitFor("no fingerprint offered") { view<View>(R.id.tvBiometrics).isShown }
        assertFalse(view<View>(R.id.inputLoginPass).isShown)
        // The first tap's dialog is closed with its close icon, which must leave the password
        // field hidden.
        tap(R.id.tvBiometrics)
        Jobs.closeWith(Jobs.dialogWith(splash, context.getString(R.string.dialog_biometrics_title)), R.id.btn_info_close)
        assertFalse(view<View>(R.id.inputLoginPass).isShown)
        tap(R.id.tvBiometrics)
        Jobs.closeWith(
            Jobs.dialogWith(splash, context.getString(R.string.dialog_biometrics_title)),
            context.getString(R.string.dialog_biometrics_positive_action)
        )
        assertTrue(view<View>(R.id.inputLoginPass).isShown)
        type(R.id.inputLoginPass, PASSWORD)
        tap(R.id.btnContinue)
        // The login asks for the fingerprint to keep the credentials.
        fingerprintAccepted { crypto, key -> crypto.getInitializedCipherForEncryption(key) }
        homeStartedBy(splash)

        // Next start: the prompt opens at once and the fingerprint alone logs in.
        val before = user(EMAIL).get("last_login").asLong
        launch("loginPasswordFragment")
        fingerprintAccepted { crypto, key ->
            val saved = crypto.getCiphertextWrapperFromSharedPrefs(context, "biometric_prefs", Context.MODE_PRIVATE, "ciphertext_wrapper")!!
            crypto.getInitializedCipherForDecryption(key, saved.initializationVector)
        }
        // The password field stays hidden: this login used the fingerprint alone.
        assertFalse(view<View>(R.id.inputLoginPass).isShown)
        homeStartedBy(splash)
        assertNotEquals(before, user(EMAIL).get("last_login").asLong)
    }

    @Test
    fun aKnownUserBackAfterTwentyDaysIsToldSoOnTheLogin() {
        knownUser()
        // The last login (kept by LoginStartupLoader) was 21 days ago.
        GlobalContext.get().get<CatalogStore>().saveLastLogin(System.currentTimeMillis() - Duration.ofDays(21).toMillis())
        launch("loginFragment")
        Jobs.closeWith(
            Jobs.dialogWith(splash, context.getString(R.string.last_login_cooldown_reached_title)),
            context.getString(R.string.last_login_cooldown_reached_action)
        )
        // After the notice closes, the user stays on the e-mail login; closing the notice does not
        // navigate.
        assertEquals("loginFragment", destination())
    }

    @Test
    fun recoverAForgottenPasswordByEmailThenSetANewOneFromTheLink() {
        knownUser()
        launch("loginPasswordFragment")
        tap(R.id.btnRecovery)
        Jobs.waitFor("no recovery screen") { destination() == "passwordRecoveryFragment" }
        type(R.id.tiEmail, EMAIL)
        tap(R.id.btnSend)
        Jobs.waitFor("no confirmation screen") { destination() == "recoverPasswordEmailConfirmationFragment" }
        // Reads the uuid the backend stored for the mail, so the link built below carries the same
        // one.
        val uuid = user(EMAIL).get("recovery_uuid").asString

        // The e-mail's link opens the app on the new-password screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://comercios.example/app?params=" +
                Uri.encode("{\"tabs\":\"login\",\"screens\":[\"recoverpassword\"],\"uuid\":\"$uuid\"}")
        ))
        launch("updatePasswordFragment", link)
        type(R.id.inputRegisterPassword, "Nueva.5678")
        type(R.id.inputConfirmPassword, "Nueva.5678")
        // Polled, because the button turns on only after the typed text has been checked, not at
        // once.
        Jobs.waitFor("the confirm button stayed off") { view<View>(R.id.btnConfirm).isEnabled }
        tap(R.id.btnConfirm)
        // A successful change returns to the splash destination; the stored password then shows
        // the change reached the backend.
        Jobs.waitFor("not back at the splash") { destination() == "splashFragment" }
        assertEquals("Nueva.5678", user(EMAIL).get("password").asString)

        // The link is spent: used again, it changes nothing.
        launch("updatePasswordFragment", link)
        type(R.id.inputRegisterPassword, "Otra.9999")
        type(R.id.inputConfirmPassword, "Otra.9999")
        tap(R.id.btnConfirm)
        // The error dialog may be a child of the form fragment or a sibling in the nav host's
        // manager; the second check skips the form itself and any dialogs that are not added or
        // have no tag.
        Jobs.waitFor("no error dialog") {
            current().childFragmentManager.fragments.any { it is DialogFragment } ||
                current().parentFragmentManager.fragments.any { it is DialogFragment && it.isAdded && it.tag != null && it !== current() }
        }
        assertEquals("Nueva.5678", user(EMAIL).get("password").asString)
    }

    @Test
    fun logOutFromSettingsThenChangeThePasswordFromTheManagementMenu() {
        // Logs in on screen and gets the home activity back directly, without launch, so splash is
        // not built until the launch below.
        val home = Jobs.logInOnScreen("comercio@example.com")
        home.findViewById<View>(R.id.settings).performClick()
        val rows = Jobs.run {
            var list: RecyclerView? = null
            waitFor("no settings menu") {
                // Waits until the list is shown and has bound rows; looking for a row before then
                // would find none.
                list = home.findViewById<RecyclerView>(R.id.rv_settings)?.takeIf { it.isShown && it.childCount > 0 }
                list != null
            }
            list!!
        }
        // Finds the close-session row by its title; single() fails if the row is missing or
        // appears twice.
        val close = (0 until rows.childCount).map(rows::getChildAt)
            .single { it.findViewById<TextView>(R.id.tvw_setting_title).text == context.getString(R.string.settings_close_session) }
        close.performClick()
        Jobs.idle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertTrue(home.isFinishing)
        // Logging out resets the stored credential to an empty string.
        assertEquals("", session.getCredential())
        // Logged out, the splash goes straight to the password login of the session that ended.
        launch("loginPasswordFragment", started)

        // Change password: logged in again, Settings → "Gestiones" → "Cambiar contraseña".
        val again = Jobs.logInOnScreen("comercio@example.com")
        again.findViewById<View>(R.id.settings).performClick()
        val menu = open(again, context.getString(R.string.settings_title_management), ManagementsActivity::class.java)
        val screen = open(menu, context.getString(R.string.change_password_title), ChangePasswordActivity::class.java)
        Jobs.idle()
        // The change-password form lives in its own nav host, which current() and view() do not
        // reach, so its fields are set on the view directly.
        val form = (screen.supportFragmentManager.findFragmentById(R.id.nav_host_change_password) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        form.findViewById<TextView>(R.id.inputCurrentPass).text = PASSWORD
        form.findViewById<TextView>(R.id.inputNewPass).text = "Cambio2468"
        // A confirmation that differs shows its error and sends nothing.
        form.findViewById<TextView>(R.id.inputRepeatPass).text = "Cambio246"
        // The same debounce wait as tap(), done by hand because tap() only sees the login graph.
        repeat(14) { Jobs.idle() }
        form.findViewById<View>(R.id.btnContinue).performClick()
        Jobs.idle()
        // The mismatch is caught on the form: the repeat field shows an error and the stored
        // password is still the old one.
        assertNotNull(form.findViewById<TextInputLayout>(R.id.tilRepeatPassword).error)
        assertEquals(PASSWORD, user("comercio@example.com").get("password").asString)

        // A wrong current password is refused: its error, and the password stays.
        form.findViewById<TextView>(R.id.inputCurrentPass).text = "Mala1234"
        form.findViewById<TextView>(R.id.inputRepeatPass).text = "Cambio2468"
        repeat(14) { Jobs.idle() }
        form.findViewById<View>(R.id.btnContinue).performClick()
        val current = form.findViewById<TextInputLayout>(R.id.tilCurrentPassword)
        // Polled, because unlike the mismatch error this one is not set by the click itself.
        Jobs.waitFor("no current-password error") { current.error != null }
        assertEquals(context.getString(R.string.change_password_current_pass_error), current.error)
        assertEquals(PASSWORD, user("comercio@example.com").get("password").asString)

        form.findViewById<TextView>(R.id.inputCurrentPass).text = PASSWORD
        repeat(14) { Jobs.idle() }
        form.findViewById<View>(R.id.btnContinue).performClick()
        // With the right current password and matching fields, the backend finally stores the new
        // one; this is polled because the change is not immediate.
        Jobs.waitFor("the password was not changed") { user("comercio@example.com").get("password").asString == "Cambio2468" }
    }
}
