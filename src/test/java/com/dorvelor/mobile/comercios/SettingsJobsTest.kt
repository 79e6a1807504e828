package com.dorvelor.mobile.comercios

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.data.preferences.SessionStore
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.base.BaseActivity
import org.robolectric.Robolectric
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
import settings.SettingsType
import settings.callbacks.ManagementsViewModel
import ui.base.ServiceResult
import java.time.Duration

/** Hosts the landing graph from its settings tab, as LandingActivity would. */
class SettingsHost : BaseActivity<ViewBinding>(null) {
    private val hostId = View.generateViewId()

    override fun createBinding(): ViewBinding = object : ViewBinding {
        private val root = FragmentContainerView(this@SettingsHost).apply { id = hostId }
        override fun getRoot(): View = root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Comercios)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(hostId, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.landing)
            .apply { setStartDestination(R.id.settings) }
    }
}

/** A plain host for the feedback sheet. */
class SheetHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Comercios)
        super.onCreate(savedInstanceState)
    }
}

/**
 * The settings tab, the management menu, collaborators and the feedback survey (issue 10) on the
 * backend stand-in, through the Koin-built view models after logging in with the login view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class SettingsJobsTest {

    private lateinit var backend: Backend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get<T>()

    /** Runs step and returns the first event that [accept] takes, idling the main looper meanwhile. */
    private fun <T> result(
        events: LiveData<out LiveDataEvent<out T>>,
        accept: (T) -> Boolean = { it != ServiceResult.Initial },
        step: () -> Unit,
    ): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull(accept)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    private fun logIn(email: String) {
        val viewModel = get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            result(viewModel.uiEvent) { viewModel.login(email, "Clave1234", true, true) })
    }

    private fun <T : Any> idleUntil(found: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("not shown")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settingsMenu(): List<String> {
        val viewModel = get<SettingViewModel>()
        val settings = result(viewModel.settingsEvent) {
            viewModel.viewModelScope.launch { viewModel.loadSettings() }
        } as SettingsAction.Settings
        return settings.menu.map {
            when (it) {
                is SettingsType.ItemSettingsType -> context.getString(it.title)
                is SettingsType.ItemTextType -> context.getString(it.text, it.data).substringBefore(":")
            }
        }
    }

    private fun collaborators(): List<String> {
        val viewModel = get<CollaboratorsViewModel>()
        val list = result(viewModel.collaboratorsEvent) { viewModel.refresh(true) }
        return (list as CollaboratorListState.CollaboratorListSuccess).collaboratorsData!!.map { "${it.mail} ${it.state}" }
    }

    @Test
    fun settingsTabItemsDependOnTheRoleAndTheFlags() {
        logIn("comercio@example.com")
        // No payment-link history: none of the CUIT's establishments sells by e-commerce.
        assertEquals(listOf("Historial de pagos con QR", "Puntos de venta QR", "Gestiones",
            "Colaboradores", "Plan Ahora 12", "Cerrar sesión", "Último ingreso"), settingsMenu())
        // The collaborator has no collaborators entry (only administrators manage them).
        logIn("cajero@example.com")
        assertEquals(listOf("Historial de pagos con QR", "Puntos de venta QR", "Gestiones",
            "Plan Ahora 12", "Cerrar sesión", "Último ingreso"), settingsMenu())
        // Without the paper and early-payment flags there is no management entry.
        logIn("comercio@example.com")
        val flags = FirebaseRemoteConfig.getInstance().getValue("feature_flags_and").asString()
        val off = flags.replace("\"name\":\"paperRequest\",\"enabled\":true", "\"name\":\"paperRequest\",\"enabled\":false")
            .replace("\"name\":\"menuZenroVio\",\"enabled\":true", "\"name\":\"menuZenroVio\",\"enabled\":false")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("feature_flags_and" to off))
        assertEquals(off, FirebaseRemoteConfig.getInstance().getValue("feature_flags_and").asString())
        assertFalse("Gestiones" in settingsMenu())
    }

    @Test
    fun settingsTabShowsTheMenuAndClosesTheSession() {
        logIn("comercio@example.com")
        val host = Robolectric.buildActivity(SettingsHost::class.java).setup().get()
        val list = idleUntil { host.findViewById<RecyclerView>(R.id.rv_settings)?.takeIf { it.childCount == 7 } }
        assertTrue(Screen.texts(host).containsAll(listOf("Gestiones", "Colaboradores", "Cerrar sesión", "CUIT 30712345678")))
        val close = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvw_setting_title)?.text == "Cerrar sesión" }
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back to the splash as a closed session, without the stored token, and the landing ends.
        val splash = shadowOf(host).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertTrue(splash.getBooleanExtra("isCloseSection", false))
        assertTrue(get<SessionStore>().getCredential().isNullOrEmpty())
        assertTrue(host.isFinishing)
    }

    @Test
    fun managementMenuScreen() {
        logIn("comercio@example.com")
        val activity = Robolectric.buildActivity(ManagementsActivity::class.java).setup().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_managements)?.takeIf { it.childCount == 4 } }
        assertTrue(Screen.texts(activity).containsAll(listOf("Adelanto de cobros", "Pedido de rollos de papel", "Mis datos",
            "Cambiar contraseña", "Gestiones")))
    }

    @Test
    fun managementMenuItems() {
        logIn("comercio@example.com")
        val viewModel = get<ManagementsViewModel>()
        val menu = result(viewModel.screenState) { viewModel.loadSettings(true) } as SettingsAction.ManagementsSettings
        assertEquals(listOf("settings_title_early_payment", "settings_title_paper_input", "settings_title_information",
            "settings_change_password"), menu.menu.map { context.resources.getResourceEntryName(it.title) })
        // The collaborator has no early payment.
        logIn("cajero@example.com")
        val other = get<ManagementsViewModel>()
        val its = result(other.screenState) { other.loadSettings(true) } as SettingsAction.ManagementsSettings
        assertFalse(its.menu.any { it.title == R.string.settings_title_early_payment })
    }

    @Test
    fun manageCollaborators() {
        logIn("comercio@example.com")
        assertEquals(listOf("cajero@example.com ENABLED", "nuevo@example.com PENDING"), collaborators())

        // Invite one with role, permission and the establishments picked in the list.
        val picker = get<EstablishmentSelectionViewModel>()
        val shown = result(picker.events, { it is EstablishmentsEvent.EstablishmentsSuccess }) { picker.loadEstablishments(true) }
        val offered = (shown as EstablishmentsEvent.EstablishmentsSuccess).establishmentsDataList
        assertEquals(listOf("1001", "1002"), offered.map { it.idEstablishment })
        offered.last().isSelected = true
        val applied = result(picker.events, { it is EstablishmentsEvent.CollabortorEstablishmentsApplySelected }) { picker.applySelection() }
        val picked = (applied as EstablishmentsEvent.CollabortorEstablishmentsApplySelected).establishmentsDataList
            .filter { it.isSelected }.map { it.idEstablishment }
        val invite = get<CollaboratorsViewModel>()
        invite.selectedCollaborator = Collaborator("ana@example.com", "", "Ana", "Paz", Role.OPERATOR, Permission.SALES, picked)
        assertEquals(ScreenState.Loading, result(invite.detailEvent) { invite.updateSelectedCollaborator() })
        assertEquals(listOf("cajero@example.com ENABLED", "nuevo@example.com PENDING", "ana@example.com PENDING"), collaborators())

        // An invitation with the e-mail left empty is refused and the list stays as it was.
        invite.selectedCollaborator = Collaborator("", "", "Sin", "Mail", Role.OPERATOR, Permission.SALES, picked)
        assertEquals(true, result(invite.errorEvent, { it == true }) { invite.updateSelectedCollaborator() })
        assertEquals(3, collaborators().size)

        // The new one's detail (an invitation, read by its temporal id) and its establishments.
        val list = get<CollaboratorsViewModel>()
        val ana = (result(list.collaboratorsEvent) { list.refresh(true) } as CollaboratorListState.CollaboratorListSuccess)
            .collaboratorsData!!.last()
        val detail = get<CollaboratorDetailViewModel>()
        val loaded = result(detail.collaboratorDeleteEvent) {
            detail.viewModelScope.launch { LoadCollaboratorDetailCoroutine(detail, ana)() }
        } as GetCollaboratorDetailsSuccess
        assertEquals(listOf("ana@example.com", "Ana Paz", "1002"), loaded.collaboratorDetailData.run { listOf(email, name) + establishments!! })
        assertEquals(Role.OPERATOR to CollaboratorState.PENDING, loaded.collaboratorDetailData.run { role to state })
        val ofAna = get<EstablishmentsViewModel>()
        val its = result(ofAna.resultEvents) { ofAna.loadEstablishments(loaded.collaboratorDetailData.establishments!!) }
        assertEquals(listOf("La Espiga Norte"),
            (its as EstablishmentsViewModel.EstablishmentsState.EstablishmentsSuccess).establishmentsDataList.map { it.fantasyName })

        // Resend the invitation: the stand-in counts the mail.
        assertEquals(NewUserAction.ResendEmail(true), result(detail.resendEmailEvent) { detail.resendEmail(true) })
        assertEquals(1, backend.store.first("collaborators") { it["email"].asString == "ana@example.com" }["resent"].asInt)

        // Delete it: it leaves the list, and its detail is no longer found.
        runBlocking { assertTrue(get<CollaboratorRepository>().getCollaboratorPage(ana.collaboratorId) is ApiResult.Success) }
        assertEquals(2, collaborators().size)
        assertEquals(CancelledScreen, result(detail.collaboratorDeleteEvent) {
            detail.viewModelScope.launch { LoadCollaboratorDetailCoroutine(detail, ana)() }
        })

        // A collaborator can't see the list.
        logIn("cajero@example.com")
        val denied = get<CollaboratorsViewModel>()
        assertTrue(result(denied.collaboratorsEvent) { denied.refresh(true) } is ServiceResult.ErrorServices)
    }

    @Test
    fun answerAFeedbackSurvey() {
        logIn("comercio@example.com")
        val repository = get<FeedbackRepository>()
        // The paper request (PR) offers the survey, and the qualification keeps its form code.
        assertTrue((runBlocking { repository.getFeedbackQualification("PR") } as ApiResult.Success).data.qualification)
        val host = Robolectric.buildActivity(SheetHost::class.java).setup().get()
        val dialog = FeedbackSurveyDialog().apply { arguments = Bundle().apply { putString("feature", "PR") } }
        dialog.show(host.supportFragmentManager, "feedback")
        val faces = idleUntil { dialog.binding.rvAnswerSurvey.takeIf { it.childCount == 5 } }
        assertEquals("Satisfacción ¿Cómo fue tu experiencia?", dialog.binding.tvTitle.text.toString())

        // Rate it 5: the follow-up question shows its tags.
        faces.getChildAt(4).findViewById<View>(R.id.img_survey).performClick()
        val tags = idleUntil { dialog.binding.rvTags.takeIf { it.childCount == 3 } }
        assertEquals("¿Qué destacarías?", dialog.binding.tvQuestion.text.toString())
        tags.getChildAt(0).performClick()
        dialog.binding.btnSend.performClick()
        idleUntil { texts(dialog.binding.itemState).takeIf { "¡Gracias por tu opinión!" in it } }
        // The thanks close the sheet a moment later.
        idleUntil { dialog.takeIf { !it.isAdded } }

        val answers = backend.store.find("feedback_answers") { true }
        assertEquals(listOf("10" to 5, "11" to 1), answers.map {
            it["id_question"].asString to it["answers"].asJsonArray.single().asJsonObject["rate"].asInt
        })
        // Answered: the feature no longer offers it.
        assertFalse((runBlocking { repository.getFeedbackQualification("PR") } as ApiResult.Success).data.qualification)
    }

    @Test
    fun aRatingNoOptionHasIsRefused() {
        logIn("comercio@example.com")
        runBlocking { get<FeedbackRepository>().getFeedbackQualification("STL") }
        val viewModel = get<FeedbackSurveyViewModel>()
        val shown = result(viewModel.loadState) { viewModel.getSurvey(true, "STL") } as FeedbackViewState.ShowFeedback
        val survey: FeedbackData = shown.feedbackData
        assertEquals(listOf(1, 2, 3, 4, 5), survey.surveyContent.optionsList.map { it.rate })
        viewModel.options += survey.surveyContent.optionsList.last().copy(rate = 9)
        assertEquals(FeedbackViewState.FeedbackError(true), result(viewModel.uiEvents) {
            viewModel.submitFeedback(true, "STL", survey, FeedbackSurveyViewModel.ScreenState.ACTIVE)
        })
        assertTrue(backend.store.find("feedback_answers") { true }.isEmpty())
    }
}
