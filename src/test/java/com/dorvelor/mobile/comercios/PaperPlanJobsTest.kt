package com.dorvelor.mobile.comercios

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dorvelor.mobile.comercios.testing.Jobs
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Paper rolls and terminal incidents and the government instalment plan
 * through the program's screens, from Settings on the backend stand-in, as the admin of CUIT
 * 30712345678 (establishments 1001 and 1002): Settings' paper input (Features.PAPER_REQUEST) opens
 * BeldaNoActivity (navigation/paper_input_navigation.xml: the form and the terminals sheet);
 * Settings' Ahora 12 plan (Features.GOVERNMENT_PLAN) opens SelvaLinActivity (the plans, the form,
 * then the plan's state, from which the plan is left).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class PaperPlanJobsTest : QrScreens() {

    @Before
    fun ignoreFirebaseSessionsAndAppsFlyer() {
        // Firebase Sessions' lifecycle client has no bound service under Robolectric, and AppsFlyer's
        // event logging fails on its own thread there (its optional classes are left out): their
        // background failures would make Crashlytics end the JVM (README); only those are ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    private fun requests(terminal: String): List<JsonObject> =
        backend.store.find("paper_requests") { it.get("terminal_number").asString == terminal }

    /** Opens the paper-roll form and picks [terminal] on the terminals sheet. */
    private fun chooseTerminal(terminal: String): BeldaNoActivity {
        val activity = openFromManagements("Pedido de rollos de papel", BeldaNoActivity::class.java)
        waitFor("no paper form") { activity.findViewById<TextView>(R.id.tvDevice)?.isShown == true }
        activity.findViewById<TextView>(R.id.tvDevice).performClick()
        waitFor("no terminals sheet: ${texts(activity)}") { texts(activity).any { it.contains("T1002B") } }
        // Only the terminals of the CUIT's establishments are offered.
        assertTrue(texts(activity).toString(), texts(activity).none { it.contains("T2001") })
        // The rows take a tap only 600 ms after the last one, counted from 0 (ThrottledClickListener):
        // Robolectric's clock starts near 0, a device's long after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(activity, texts(activity).first { it.contains(terminal) })
        return activity
    }

    @Test
    fun requestPaperRollsForAChosenTerminalAtItsDeliveryAddress() {
        val activity = chooseTerminal("T1002B")
        // The sheet closes and the form shows the terminal's delivery address and its roll amounts.
        waitFor("no address: ${texts(activity)}") { activity.findViewById<TextView>(R.id.tvAddress)?.isShown == true }
        assertEquals("Calle Falsa 742, Vicente López, Buenos Aires, B1638", activity.findViewById<TextView>(R.id.tvAddress).text.toString())
        tap(activity, "4 rollos")
        val confirm = activity.findViewById<Button>(R.id.button)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitFor("no request: ${texts(activity)}") { requests("T1002B").isNotEmpty() }
        val ticket = requests("T1002B").single().get("ticket_number").asString
        assertEquals(4, requests("T1002B").single().get("rolls").asInt)
        // The result shows the ticket of the request.
        waitFor("no ticket shown: ${texts(activity)}") { texts(activity).any { it.contains(ticket) } }
        // "Finalizar" offers the survey. Its answer reaches the request's screen, which opens the
        // store's rating and goes back (from the survey to the result); "Finalizar" then ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(activity, "Finalizar")
        answerSurvey(activity, R.id.fcv_beldaNo)
        waitFor("no store rating") { shadowOf(activity).peekNextStartedActivity()?.data?.scheme == "market" }
        assertEquals("beldaNoFragment", destination(activity, R.id.fcv_beldaNo))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(activity, "Finalizar")
        waitFor("the paper request stays open: ${texts(activity)}") { activity.isFinishing }
    }

    @Test
    fun aTerminalWithItsAddressLeftEmptyGetsNoRequest() {
        val activity = chooseTerminal("T1002C")
        // No delivery address (the stand-in answers 404): no rolls to choose; the form offers to load one.
        waitFor("no empty-address state: ${texts(activity)}") { texts(activity).any { it.contains("no tiene un domicilio de entrega") } }
        assertFalse(activity.findViewById<TextView>(R.id.tvAddress).isShown)
        tap(activity, "Cargar domicilio")
        waitFor("no address dialog: ${texts(activity)}") { texts(activity).any { it.contains("No tenés un domicilio de entrega") } }
        assertTrue(backend.store.all("paper_requests").isEmpty)
    }

    private fun state(establishment: String) =
        backend.store.find("government_plan_states") { it.get("establishment_id").asString == establishment }

    @Test
    fun joinTheGovernmentPlanSeeItsStateAndLeaveIt() {
        var activity = openFromSettings("Plan Ahora 12", SelvaLinActivity::class.java)
        // Not in the plan yet: the plans; Plan A opens the form.
        waitFor("no plans: ${texts(activity)}") { activity.findViewById<Button>(R.id.btnPlanA)?.isShown == true }
        activity.findViewById<Button>(R.id.btnPlanA).performClick()
        Jobs.idle()
        assertEquals("selvaLinFormFragment", destination(activity, R.id.nvf_government_plan))
        val accept = activity.findViewById<Button>(R.id.acceptButton)
        activity.findViewById<EditText>(R.id.nameAndLastnameEditText).setText("Ana Pérez")
        activity.findViewById<EditText>(R.id.mailEditText).setText("comercio@example.com")
        // The phone left empty: the form cannot be sent.
        assertFalse(accept.isEnabled)
        activity.findViewById<EditText>(R.id.telephoneCellphoneEditText).setText("1145550101")
        assertTrue(accept.isEnabled)
        // A mail that is not an e-mail address shows its error and the form cannot be sent.
        activity.findViewById<EditText>(R.id.mailEditText).setText("ana.perez@")
        assertFalse(accept.isEnabled)
        assertEquals("Ingresá un e-mail válido", activity.findViewById<TextInputLayout>(R.id.mailEditTextLayout).error?.toString())
        activity.findViewById<EditText>(R.id.mailEditText).setText("comercio@example.com")
        accept.performClick()
        waitFor("the plan was not joined") { state("1001").isNotEmpty() }
        assertEquals("IN_PROGRESS", state("1001").single().get("subscription_status").asString)
        assertEquals("Plan A", state("1001").single().get("plan_name").asString)

        // Once confirmed, the plan's state shows it, and it can be left.
        backend.store.all("government_plan_states").forEach { it.asJsonObject.addProperty("subscription_status", "SUBSCRIBED") }
        activity = openFromSettings("Plan Ahora 12", SelvaLinActivity::class.java)
        waitFor("no plan state: ${texts(activity)}") { activity.findViewById<Button>(R.id.btnReleasePlan)?.isShown == true }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Plan A") })
        activity.findViewById<Button>(R.id.btnReleasePlan).performClick()
        waitFor("no leave confirmation: ${texts(activity)}") { activity.findViewById<Button>(R.id.btnAppoved)?.isShown == true }
        // A leave that the server refuses says so, without the success's message; Reintentar sends it again.
        fun status(value: String) = backend.store.all("government_plan_states").forEach { it.asJsonObject.addProperty("subscription_status", value) }
        status("IN_PROGRESS")
        activity.findViewById<Button>(R.id.btnAppoved).performClick()
        waitFor("no failure: ${texts(activity)}") { "No pudimos dar de baja el plan" in texts(activity) }
        assertFalse(texts(activity).toString(), texts(activity).any { it.startsWith("Te avisaremos") })
        status("SUBSCRIBED")
        tap(activity, "Reintentar")
        waitFor("the plan was not left") { state("1001").single().get("subscription_status").asString == "DELETING" }
    }
}
