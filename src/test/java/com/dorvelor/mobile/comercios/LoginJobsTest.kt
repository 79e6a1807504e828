package com.dorvelor.mobile.comercios

import android.os.Looper
import androidx.lifecycle.LiveData
import app.changepassword.ChangePasswordViewModel
import app.changepassword.changePasswordCoroutine
import app.data.preferences.SessionStore
import app.password.UpdatePasswordState
import app.state.LoginAction
import app.state.PasswordAction
import app.state.RecoverPasswordAction
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.google.gson.JsonObject
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.runBlocking
import login2.EmailConfirmationViewModel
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.base.ServiceResult
import java.time.Duration

/**
 * The log-in jobs (issue 6) on the backend stand-in, through the view models the program binds in
 * Koin: log in with e-mail and password and again as a known user (job 3-4), recover a forgotten
 * password (job 7), set a new one from the e-mail link (job 8), change it (job 37); then the error
 * paths the code checks. The screens that drive these view models are still out of the build
 * (README keep-out list: the shared dispatchers they hand their events to name later screens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginJobsTest {

    companion object {
        private const val EMAIL = "comercio@example.com"
        private const val PASSWORD = "Clave1234"
    }

    /** A freshly seeded stand-in per test, since the jobs change passwords. */
    private lateinit var backend: Backend

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        // Fresh clients: their AuthInterceptor keeps the session store of the Koin they first saw.
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get<T>()

    private fun user(email: String): JsonObject =
        backend.store.first("users") { it.get("email").asString == email }

    /** The first result after Initial that [events] emits once [step] runs (main looper and network). */
    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull { it != ServiceResult.Initial }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    private fun logIn(email: String, password: String): Any {
        val viewModel = get<login.LoginViewModel>()
        return result(viewModel.uiEvent) { viewModel.login(email, password, true, true) }
    }

    @Test
    fun logInWithEmailAndPasswordThenAgainAsTheKnownUser() {
        assertEquals(LoginAction.LoginEmailSuccessful(true), logIn(EMAIL, PASSWORD))
        val session = get<SessionStore>()
        assertNotEquals("", session.getCredential())
        // The known user logs in again with the password only: the stored e-mail is the one sent.
        assertEquals(LoginAction.LoginEmailSuccessful(true), logIn(session.getEmail()!!, PASSWORD))
    }

    @Test
    fun recoverAForgottenPasswordThenSetANewOneFromTheLink() {
        val recovery = get<EmailConfirmationViewModel>()
        assertEquals(
            RecoverPasswordAction.RecoverPasswordEmailSuccess(EMAIL),
            result(recovery.events) { recovery.sendRecoveryEmail(EMAIL, true) }
        )
        val uuid = user(EMAIL).get("recovery_uuid").asString

        val newPassword = get<login2.LoginViewModel>()
        assertEquals(PasswordAction.PasswordSubmit, result(newPassword.events) { newPassword.submitLogin(uuid, "Nueva5678", true) })
        assertEquals(LoginAction.LoginEmailSuccessful(true), logIn(EMAIL, "Nueva5678"))
        assertEquals(LoginAction.Retry, logIn(EMAIL, PASSWORD))

        // The link is spent: a second use fails and the password stays.
        assertTrue(result(newPassword.events) { newPassword.submitLogin(uuid, "Otra9999", true) } is ServiceResult.ErrorServices)
        // An unknown e-mail is told apart from a failure (409), and asks nothing of the link.
        assertEquals(
            RecoverPasswordAction.ErrorEmailNotFound("nadie@example.com"),
            result(recovery.events) { recovery.sendRecoveryEmail("nadie@example.com", true) }
        )
    }

    @Test
    fun changeThePasswordOfTheLoggedInUser() {
        assertEquals(LoginAction.LoginEmailSuccessful(true), logIn("cajero@example.com", PASSWORD))
        val viewModel = get<ChangePasswordViewModel>()
        val success = result(viewModel.eventsLive) { runBlocking { changePasswordCoroutine(viewModel, PASSWORD, "Cambio2468") } }
        assertTrue("$success", success is UpdatePasswordState.Success)
        assertEquals("Cambio2468", user("cajero@example.com").get("password").asString)
    }

    @Test
    fun wrongPasswordBlockedUserAndMistakesTheCodeChecks() {
        // 401: retried once, then dismissed.
        assertEquals(LoginAction.Retry, logIn(EMAIL, "mala"))
        val viewModel = get<login.LoginViewModel>()
        assertEquals(LoginAction.Dismiss, result(viewModel.uiEvent) { viewModel.login("nadie@example.com", PASSWORD, true, false) })
        // 403 with code 109: the blocked user is logged out.
        assertEquals(LoginAction.Logout, logIn("bloqueado@example.com", PASSWORD))

        // Without a connection no e-mail is asked for.
        val recovery = get<EmailConfirmationViewModel>()
        assertEquals(RecoverPasswordAction.ErrorRespond(false), result(recovery.events) { recovery.sendRecoveryEmail(EMAIL, false) })
        assertNull(user(EMAIL).get("recovery_uuid"))

        // A new password that fails the rules (an empty one) is never sent.
        val newPassword = get<login2.LoginViewModel>()
        assertEquals(ServiceResult.Success, result(newPassword.events) { newPassword.submitLogin("x", "", false) })
        // Mismatched confirmation keeps the update button off.
        val change = get<ChangePasswordViewModel>()
        assertEquals(UpdatePasswordState.EnableUpdatePassword(false), result(change.eventsLive) { change.validatePasswordsMatch("Cambio2468", "Cambio246") })
        assertEquals(PASSWORD, user(EMAIL).get("password").asString)
    }
}
