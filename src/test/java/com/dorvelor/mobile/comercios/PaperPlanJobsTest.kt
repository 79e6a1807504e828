package com.dorvelor.mobile.comercios

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity
import org.robolectric.Robolectric
import androidx.lifecycle.LiveData
import app.screen.state.BeldaNoState
import app.screen.state.SelvaLinState
import app.state.LoginAction
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.google.gson.JsonObject
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.PlanStatus
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoViewModel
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
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinListViewModel
import selvalin.ui.SelvaLinViewModel
import ui.base.ServiceResult
import java.time.Duration

/**
 * Paper rolls and terminal incidents (issue 16, job 31) and the government instalment plan (job 32)
 * on the backend stand-in, through the view models the program binds in Koin (BeldaNoModule), after
 * logging in as the admin of CUIT 30712345678 (establishments 1001 and 1002); joining the plan also
 * through its screens (SelvaLinActivity: the plans, then the form). The paper-roll screen and the plan's
 * state screen are still out of the build (README keep-out list: the shared dispatchers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaperPlanJobsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        val login = get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            result(login.uiEvent) { login.login("comercio@example.com", "Clave1234", true, true) })
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get<T>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The first result after Initial that [events] emits once [step] runs (main looper and network). */
    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        val observer = androidx.lifecycle.Observer<LiveDataEvent<T>> { seen += it.getContentForced() }
        events.observeForever(observer)
        seen.clear()
        step()
        try {
            repeat(200) {
                idle()
                seen.firstOrNull { it != ServiceResult.Initial }?.let { return it }
                Thread.sleep(25)
            }
        } finally {
            events.removeObserver(observer)
        }
        throw AssertionError("no result, only $seen")
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            if (check()) return
            idle()
            Thread.sleep(25)
        }
    }

    private fun requests(terminal: String): List<JsonObject> =
        backend.store.find("paper_requests") { it.get("terminal_number").asString == terminal }

    @Test
    fun requestPaperRollsForAChosenTerminalAtItsDeliveryAddress() {
        val viewModel = get<BeldaNoViewModel>()
        // Only the terminals of the CUIT's establishments are offered.
        val shown = result(viewModel.loadState) { viewModel.loadDevices(true) } as BeldaNoState.DevicesShown
        assertEquals(listOf("T1001A", "T1002B", "T1002C"), shown.paperDevices.map { it.id })
        // The sheet's search: from three characters on, by id or type; nothing found dismisses.
        assertEquals(listOf("T1002B", "T1002C"),
            (result(viewModel.devicesState) { viewModel.filterDevices("1002", shown.paperDevices) } as BeldaNoState.FilterDevicesShown).paperDevices.map { it.id })
        assertEquals(BeldaNoState.Dismissed, result(viewModel.devicesState) { viewModel.filterDevices("XYZ", shown.paperDevices) })

        viewModel.selectedDevice = shown.paperDevices[1]
        val data = result(viewModel.loadState) { viewModel.loadDevice(true) } as BeldaNoState.DevicesData
        assertEquals("Calle Falsa 742, Vicente López, Buenos Aires, B1638", data.address)
        assertEquals(listOf("2", "4"), data.rolls)

        viewModel.selectedIndex = 4
        val done = result(viewModel.loadState) { viewModel.loadSupplies(true) } as BeldaNoState.BeldaNoSuccess
        assertEquals(data.address, done.address)
        val request = requests("T1002B").single()
        assertEquals(done.ticket, request.get("ticket_number").asString)
        assertEquals(4, request.get("rolls").asInt)

        // A second request while the first is open: the pending warning, and no new ticket.
        val pending = result(viewModel.loadState) { viewModel.loadSupplies(true) } as BeldaNoState.Error
        assertEquals(BeldaNoViewModel.ErrorType.NONE, pending.error)
        assertEquals(R.string.paper_input_pending_supplies_title, pending.errorTitle)
        assertEquals(1, requests("T1002B").size)
    }

    @Test
    fun aTerminalWithItsAddressLeftEmptyOrAnAmountItDoesNotOfferGetsNoRequest() {
        val viewModel = get<BeldaNoViewModel>()
        val devices = (result(viewModel.loadState) { viewModel.loadDevices(true) } as BeldaNoState.DevicesShown).paperDevices
        // No delivery address: the device has no data, and the screen goes back to its start.
        viewModel.selectedDevice = devices.single { it.id == "T1002C" }
        assertEquals(BeldaNoState.Reset, result(viewModel.loadState) { viewModel.loadDevice(true) })
        viewModel.selectedIndex = 2
        assertEquals(BeldaNoViewModel.ErrorType.SUPPLIES,
            (result(viewModel.loadState) { viewModel.loadSupplies(true) } as BeldaNoState.Error).error)
        // Before any amount is chosen (-1), the terminal with an address refuses it too.
        viewModel.selectedDevice = devices.single { it.id == "T1001A" }
        viewModel.selectedIndex = -1
        assertEquals(BeldaNoViewModel.ErrorType.SUPPLIES,
            (result(viewModel.loadState) { viewModel.loadSupplies(true) } as BeldaNoState.Error).error)
        assertTrue(backend.store.all("paper_requests").isEmpty)
        // Offline: the snackbar error, no request sent.
        assertEquals(BeldaNoState.Error(true, BeldaNoViewModel.ErrorType.ADDRESS), result(viewModel.loadState) { viewModel.loadDevice(false) })
    }

    @Test
    fun joinTheGovernmentPlanSeeItsStateAndLeaveIt() {
        // The plans on offer: one card per instalment programme, Ahora 18 and 24 only in Plan B.
        val plans = get<SelvaLinViewModel>()
        val offer = result(plans.eventResult) { plans.onFeedbackQualified(true) } as SelvaLinState.SelvaLinSuccess
        assertEquals(listOf("AHORA_3", "AHORA_6", "AHORA_12", "AHORA_18", "AHORA_24"), offer.selvaLin.map { it.installmentName })
        assertEquals(listOf("Plan B"), offer.selvaLin[3].plans.map { it.name })
        assertEquals("01/01/2027", offer.effectiveDateTo)

        val state = get<SelvaLinListViewModel>()
        assertEquals(SelvaLinState.Idle, result(state.planResultEvent) { state.loadPlanState() })

        // Joining with a field left empty is refused; with every field, the plan is in progress.
        val form = get<SelvaLinFormViewModel>()
        assertEquals(SelvaLinState.Failure, result(form.planStatusEvents) { form.submitSelvaLin("Ana Pérez", "comercio@example.com", "", "Plan A", "terminos") })
        assertEquals(SelvaLinState.Loading, result(form.planStatusEvents) { form.submitSelvaLin("Ana Pérez", "comercio@example.com", "1145550101", "Plan A", "terminos") })
        assertEquals(listOf("IN_PROGRESS", "IN_PROGRESS"), backend.store.all("government_plan_states")
            .map { it.asJsonObject }.filter { it.get("establishment_id").asString in setOf("1001", "1002") }.map { it.get("subscription_status").asString })
        val inProgress = result(state.planResultEvent) { state.loadPlanState() } as SelvaLinState.PlanStates
        assertEquals(PlanStatus.IN_PROGRESS, inProgress.status)
        assertFalse(inProgress.canUnSubscribe)
        // Joining twice is refused.
        assertEquals(SelvaLinState.Failure, result(form.planStatusEvents) { form.submitSelvaLin("Ana Pérez", "comercio@example.com", "1145550101", "Plan A", "terminos") })

        // Once the plan is confirmed the state shows it and the plan can be left.
        backend.store.all("government_plan_states").forEach { it.asJsonObject.addProperty("subscription_status", "SUBSCRIBED") }
        val subscribed = result(state.planResultEvent) { state.loadPlanState() } as SelvaLinState.PlanStates
        assertEquals(PlanStatus.SUBSCRIBED, subscribed.status)
        assertEquals("Plan A", subscribed.planName)
        assertTrue(subscribed.canUnSubscribe)

        val leave = get<SelvaLinViewModel>()
        leave.unsubscribePlan()
        waitFor { leave.errorState.value == false && leave.loadingState.value == true }
        assertEquals(false, leave.errorState.value)
        assertEquals(PlanStatus.UNSUBSCRIBE, (result(state.planResultEvent) { state.loadPlanState() } as SelvaLinState.PlanStates).status)
        // Leaving a plan that is no longer subscribed fails.
        leave.unsubscribePlan()
        waitFor { leave.errorState.value == true }
        assertEquals(true, leave.errorState.value)
    }

    @Test
    fun joinThePlanThroughItsScreens() {
        // Firebase Sessions' lifecycle client has no bound service under Robolectric: its
        // background failure would make Crashlytics end the JVM (README); only that one is ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
        val activity = Robolectric.buildActivity(SelvaLinActivity::class.java).setup().get()
        val nav = { Navigation.findNavController(activity, R.id.nvf_government_plan) }
        // Not in the plan yet: the activity opens the plans; Plan A opens the form.
        waitFor { runCatching { nav().currentDestination?.id }.getOrNull() == R.id.selvaLinFragment }
        waitFor { activity.findViewById<Button>(R.id.btnPlanA)?.isShown == true }
        activity.findViewById<Button>(R.id.btnPlanA).performClick()
        idle()
        assertEquals(R.id.selvaLinFormFragment, nav().currentDestination?.id)

        val accept = activity.findViewById<Button>(R.id.acceptButton)
        activity.findViewById<EditText>(R.id.nameAndLastnameEditText).setText("Ana Pérez")
        activity.findViewById<EditText>(R.id.mailEditText).setText("comercio@example.com")
        // The phone left empty: the form cannot be sent.
        assertFalse(accept.isEnabled)
        activity.findViewById<EditText>(R.id.telephoneCellphoneEditText).setText("1145550101")
        assertTrue(accept.isEnabled)
        accept.performClick()
        waitFor { backend.store.find("government_plan_states") { it.get("establishment_id").asString == "1001" }.isNotEmpty() }
        val state = backend.store.find("government_plan_states") { it.get("establishment_id").asString == "1001" }.single()
        assertEquals("IN_PROGRESS", state.get("subscription_status").asString)
        assertEquals("Plan A", state.get("plan_name").asString)
        assertEquals("Ana Pérez", state.get("contact_name").asString)
    }
}
