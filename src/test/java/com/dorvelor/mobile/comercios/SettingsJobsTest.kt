/*
 * Drives the home's settings tab, the management menu and the feedback survey through real screens
 * under Robolectric, after HomeJobs' logIn. SettingsJobs holds the shared helpers: a test taps a
 * row by its shown text with tap or opened, then polls with idleUntil or result. Both pollers
 * alternate advancing the main looper's clock with short real sleeps, so work on other threads can
 * post back before the next check. The tests check what the screens show and also what the
 * backend's store recorded.
 */
package com.dorvelor.mobile.comercios

import android.app.Activity
import android.content.Context
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.dialog.TemplateDialog
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.data.preferences.SessionStore
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.testing.Screen
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.home.di.dashboard.LandingActivity
import com.melvalor.core_app.base.BaseActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.collaborators.CollaboratorsViewModel
import app.data.remote.CollaboratorRepository
import app.domain.repository.FeedbackRepository
import app.domain.result.ApiResult
import app.establishment.list.EstablishmentSelectionViewModel
import app.establishment.list.EstablishmentSelectionViewModel.EstablishmentsEvent
import app.establishments.EstablishmentsViewModel
import app.feedback.FeedbackSurveyViewModel
import app.feedback.FeedbackViewState
import app.state.CancelledScreen
import app.state.CollaboratorListState
import app.state.GetCollaboratorDetailsSuccess
import app.state.LoginAction
import app.state.NewUserAction
import app.state.ScreenState
import app.state.SettingsAction
import backend.Backend
import collaborator.detail.CollaboratorDetailViewModel
import collaborator.detail.LoadCollaboratorDetailCoroutine
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Collaborator
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Permission
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Role
import com.dorvelor.mobile.comercios.features.landing.setting.SettingViewModel
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.SettingsAdapter
import settings.SettingsType
import settings.Visibility
import settings.callbacks.ManagementsViewModel
import ui.base.ServiceResult
import java.time.Duration

/**
 * The settings tab, the management menu and the feedback survey on the backend
 * stand-in, from the home as the program joins them: after the login, SplashActivity keeps routing
 * the features (FeaturesCallbacks, through the login graph), LandingActivity's settings tab shows
 * SettingsFragment, and its items open their activities.
 */
abstract class SettingsJobs : HomeJobs() {

