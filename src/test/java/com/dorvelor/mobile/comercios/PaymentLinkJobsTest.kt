/*
 * Drives payment-link creation and the payment-link history with its refund under Robolectric,
 * checking the screens against the payment_links records in the backend's store. Creation goes
 * from the keypad and the concept dialog to the new-link form, with brand, payment method,
 * establishment picker and installments sheet. Then come the summary and the shared link, each
 * step waited on through the destination of fcv_payment. The file-level helpers host() and
 * answerSurvey() reach into a NavHostFragment's child fragments. host() finds the concept dialog,
 * and answerSurvey() answers the feedback survey, which the paper-roll test uses too.
 */
package com.dorvelor.mobile.comercios

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.dialog.DialogInputFragment
import com.melvalor.core_app.features.feedback.FeedbackSurveyDialog
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkActivity
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Payment links through the program's screens, from the home on the backend stand-in:
 * the home's "+" payment-link action (Features.PAYMENT_BUTTON) opens PaymentLinkActivity
 * (navigation/payment_link.xml: keypad, new-link form, summary, shared link); Settings' payment
 * history (Features.PAYMENT_BUTTON_HISTORY) opens PaymentLinkHistoryActivity
 * (navigation/payment_link_history.xml: history, details, refund and its result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class PaymentLinkJobsTest : QrScreens() {

    /**
     * Same filtering as in the paper-roll test, but every stack trace is printed first, including
     * the dropped ones.
     */
    @org.junit.Before
    fun ignoreFirebaseSessions() {
        // Firebase Sessions' lifecycle client has no bound service under Robolectric: its
        // background failure, like AppsFlyer's background start, would make Crashlytics end the JVM (README); only those are ignored.
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            error.printStackTrace()
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) {
                crashlytics?.uncaughtException(thread, error)
            }
        }
    }

    /**
     * Every stored link as a JsonObject, in the store's order.
     */
    private fun links() = backend.store.all("payment_links").map { it.asJsonObject }

    @Test
    fun createALinkWithTheKeypadAmountConceptBrandEstablishmentAndInstallments() {
        val activity = open(home, "Cobrar con link", PaymentLinkActivity::class.java)
        val next = activity.findViewById<TextView>(R.id.btnSellWithType)
        waitFor("the keypad never showed: ${texts(activity)}") { next.isShown }
        // An amount left at zero doesn't move on.
        next.performClick()
        Jobs.idle()
        assertEquals("Ingresá un monto", activity.findViewById<TextView>(R.id.tvSellWithTypeInlineError).text.toString())
        // Still on the keypad destination: the empty amount kept navigation from moving on.
        assertEquals("paymentLinkFragment", destination(activity, R.id.fcv_payment))

        // The concept, through its dialog.
        activity.findViewById<TextView>(R.id.tvSellWithTypeConcept).performClick()
        waitFor("no concept dialog: ${texts(activity)}") { "Aceptar" in texts(activity) }
        // Writes the concept straight into the dialog's input through its binding, then confirms
        // with Aceptar.
        host(activity).childFragmentManager.fragments.filterIsInstance<DialogInputFragment>().single().binding.tiConcept.setText("Torta de chocolate")
        tap(activity, "Aceptar")
        waitFor("no concept: ${texts(activity)}") { activity.findViewById<TextView>(R.id.tvSellWithTypeConcept).text.toString() == "Torta de chocolate" }
        // 1.500,50 on the keypad, then Continuar: the new-link form with that amount.
        listOf("1", "5", "0", "0", "5", "0").forEach { key -> tap(activity, key) }
        waitFor("no amount: ${texts(activity)}") { activity.findViewById<TextView>(R.id.tvAmount).text.contains("1.500,50") }
        next.performClick()
        waitFor("no new-link form: ${destination(activity, R.id.fcv_payment)} ${texts(activity)}") {
            destination(activity, R.id.fcv_payment) == "createPaymentButtonFragment"
        }
        // Brand, payment method, establishment and installments, as the form asks for them.
        val form = current(activity, R.id.fcv_payment).requireView()
        // The form lists two brands; the first is chosen, which ends up as VISA on the stored
        // link.
        waitFor("no brands: ${texts(activity)}") { items(form.findViewById(R.id.rvwBrands)) == 2 }
        tapRow(form.findViewById(R.id.rvwBrands), 0)
        waitFor("no payment methods: ${texts(activity)}") { items(form.findViewById(R.id.rvwPaymentType)) > 0 }
        tapRow(form.findViewById(R.id.rvwPaymentType), 0)
        form.findViewById<TextView>(R.id.tvEstablishments).performClick()
        waitFor("no establishments: ${texts(activity)}") { destination(activity, R.id.fcv_payment) == "paymentButtonEstablishmentFragment" }
        val picker = current(activity, R.id.fcv_payment).requireView()
        waitFor("no establishment rows: ${texts(activity)}") { items(picker.findViewById(R.id.recyclerView)) == 1 }
        tapRow(picker.findViewById(R.id.recyclerView), 0)
        // The establishment choice is confirmed through the picker toolbar's menu item.
        picker.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.apply_filters_payment_link, 0)
        waitFor("not back on the form: ${texts(activity)}") { destination(activity, R.id.fcv_payment) == "createPaymentButtonFragment" }
        // The view is taken again after the picker, since the form's view from before is not
        // reused once navigation has replaced it. The installments sheet that follows opens over
        // it, so formAgain stays valid.
        val formAgain = current(activity, R.id.fcv_payment).requireView()
        waitFor("no installments prompt: ${texts(activity)}") { formAgain.findViewById<TextView>(R.id.tvDues).isEnabled }
        formAgain.findViewById<TextView>(R.id.tvDues).performClick()
        waitFor("no installments: ${texts(activity)}") { destination(activity, R.id.fcv_payment) == "newPaymentLinkInstallmentsSheetFragment" }
        tap(activity, "3 cuotas")
        // Create is enabled only once installments are chosen.
        waitFor("installments not chosen: ${texts(activity)}") { formAgain.findViewById<View>(R.id.btnCreate).isEnabled }
        formAgain.findViewById<View>(R.id.btnCreate).performClick()
        waitFor("no summary: ${texts(activity)}") { "Crear link" in texts(activity) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("$ 1.500,50", "Concepto: Torta de chocolate", "Banco Nación 1001", "3 cuotas")))
        tap(activity, "Crear link")
        waitFor("no shared link: ${destination(activity, R.id.fcv_payment)} ${texts(activity)}") { destination(activity, R.id.fcv_payment) == "paymentSharedFragment" }
        val created = links().last()
        // Compared with a delta of 0: 1.500,50 must be stored as exactly 1500.5.
        assertEquals(1500.5, created.get("amount").asDouble, 0.0)
        // The stored fields are checked by name: concept, establishment number, installments label
        // and brand.
        assertEquals(listOf("Torta de chocolate", "1001", "3 cuotas", "VISA"),
            listOf("description", "establishmentNumber", "installmentsName", "paymentTypeEntityName").map { created.get(it).asString })
        assertTrue(texts(activity).toString(), "Link de pago por $ 1.500,50" in texts(activity))
        // Sharing first offers the survey; once answered the link goes to the share sheet.
        activity.findViewById<View>(R.id.btnSharePayment).performClick()
        answerSurvey(activity, R.id.fcv_payment)
        // The shadow records the chooser instead of showing it.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share?.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and its text must be the stored
        // link's url.
        assertEquals(created.get("url").asString, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun seeTheHistoryALinksDetailsAndRefundThePaidLink() {
        val activity = openFromSettings("Historial de links de pago", PaymentLinkHistoryActivity::class.java)
        // The history lists a link of 15.000,00, which is tapped to open its details.
        waitFor("no links in the history: ${texts(activity)}") { "$ 15.000,00" in texts(activity) }
        tap(activity, "$ 15.000,00")
        waitFor("no details: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentLinkDetailsFragment" }
        // Back from the details is back on the history, which stays open.
        activity.onBackPressed()
        waitFor("not back on the history: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonHistoryFragment" }
        // Back from the details must not finish the activity.
        assertFalse(activity.isFinishing)
        waitFor("no links in the history: ${texts(activity)}") { "$ 15.000,00" in texts(activity) }
        tap(activity, "$ 15.000,00")
        waitFor("no details: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentLinkDetailsFragment" }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Ana Pérez") })
        // The first Devolver, on the details, opens the refund screen.
        tap(activity, "Devolver")
        waitFor("no refund: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonRefundFragment" }
        waitFor("no refund buttons: ${texts(activity)}") { texts(activity).containsAll(listOf("Devolver", "Cancelar")) }
        // The second Devolver, on the refund screen, confirms the refund.
        tap(activity, "Devolver")
        waitFor("no refund result: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonRefundResultFragment" }
        // The refund changes operation 501's stored status to REFUNDED.
        assertEquals("REFUNDED", links().first { it.get("operationId").asString == "501" }.get("paymentStatus").asString)
        // The refund's date shows as the app's other dates do.
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        waitFor("no refund date: ${texts(activity)}") { texts(activity).contains("Fecha de devolución: $today") }
    }
}

