package com.dorvelor.mobile.comercios

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.data.preferences.SessionStore
import app.newuser.StepAction
import app.newuser.StepType
import app.state.LoginAction
import app.state.NewUserAction
import backend.Backend
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBankData
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel.NewUserStateError
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.core_app.helper.LiveDataEvent
import features.newuser.click.ActionStepReference
import features.newuser.click.NewUserViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ui.base.ServiceResult
import java.time.Duration

/**
 * Registering a new merchant user (issue 7, job 9) on the backend stand-in: the client-type
 * screen as the login graph reaches it (go_to_newClientFragment), then the sign-up steps (CUIT,
 * establishment, bank, e-mail and password) through NewUserViewModel and its step callback, as the
 * step pager drives them (the pager screen itself is still out of the build, README keep-out list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegisterJobTest {

    companion object {
        /** A client of the stand-in's seed with no user yet: establishments 3001/3002, bank 011. */
        private const val CUIT = "30755512340"
        private const val EMAIL = "nuevo@tornillo.example"
        private const val PASSWORD = "Alta2468"
    }

    private lateinit var backend: Backend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        backend = Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get<T>()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The first result after Initial that [events] emits once [step] runs (main looper and network). */
    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull { it != ServiceResult.Initial && it !is NewUserAction.MovePage }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    /** Fills [type]'s step with [input] as the step's Continue does, then submits it. */
    private fun NewUserViewModel.step(type: StepType, input: Any?): Any = result(eventLiveData) {
        ActionStepReference(this)(StepAction.CONTINUE, type, input)
        submitStep(true, type)
    }

    @Test
    fun theClientTypeScreenAsksForAChoiceAndSendsANonClientToTheWebSignUp() {
        val activity = Robolectric.buildActivity(
            SplashActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)
        ).setup().get()
        idle(4)
        activity.navController.navigate(R.id.go_to_newClientFragment)
        idle(1)
        assertEquals(R.id.newClientFragment, activity.navController.currentDestination!!.id)
        val next = activity.findViewById<Button>(R.id.btnContinue)
        // No option chosen yet: Continue stays off.
        assertFalse(next.isEnabled)

        activity.findViewById<android.view.View>(R.id.cvAlreadyClient).performClick()
        assertEquals(context.getString(R.string.already_client_message), activity.findViewById<TextView>(R.id.messageText).text.toString())
        assertTrue(next.isEnabled)

        idle(1)
        activity.findViewById<android.view.View>(R.id.cvNotClient).performClick()
        assertEquals(context.getString(R.string.new_client_msesage), activity.findViewById<TextView>(R.id.messageText).text.toString())
        idle(1)
        next.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertTrue(web.data.toString().contains("adhesioncomercio"))
    }

    @Test
    fun registerANewUserThroughTheStepsThenLogInAsThem() {
        val viewModel = get<NewUserViewModel>()
        assertEquals(NewUserAction.Confirm, viewModel.step(StepType.CUIT, CUIT))
        val banks = viewModel.step(StepType.ESTABLISHMENT, "3001") as NewUserAction.StepList<*>
        assertEquals(StepType.BANK, banks.type)
        val bank = banks.items.map { it as NewRegisterBankData }.single { it.bankCode == "011" }
        assertEquals(NewUserAction.Confirm, viewModel.step(StepType.BANK, bank))
        // The e-mail and password step left empty: refused, no user, and the step can be sent again.
        assertEquals(400, (viewModel.step(StepType.MAIL_PASS, "" to "") as ServiceResult.ErrorServices).error.code)
        assertNull(backend.store.first("users") { it.get("cuit").asString == CUIT })
        val done = viewModel.step(StepType.MAIL_PASS, EMAIL to PASSWORD) as NewUserAction.NewUserSuccess
        assertEquals(EMAIL, done.newRegisterData.email)

        val login = get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true), result(login.uiEvent) { login.login(EMAIL, PASSWORD, true, true) })
        assertEquals(EMAIL, get<SessionStore>().getEmail())
        // The CUIT now has a user: signing it up again is refused on the CUIT step.
        assertEquals(
            NewUserAction.SetError(StepType.CUIT, R.string.new_user_cuit_with_access_Email),
            get<NewUserViewModel>().step(StepType.CUIT, CUIT)
        )
    }

    @Test
    fun aNonClientCuitBadBankDataAndAnEmptyStepFail() {
        // A CUIT that is no client: the failure on the CUIT step.
        assertEquals(
            NewUserAction.NewUserFail(NewUserStateError.NONE, StepType.CUIT),
            get<NewUserViewModel>().step(StepType.CUIT, "20999999990")
        )
        // Left empty, the CUIT goes out as "" and fails the same way.
        assertEquals(
            NewUserAction.NewUserFail(NewUserStateError.NONE, StepType.CUIT),
            get<NewUserViewModel>().step(StepType.CUIT, "")
        )
        // An establishment not of the CUIT: the failure on the establishment step.
        val viewModel = get<NewUserViewModel>()
        viewModel.step(StepType.CUIT, CUIT)
        assertEquals(
            NewUserAction.NewUserFail(NewUserStateError.NONE, StepType.ESTABLISHMENT),
            viewModel.step(StepType.ESTABLISHMENT, "9999")
        )
        // A bank that is not the one of the client's account: the account error, and no user.
        viewModel.step(StepType.CUIT, CUIT)
        viewModel.step(StepType.ESTABLISHMENT, "3002")
        assertEquals(
            NewUserAction.NewUserFail(NewUserStateError.ACCOUNT_ERROR, StepType.NONE),
            viewModel.step(StepType.BANK, NewRegisterBankData(bankCode = "007", bankName = "Banco Galicia"))
        )
        assertNull(backend.store.first("users") { it.get("cuit").asString == CUIT })
    }
}