    /**
     * Like Firebase Sessions' (HomeJobs), AppsFlyer's background start fails under Robolectric (its
     * optional classes are left out) and would end the JVM through Crashlytics: only that one is
     * ignored; any other background error is printed and reported.
     */
    @Before
    fun ignoreAppsFlyersBackgroundStart() {
        // The handler already installed (possibly null) is kept so that errors this filter lets
        // through still reach it.
        val next = Thread.getDefaultUncaughtExceptionHandler()
        // Applies to every thread, not only the main one, because the errors it filters come from
        // background threads.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.appsflyer") }) {
                // A Firebase Sessions error is not printed but is still handed on to the earlier
                // handler.
                if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) {
                    System.err.println("background error on ${thread.name}: ${error.stackTraceToString()}")
                }
                // Any error with no com.appsflyer frame on its stack is forwarded, whether or not
                // it was printed.
                next?.uncaughtException(thread, error)
            }
        }
    }

    /**
     * Being inline and reified, Koin resolves the type written at the call site, e.g.
     * get<FeedbackRepository>().
     */
    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get<T>()

    /** Runs step and returns the first event that [accept] takes, idling the main looper meanwhile. */
    protected fun <T> result(
        events: LiveData<out LiveDataEvent<out T>>,
        accept: (T) -> Boolean = { it != ServiceResult.Initial },
        step: () -> Unit,
    ): T {
        // Events are collected in arrival order, so the first accepted one is the earliest
        // matching event.
        val seen = mutableListOf<T>()
        // getContentForced reads an event even if another observer has already handled it.
        events.observeForever { seen += it.getContentForced() }
        // observeForever delivers the current value at once if the LiveData already holds one;
        // clearing drops that stale event so only what step causes is judged.
        seen.clear()
        step()
        // Up to 200 rounds of 50 ms of looper time plus a 25 ms real sleep: about 10 s of
        // simulated time and at least 5 s of wall time before giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The non-local return leaves result as soon as an accepted event is seen.
            seen.firstOrNull(accept)?.let { return it }
            Thread.sleep(25)
        }
        // The failure lists every event seen, which shows what arrived instead.
        throw AssertionError("no result, only $seen")
    }

    /**
     * Same polling budget as result; what is only evaluated when the wait fails, so a message may
     * read the screen's state at that moment.
     */
    protected fun <T : Any> idleUntil(what: () -> String = { "not shown" }, found: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A null from found means "not yet"; the first non-null value ends the wait and is
            // returned.
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError(what())
    }

    /**
     * Depth-first over the tree, so texts come in layout order; buttons and edit fields count as
     * TextViews.
     */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home as the login leaves it (the splash routes the features), on its settings tab: the menu's rows. */
    protected fun openSettingsTab(): List<String> {
        // host is the activity the home tests drive; tapping its settings item switches tabs.
        host.findViewById<View>(R.id.settings).performClick()
        // Waits for the list to be shown and to have laid out at least one row, since rows appear
        // after the menu loads.
        val list = idleUntil { host.findViewById<RecyclerView>(R.id.rv_settings)?.takeIf { it.isShown && it.childCount > 0 } }
        // Only rows currently attached to the RecyclerView are read. The text before a colon is
        // kept, so a row like "Último ingreso: <value>" reads as "Último ingreso".
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvw_setting_title).text.toString().substringBefore(":") }
    }

    /** The last activity [opened] built, to re-create it as a rotation does. */
    protected lateinit var openedController: ActivityController<out Activity>

    /** Taps the row of the settings tab with [item] and opens the activity it starts. */
    protected inline fun <reified A : Activity> opened(item: String): A {
        // Fails with the texts on screen if no view shows item.
        tap(host, item)
        // Reading the intent also removes it from the started queue, so the next check sees only
        // later starts.
        val started = shadowOf(host).nextStartedActivity
        // A null intent or component fails here rather than on the build below.
        assertEquals(A::class.java.name, started?.component?.className)
        // Building from the started intent keeps its extras; setup takes the activity through
        // create, start and resume.
        return Robolectric.buildActivity(A::class.java, started).setup().also { openedController = it }.get()
    }

    /** Taps what shows [text] (the clickable view holding it). */
    protected fun tap(activity: Activity, text: String) {
        // The view found may be a plain label, which is why the search goes on up its parents.
        val view = Screen.withText(activity, text) ?: throw AssertionError("no \"$text\" in ${Screen.texts(activity)}")
        // Walks from the view up through its parents to the nearest one with a click listener;
        // first throws if none has one.
        generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Lets the tap's consequences run before the caller checks the screen.
        Jobs.idle()
    }
}

