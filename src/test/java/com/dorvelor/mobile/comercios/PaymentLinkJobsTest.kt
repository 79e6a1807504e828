package com.dorvelor.mobile.comercios

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkActivity
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Payment links (issue 15) through the program's screens, from the home on the backend stand-in:
 * the home's "+" payment-link action (Features.PAYMENT_BUTTON) opens PaymentLinkActivity
 * (navigation/payment_link.xml: keypad, new-link form, summary, shared link); Settings' payment
 * history (Features.PAYMENT_BUTTON_HISTORY) opens PaymentLinkHistoryActivity
 * (navigation/payment_link_history.xml: history, details, refund and its result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class PaymentLinkJobsTest : QrScreens() {

    @org.junit.Before
    fun ignoreFirebaseSessions() {
        // Firebase Sessions' lifecycle client has no bound service under Robolectric: its
        // background failure would make Crashlytics end the JVM (README); only that one is ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            error.printStackTrace()
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    private fun links() = backend.store.all("payment_links").map { it.asJsonObject }

    @Test
    fun createALinkWithTheKeypadAmountConceptBrandEstablishmentAndInstallmentsAndShareIt() {
        val activity = open(Features.PAYMENT_BUTTON, PaymentLinkActivity::class.java)
        val next = activity.findViewById<TextView>(R.id.btnSellWithType)
        waitFor("the keypad never showed: ${texts(activity)}") { next.isShown }
        // An amount left at zero doesn't move on.
        next.performClick()
        Jobs.idle()
        assertEquals("Ingresá un monto", activity.findViewById<TextView>(R.id.tvSellWithTypeInlineError).text.toString())
        assertEquals("paymentLinkFragment", destination(activity, R.id.fcv_payment))

        listOf("1", "5", "0", "0", "00").forEach { tap(activity, it) }
        val amount = activity.findViewById<TextView>(R.id.tvAmount).text.toString()
        assertTrue(amount, amount.contains("1.500"))
        activity.findViewById<TextView>(R.id.tvSellWithTypeConcept).performClick()
        Jobs.idle()
        waitFor("no concept dialog: ${texts(activity)}") { "Aceptar" in texts(activity) }
        dialogEdit(activity).setText("Torta de chocolate")
        tap(activity, "Aceptar")
        next.performClick()
        waitFor("the new-link form never showed: ${texts(activity)}") { "VISA" in texts(activity) }

        // VISA credit, establishment 1001, 3 instalments.
        tap(activity, "VISA")
        waitFor("no payment methods: ${texts(activity)}") { "VISA Débito" in texts(activity) }
        val methods = activity.findViewById<RecyclerView>(R.id.rvwPaymentType)
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Jobs.idle()
        activity.findViewById<TextView>(R.id.tvEstablishments).performClick()
        waitFor("no establishment list") { destination(activity, R.id.fcv_payment) == "paymentButtonEstablishmentFragment" }
        val establishments = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("no establishments") { items(establishments) > 0 }
        establishments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.apply_filters_payment_link, 0)
        waitFor("the form never came back: ${texts(activity)}") { destination(activity, R.id.fcv_payment) == "createPaymentButtonFragment" }
        activity.findViewById<TextView>(R.id.tvDues).performClick()
        waitFor("no installments sheet: ${texts(activity)}") { "3 cuotas" in texts(activity) }
        tap(activity, "3 cuotas")
        waitFor("create never enabled") { activity.findViewById<TextView>(R.id.btnCreate).isEnabled }
        activity.findViewById<TextView>(R.id.btnCreate).performClick()
        waitFor("no summary: ${texts(activity)}") { "Crear link" in texts(activity) }
        tap(activity, "Crear link")

        waitFor("the shared link never showed: ${texts(activity)}") { destination(activity, R.id.fcv_payment) == "paymentSharedFragment" }
        val created = links().first { it.get("description").asString == "Torta de chocolate" }
        assertEquals(1500.0, created.get("amount").asDouble, 0.0)
        assertEquals("1001", created.get("establishmentNumber").asString)
        assertEquals("3 cuotas", created.get("installmentsName").asString)
        // Back on the shared link leaves the flow.
        activity.onBackPressed()
        Jobs.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun seeTheHistoryALinksDetailsAndRefundThePaidLink() {
        val activity = open(Features.PAYMENT_BUTTON_HISTORY, PaymentLinkHistoryActivity::class.java)
        waitFor("no links in the history: ${texts(activity)}") { texts(activity).any { it.contains("Torta de cumpleaños") } }
        tap(activity, texts(activity).first { it.contains("Torta de cumpleaños") })
        waitFor("no details: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentLinkDetailsFragment" }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Ana Pérez") })
        tap(activity, "Devolver")
        waitFor("no refund: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonRefundFragment" }
        activity.findViewById<TextView>(R.id.btnRefund).performClick()
        waitFor("no refund result: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonRefundResultFragment" }
        assertEquals("REFUNDED", links().first { it.get("operationId").asString == "501" }.get("paymentStatus").asString)
    }

    @Test
    fun debugTree() {
        val activity = open(Features.PAYMENT_BUTTON, PaymentLinkActivity::class.java)
        repeat(20) { Jobs.idle(); Thread.sleep(25) }
        fun dump(v: android.view.View, d: Int): String = "  ".repeat(d) + v.javaClass.simpleName + " " + runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() + " " + v.width + "x" + v.height + " shown=" + v.isShown + (if (v is TextView) " '" + v.text + "'" else "") + "\n" +
            (if (v is android.view.ViewGroup) (0 until v.childCount).joinToString("") { dump(v.getChildAt(it), d + 1) } else "")
        throw AssertionError(dump(activity.window.decorView, 0))
    }

    private fun dialogEdit(activity: androidx.appcompat.app.AppCompatActivity): EditText {
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
            fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        fun edits(view: android.view.View): List<EditText> = when (view) {
            is EditText -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
            else -> emptyList()
        }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<androidx.fragment.app.DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.flatMap { edits(it) }.first()
    }
}