/**
 * Only for fcv_payment, where the concept dialog is a child of the host.
 */
private fun host(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentById(R.id.fcv_payment) as NavHostFragment

/** Answers the feedback survey a screen offers on [hostId]: rates it 5, picks the first tag and sends; the thanks close it. */
internal fun answerSurvey(activity: AppCompatActivity, hostId: Int) {
    val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
    fun survey() = host.childFragmentManager.fragments.filterIsInstance<FeedbackSurveyDialog>().firstOrNull()
    // runCatching turns a missing dialog, or a binding not yet ready, into false, so polling goes
    // on until five rating options are laid out.
    Jobs.waitFor("no survey") { runCatching { survey()!!.binding.rvAnswerSurvey.childCount == 5 }.getOrDefault(false) }
    // The fifth option, index 4, is the rating of 5.
    survey()!!.binding.rvAnswerSurvey.getChildAt(4).findViewById<View>(R.id.img_survey).performClick()
    // Tags appear only after a rating is picked.
    Jobs.waitFor("no survey tags") { survey()!!.binding.rvTags.childCount == 3 }
    survey()!!.binding.rvTags.getChildAt(0).performClick()
    survey()!!.binding.btnSend.performClick()
    // Done once no survey dialog is left among the host's children.
    Jobs.waitFor("the survey did not close") { survey() == null }
}