/**
 * The settings tab of each role, the management menu and its items' screens,
 * and the feedback survey.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class SettingsJobsTest : SettingsJobs() {

    /**
     * One test, three sessions: the same administrator twice and a collaborator, each re-reading
     * the tab.
     */
    @Test
    fun settingsTabItemsDependOnTheRoleAndTheFlags() {
        logIn("comercio@example.com")
        // The payment-link history: establishment 1002 sells by e-commerce.
        assertEquals(listOf("Historial de links de pago", "Historial de pagos con QR", "Puntos de venta QR", "Gestiones",
            "Colaboradores", "Plan Ahora 12", "Cerrar sesión", "Último ingreso"), openSettingsTab())
        // The tab also shows the logged-in merchant's CUIT.
        assertTrue(Screen.texts(host).contains("CUIT 30712345678"))
        // The collaborator has no collaborators entry (only administrators manage them).
        logIn("cajero@example.com")
        // Same list minus "Colaboradores": the row depends on the role.
        assertEquals(listOf("Historial de links de pago", "Historial de pagos con QR", "Puntos de venta QR", "Gestiones",
            "Plan Ahora 12", "Cerrar sesión", "Último ingreso"), openSettingsTab())
        // Without the paper and early-payment flags there is no management entry.
        logIn("comercio@example.com")
        // The flags are one JSON string; the edits below are exact-text replaces, so they only
        // take effect if the JSON has no spaces around these fields.
        val flags = FirebaseRemoteConfig.getInstance().getValue("feature_flags_and").asString()
        val off = flags.replace("\"name\":\"paperRequest\",\"enabled\":true", "\"name\":\"paperRequest\",\"enabled\":false")
            .replace("\"name\":\"menuZenroVio\",\"enabled\":true", "\"name\":\"menuZenroVio\",\"enabled\":false")
        // These become the defaults Remote Config falls back to when no fetched value is active.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("feature_flags_and" to off))
        // Both flags off: the management row is gone.
        assertFalse("Gestiones" in openSettingsTab())
    }

    /**
     * Checks the adapter's diff callback only, with no screen.
     */
    @Test
    fun theSettingsListsDiffTellsItsRowsApart() {
        // The tab's rows as LoadSettingsLambda builds them: setting rows, then the last-login text row.
        val diff = SettingsAdapter.ItemDiffCallback()
        val close = SettingsType.ItemSettingsType(R.string.settings_close_session, Visibility.Visible, R.drawable.ic_close_session)
        val lastLogin = SettingsType.ItemTextType(R.string.settings_last_login, "18/12/2026, 06:00")
        // A setting row and a text row are never the same item, even as neighbours.
        assertFalse(diff.areItemsTheSame(close, lastLogin))
        // Same kind and icon but another title: a different item.
        assertFalse(diff.areItemsTheSame(close, close.copy(title = R.string.settings_title_collaborators)))
        // An equal copy counts as the same item.
        assertTrue(diff.areItemsTheSame(close, close.copy()))
    }

    @Test
    fun managementMenuOpensEachItemsScreen() {
        // Only an administrator sees "Adelanto de cobros" in this menu.
        logIn("comercio@example.com")
        openSettingsTab()
        val menu = opened<ManagementsActivity>("Gestiones")
        // Four item rows are expected before the texts are read.
        idleUntil { menu.findViewById<RecyclerView>(R.id.rv_managements)?.takeIf { it.childCount == 4 } }
        // The first text is the screen's title; the "Pendiente" and "Completo" status labels
        // beside items are left out.
        assertEquals(listOf("Gestiones", "Adelanto de cobros", "Pedido de rollos de papel", "Mis datos", "Cambiar contraseña"),
            Screen.texts(menu).filter { it != "Pendiente" && it != "Completo" })
        // Each item opens its feature's screen.
        for ((item, screen) in listOf(
            "Adelanto de cobros" to "com.melvalor.ecommerce_financial.ZenroVioActivity",
            "Pedido de rollos de papel" to "com.melvalor.ecommerce_customer_service.paper_input.BeldaNoActivity",
            "Mis datos" to "com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity",
            "Cambiar contraseña" to "com.melvalor.core_app.features.changePassword.ChangePasswordActivity",
        )) {
            // Each item's intent is read right after its tap, from the menu activity.
            tap(menu, item)
            // The item name is the assertion's message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(item, screen, shadowOf(menu).nextStartedActivity?.component?.className)
        }
        // The collaborator has no early payment.
        logIn("cajero@example.com")
        // The collaborator's session: the tab is opened again to reach the menu.
        openSettingsTab()
        val its = opened<ManagementsActivity>("Gestiones")
        // The collaborator's menu has fewer rows, so any row at all ends the wait.
        idleUntil { its.findViewById<RecyclerView>(R.id.rv_managements)?.takeIf { it.childCount > 0 } }
        assertFalse(Screen.texts(its).contains("Adelanto de cobros"))
    }

    /**
     * Walks the whole path from the plan's enrolment to the stored answers.
     */
    @Test
    fun answerAFeedbackSurvey() {
        logIn("comercio@example.com")
        openSettingsTab()
        // Joining Plan Ahora 12: the enrolment's "Finalizar" leads to the plan's state, which offers the survey.
        val plan = opened<SelvaLinActivity>("Plan Ahora 12")
        // The plan's first screen loads asynchronously; the button is tapped once it is shown.
        idleUntil { plan.findViewById<Button>(R.id.btnPlanA)?.takeIf { it.isShown } }.performClick()
        Jobs.idle()
        plan.findViewById<EditText>(R.id.nameAndLastnameEditText).setText("Ana Pérez")
        plan.findViewById<EditText>(R.id.mailEditText).setText("comercio@example.com")
        plan.findViewById<EditText>(R.id.telephoneCellphoneEditText).setText("1145550101")
        // Sends the filled enrolment form.
        plan.findViewById<View>(R.id.acceptButton).performClick()
        // The survey and the enrolment dialog live inside this host's fragments.
        val planHost = plan.supportFragmentManager.findFragmentById(R.id.nvf_government_plan) as NavHostFragment
        // The enrolment's result dialog sits one level below the host's fragments; its "Finalizar"
        // label is searched for in the dialog window's view tree.
        val enrolled = idleUntil({ "no enrolment" }) {
            planHost.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<TemplateDialog>()
                .firstNotNullOfOrNull { dialog -> dialog.dialog?.window?.decorView?.let { views(it) }?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Finalizar" } }
        }
        // A second of looper time passes before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The label itself takes no clicks; its nearest clickable ancestor does.
        generateSequence<View>(enrolled) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The survey opens as a fragment directly under the plan's host.
        val dialog = idleUntil({ "no survey" }) { planHost.childFragmentManager.fragments.filterIsInstance<FeedbackSurveyDialog>().firstOrNull() }
        // Five faces, one per rate from 1 to 5.
        val faces = idleUntil { dialog.binding.rvAnswerSurvey.takeIf { it.childCount == 5 } }
        assertEquals("Satisfacción ¿Cómo fue tu experiencia?", dialog.binding.tvTitle.text.toString())

        // Rate it 5: the follow-up question shows its tags; "Otro" asks for a comment, sent with it.
        faces.getChildAt(4).findViewById<View>(R.id.img_survey).performClick()
        // Choosing the fifth face, rate 5, brings the follow-up question with three tags.
        val tags = idleUntil { dialog.binding.rvTags.takeIf { it.childCount == 3 } }
        assertEquals("¿Qué destacarías?", dialog.binding.tvQuestion.text.toString())
        // The third tag asks for a comment; its field shows without waiting.
        tags.getChildAt(2).performClick()
        assertTrue(dialog.binding.tilOtherComments.isShown)
        dialog.binding.tilOtherComments.editText!!.setText("Muy claro el formulario")
        dialog.binding.btnSend.performClick()
        // The sheet swaps its content for a thanks message.
        idleUntil { texts(dialog.binding.itemState).takeIf { "¡Gracias por tu opinión!" in it } }
        // The thanks close the sheet a moment later; the plan's state hears the answer and opens the store's rating.
        idleUntil { dialog.takeIf { !it.isAdded } }
        // The store rating opens as a market: link.
        assertEquals("market", shadowOf(plan).nextStartedActivity?.data?.scheme)

        // Each stored answer is paired with its question id; single fails if an entry holds more
        // than one answer.
        val answers = backend.store.find("feedback_answers") { true }.map { it["id_question"].asString to it["answers"].asJsonArray.single().asJsonObject }
        // Question 10 got the fifth face, rate 5; question 11 got the third tag, rate 3.
        assertEquals(listOf("10" to 5, "11" to 3), answers.map { (question, answer) -> question to answer["rate"].asInt })
        // The comment rides on the follow-up's answer.
        assertEquals("Muy claro el formulario", answers.last().second["comment"]?.asString)
        // Answered: the feature no longer offers it.
        assertFalse((runBlocking { get<FeedbackRepository>().getFeedbackQualification("GP") } as ApiResult.Success).data.qualification)
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Works on the view model directly, without the dialog.
     */
    @Test
    fun aRatingNoOptionHasIsRefused() {
        logIn("comercio@example.com")
        // The returned qualification is not used.
        runBlocking { get<FeedbackRepository>().getFeedbackQualification("STL") }
        // Resolved from Koin, as the screen would.
        val viewModel = get<FeedbackSurveyViewModel>()
        // Waits for the survey to load; the cast fails the test if the state is any other.
        val shown = result(viewModel.loadState) { viewModel.getSurvey(true, "STL") } as FeedbackViewState.ShowFeedback
        val survey: FeedbackData = shown.feedbackData
        // The offered rates run from 1 to 5.
        assertEquals(listOf(1, 2, 3, 4, 5), survey.surveyContent.optionsList.map { it.rate })
        // Adds an answer with rate 9, a rate no offered option has, by copying the last option.
        viewModel.options += survey.surveyContent.optionsList.last().copy(rate = 9)
        // The refusal arrives as an error event and not as a load state.
        assertEquals(FeedbackViewState.FeedbackError(true), result(viewModel.uiEvents) {
            viewModel.submitFeedback(true, "STL", survey, FeedbackSurveyViewModel.ScreenState.ACTIVE)
        })
        // The refused answer leaves the store empty.
        assertTrue(backend.store.find("feedback_answers") { true }.isEmpty())
    }
}
