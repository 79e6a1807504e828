package com.dorvelor.mobile.comercios

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_lp.paymentbutton.PaymentLinkActivity
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.payment.state.PaymentAmountState
import app.payment.state.PaymentLinkState
import app.paymentlink.BrandSelectViewModel
import paymentlink.ui.PaymentLinkViewModel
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
    fun createALinkWithTheKeypadAmountConceptBrandEstablishmentAndInstallments() {
        val activity = open(Features.PAYMENT_BUTTON, PaymentLinkActivity::class.java)
        val next = activity.findViewById<TextView>(R.id.btnSellWithType)
        waitFor("the keypad never showed: ${texts(activity)}") { next.isShown }
        // An amount left at zero doesn't move on.
        next.performClick()
        Jobs.idle()
        assertEquals("Ingresá un monto", activity.findViewById<TextView>(R.id.tvSellWithTypeInlineError).text.toString())
        assertEquals("paymentLinkFragment", destination(activity, R.id.fcv_payment))

        // The keypad's Continuar does not reach the new-link form yet (issue 15): the link's data and its
        // creation go through the view models the form and the summary use.
        val amount = GlobalContext.get().get<BrandSelectViewModel>()
        val shown = Jobs.result(amount.events, true) { amount.fetchBrands(true) } as PaymentAmountState.ShowPayment
        assertEquals(listOf("VISA", "MASTERCARD"), shown.brands.map { it.brand })
        amount.concept = "Torta de chocolate"
        val valid = Jobs.result(amount.events, true) { amount.validAmount("$ 1.500,50") } as PaymentAmountState.AmountSuccessful
        assertEquals("Torta de chocolate", valid.concept)
        val link = GlobalContext.get().get<PaymentLinkViewModel>()
        val info = Jobs.result(link.eventLiveData, true) { link.setPaymentData(valid.amount, valid.concept, valid.brands, null) }
        val visa = (info as PaymentLinkState.GetNewPaymentLinkInformation).brands.first()
        link.setBrand(visa)
        link.setPaymentMethod(visa.paymentMethodData.first())
        link.selectEstablishment(visa.paymentMethodData.first().establishments.single())
        link.selectInstalment(visa.paymentMethodData.first().establishments.single().installments[1])
        val created = Jobs.result(link.eventLiveData, true) { link.fetchPaymentLink(true) } as PaymentLinkState.NewPaymentLinkButton
        assertTrue(created.link.url, created.link.url.endsWith("/" + created.link.idOperation))
        assertEquals("1500.5", created.paymentButton.amount)
        assertEquals(created.link.idOperation, links().last().get("operationId").asString)
    }

    @Test
    fun seeTheHistoryALinksDetailsAndRefundThePaidLink() {
        val activity = open(Features.PAYMENT_BUTTON_HISTORY, PaymentLinkHistoryActivity::class.java)
        waitFor("no links in the history: ${texts(activity)}") { "$ 15.000,00" in texts(activity) }
        tap(activity, "$ 15.000,00")
        waitFor("no details: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentLinkDetailsFragment" }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("Ana Pérez") })
        tap(activity, "Devolver")
        waitFor("no refund: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonRefundFragment" }
        activity.findViewById<TextView>(R.id.btnRefund).performClick()
        waitFor("no refund result: ${texts(activity)}") { destination(activity, R.id.nvf_payment_history) == "paymentButtonRefundResultFragment" }
        assertEquals("REFUNDED", links().first { it.get("operationId").asString == "501" }.get("paymentStatus").asString)
    }
}
