package com.dorvelor.mobile.comercios

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import app.filters3.CyveRioViewModel
import app.payment.state.PaymentAmountState
import app.payment.state.PaymentHistoryState
import app.payment.state.PaymentLinkState
import app.payment.state.PaymentRefundState
import app.paymentlink.BrandSelectViewModel
import app.state.LoginAction
import app.ui.paymentrefund.PaymentRefundDirections
import app.ui.paymentrefund.PaymentRefundViewModel
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.history.refund.PaymentLinkRefundResultFragment
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentlink.ui.PaymentLinkViewModel
import ui.base.ServiceResult
import ui.binding.FrameBinding
import java.time.Duration

/**
 * Payment links (issue 15) on the backend stand-in, through the Koin-built view models after logging
 * in: the keypad amount check and the brands (BrandSelectViewModel), the link data and its creation
 * (PaymentLinkViewModel), the history with its establishment filter (CyveRioViewModel) and the refund
 * of a paid link (PaymentRefundViewModel).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentLinkJobsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        val login = GlobalContext.get().get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            result(login.uiEvent) { login.login("comercio@example.com", "Clave1234", true, true) })
    }

    @After
    fun stop() = backend.stop()

    /** The first event other than Initial/Success that [step] leads to. */
    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull { it != ServiceResult.Initial && it != ServiceResult.Success }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    private inline fun <reified T> viewModel(): T = GlobalContext.get().get()

    /** A plain host for one screen of the payment-link history graph. */
    class Host : BaseActivity<FrameBinding>() {
        override fun createBinding() = FrameBinding(FrameLayout(this).apply { id = View.generateViewId() })

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Comercios)
            super.onCreate(savedInstanceState)
        }
    }

    private fun links(establishment: String? = null): List<PaymentHistoryData> {
        val list = viewModel<CyveRioViewModel>()
        val filters = HashMap<String, FilterData>()
        establishment?.let {
            filters["LIST_ESTABLISHMENT"] =
                FilterData.FilterListEstablishment(establishmentSelected = EstablishmentItem(it, "", ""), establishmentItem = emptyList())
        }
        val state = result(list.events) { list.loadEstablishments(true, 0, 20, true, filters) }
        return (state as PaymentHistoryState.SetPaymentHistory).itemContent.paymentHistory
    }

    private fun history(establishment: String? = null) = links(establishment).map { it.operationId }

    @Test
    fun createALinkFromTheKeypadAmountConceptBrandEstablishmentAndInstallments() {
        val amount = viewModel<BrandSelectViewModel>()
        val shown = result(amount.events) { amount.fetchBrands(true) } as PaymentAmountState.ShowPayment
        assertEquals(listOf("VISA", "MASTERCARD"), shown.brands.map { it.brand })
        // An amount left at zero doesn't move on.
        assertEquals(PaymentAmountState.AmountError(R.string.payment_link_amount_empty_error),
            result(amount.events) { amount.validAmount("$ 0,00") })
        amount.concept = "Torta de chocolate"
        val valid = result(amount.events) { amount.validAmount("$ 1.500,50") } as PaymentAmountState.AmountSuccessful
        assertEquals("Torta de chocolate", valid.concept)

        val link = viewModel<PaymentLinkViewModel>()
        val info = result(link.eventLiveData) { link.setPaymentData(valid.amount, valid.concept, valid.brands, null) }
        val visa = (info as PaymentLinkState.GetNewPaymentLinkInformation).brands.first()
        link.setBrand(visa)
        link.setPaymentMethod(visa.paymentMethodData.first())
        link.selectEstablishment(visa.paymentMethodData.first().establishments.single())
        link.selectInstalment(visa.paymentMethodData.first().establishments.single().installments[1])
        val created = result(link.eventLiveData) { link.fetchPaymentLink(true) } as PaymentLinkState.NewPaymentLinkButton
        assertTrue(created.link.url, created.link.url.endsWith("/" + created.link.idOperation))
        assertEquals("1500.5", created.paymentButton.amount)

        // The new link heads the history, as a pending 3-instalment VISA link of establishment 1001.
        val newest = history().first()
        assertEquals(created.link.idOperation, newest)
    }

    @Test
    fun historyFiltersByEstablishmentAndAPaidLinkIsRefundedOnce() {
        assertEquals(listOf("501", "502", "503"), history())
        assertEquals(listOf("502"), history("1002"))

        val refund = viewModel<PaymentRefundViewModel>()
        val done = result(refund.state) { refund.requestRefund("501", true) } as PaymentRefundState.PaymentRefundSuccess
        assertEquals(15000.0, done.data.amount, 0.0)
        assertEquals("REFUNDED", done.data.status)
        // A refunded (or unpaid) link can't be refunded again.
        assertEquals(PaymentRefundState.Idle, result(refund.state) { refund.requestRefund("501", true) })
        assertEquals(PaymentRefundState.Idle, result(refund.state) { refund.requestRefund("502", true) })
    }

    @Test
    fun theRefundResultScreenRetriesAFailedRefund() {
        val paid = links().first { it.operationId == "501" }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Reached after a refund that failed: no result, so the error and its retry show.
        val screen = PaymentLinkRefundResultFragment().apply {
            arguments = PaymentRefundDirections.goToPaymentButtonRefundResultFragment(paid, null).arguments
        }
        host.supportFragmentManager.beginTransaction().add(host.binding.root.id, screen).commitNow()
        assertEquals(View.VISIBLE, screen.binding.ctlContainerError.visibility)
        assertEquals(View.GONE, screen.binding.ctlContainerSuccess.visibility)

        screen.binding.btnRetry.performClick()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (screen.binding.ctlContainerSuccess.visibility == View.VISIBLE) break
            Thread.sleep(25)
        }
        assertEquals(View.VISIBLE, screen.binding.ctlContainerSuccess.visibility)
        assertEquals(View.GONE, screen.binding.ctlContainerError.visibility)
        assertTrue(screen.binding.tvwAmount.text.toString(), screen.binding.tvwAmount.text.contains("15.000"))
    }
}
