package com.dorvelor.mobile.comercios

import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import app.checkout.branch.QrSalePointListViewModel
import app.data.preferences.SessionStore
import app.fentevia.QrTransactionsViewModel
import app.paymentqr.RegisterQrViewModel
import app.qr.establishment.AddEstablishmentToQrViewModel
import app.qr.establishment.RubricFilterViewModel
import app.qr.history.QrOnlineHistoryViewModel
import app.qr.state.FenteViaState
import app.qr.state.PointSalesState
import app.qr.state.QrDefault
import app.qr.state.QrRefreshAction
import app.qr.state.QrBackAction
import app.qr.state.RefundState
import app.qr.state.ShowQr
import app.qr.state.ShowQrWithPlans
import app.qrpayment.generate.DownloadQrLambda
import app.qrpayment.generate.IntentionRequestLambda
import app.qrpayment.generate.PaymentQrViewModel
import app.qrpayment.generate.StaticQRStatus
import app.qrpayment.generate.StatusDefaultState
import app.state.LoginAction
import backend.Backend
import com.dorvelor.mobile.comercios.domain.entity.qr.WeldaNiaConfigurationData
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qr.bankselect.BankSelectionViewModel
import ui.base.ServiceResult
import ui.qr.refund.RefundAndCancellationQrViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The QR jobs (issues 13-14) on the backend stand-in, through the Koin-built view models after
 * logging in: points of sale (list, create with rubric, establishments and account, edit, delete a
 * branch, see a QR), generating a QR for a sale (show, download, cancel, payment state), the QR
 * payment history with its filters, and refunding or cancelling a payment.
 */
@RunWith(RobolectricTestRunner::class)
class QrJobsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        val login = viewModel<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            after(login.uiEvent, { login.login("comercio@example.com", "Clave1234", true, true) }) { it != ServiceResult.Initial })
    }

    @After
    fun stop() = backend.stop()

    private inline fun <reified T : Any> viewModel(): T = GlobalContext.get().get()

    /** The first event of [events] that [step] leads to and [done] accepts. */
    private fun <T> after(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit, done: (T) -> Boolean): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull(done)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T =
        after(events, step) { it != ServiceResult.Initial && it != ServiceResult.Loading }

    private fun pointSales(): Map<String, List<String>> {
        val list = viewModel<QrSalePointListViewModel>()
        val shown = result(list.actions) { list.fetchPointSales(true) } as PointSalesState.SellPoints
        return shown.sellPoints.associate { point -> point.branch to point.checkouts.map { it.name } }
    }

    /** A payment arriving on the QR (the stand-in's own call, as a wallet would pay). */
    private fun pay(staticQrId: String, body: String) {
        val token = GlobalContext.get().get<SessionStore>().getCredential()
        val request = Request.Builder().url(ServiceLocator.baseUrl + "api/test/product-qr/$staticQrId/payments")
            .header("Authorization", "bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(201, it.code) }
    }

    @Test
    fun managePointsOfSaleCreateEditSeeAndDeleteABranch() {
        assertEquals(mapOf("Sucursal Centro" to listOf("Caja 1", "Caja 2"), "Sucursal Norte" to listOf("Mostrador")), pointSales())

        // A new QR: its rubric, bank and account, then the establishment of each card brand.
        val rubric = viewModel<RubricFilterViewModel>()
        assertEquals(PointSalesState.Open, result(rubric.events) { rubric.fetchRubric(true) })
        rubric.selectedDetail.apply { rubricId = "5812"; rubricName = "Gastronomía"; bankName = "Banco Nación"; bankCode = "011" }
        val account = rubric.findSelectedBank().accounts.first()
        val form = viewModel<AddEstablishmentToQrViewModel>()
        val cards = result(form.formEvents) { form.onGetBrands(account.brands) } as PointSalesState.ResponseGetCardsSuccess
        assertEquals(listOf("VISA", "MASTERCARD"), cards.listOfCards.map { it.brandName })
        form.onBrandSelected(cards.listOfCards.first().copy(establishmentIdSelected = "1001"))
        assertEquals(PointSalesState.Close, result(form.formEvents) { form.onSubmitQr("Sucursal Sur", "Caja Sur", account.cbu, "5812", true) })
        // An account (CBU) that isn't 22 digits is refused.
        assertEquals(PointSalesState.Dismiss, result(form.formEvents) { form.onSubmitQr("Sucursal Sur", "Caja B", "01100123", "5812", true) })
        assertEquals(listOf("Caja Sur"), pointSales()["Sucursal Sur"])

        // See a QR: its image and the establishments it charges for.
        val register = viewModel<RegisterQrViewModel>()
        val qr = (result(register.events) { runBlocking { register.loadQrBase64("QR-1") } } as PointSalesState.ShowQr).qrData
        assertEquals(listOf("1001", "1002"), qr.paymentMethods.map { it.establishmentId })
        val png = Base64.decode(qr.base64, Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.size))

        // Edit: new name and another account of the bank; a CBU of the wrong length is refused.
        val edit = viewModel<BankSelectionViewModel>()
        assertEquals(PointSalesState.InitialBankAndCBU::class, result(edit.events) { edit.loadBanks("Banco Nación", "0110012330000011111111", true) }::class)
        edit.selectBank("Banco Nación", "011", "0110012330000022222222")
        assertEquals(PointSalesState.Cancel, result(edit.events) { edit.editQr("QR-2", "Caja Dos", true) })
        edit.selectBank("Banco Nación", "011", "011001233")
        assertEquals(PointSalesState.Retry, result(edit.events) { edit.editQr("QR-2", "Caja Dos", true) })
        assertEquals(listOf("Caja 1", "Caja Dos"), pointSales()["Sucursal Centro"])

        // Delete a branch with its QRs.
        val list = viewModel<QrSalePointListViewModel>()
        result(list.actions) { list.fetchPointSales(true) }
        list.selectedBranch = "Sucursal Norte"
        val deleted = result(list.actions) { list.deleteSellPoint() } as PointSalesState.DeleteSuccess
        assertEquals(listOf("Sucursal Centro", "Sucursal Sur"), deleted.sellPoints.map { it.branch })
        assertEquals(setOf("Sucursal Centro", "Sucursal Sur"), pointSales().keys)
    }

    @Test
    fun generateAQrForASaleDownloadItCancelItAndSeeItPaid() {
        val sale = viewModel<PaymentQrViewModel>()
        val default = result(sale.qrDetailEvent) { sale.fetchQrList(true) } as QrDefault
        assertEquals("Caja 1", default.checkoutSelected.name)

        // An amount of zero gets no QR.
        sale.amount = "$ 0,00"
        assertTrue(result(sale.qrState) { sale.loadQr("QR-1", false) } is ServiceResult.Error)

        sale.amount = "$ 1.500,50"
        sale.concept = "Mesa 4"
        val shown = result(sale.qrState) { sale.loadQr("QR-1", false) } as ShowQrWithPlans
        assertEquals(listOf("1", "3"), shown.planList)
        val png = Base64.decode(shown.qr, Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.size))
        val download = result(sale.downloadState) { runBlocking { DownloadQrLambda(sale, "QR-1")() } } as ShowQr
        assertEquals("QR-1", download.staticQrId)

        // Cancelled once; a cancelled intention can't be cancelled again.
        assertEquals(QrRefreshAction, result(sale.qrState) { runBlocking { IntentionRequestLambda(sale)() } })
        assertEquals(QrBackAction, result(sale.qrState) { runBlocking { IntentionRequestLambda(sale)() } })

        // A new sale is paid: the QR's state turns to approved.
        result(sale.qrState) { sale.loadQr("QR-1", false) }
        pay("QR-1", """{"intention_id": "${sale.staticQrId}", "payment_method_id": "1"}""")
        val state = result(sale.statusEvent) { sale.fetchQrDetail("QR-1", true) } as StatusDefaultState
        assertEquals(StaticQRStatus.APPROVED, state.status)
    }

    @Test
    fun browseOnlineOrdersAndTransactionsWithFilters() {
        val online = viewModel<QrOnlineHistoryViewModel>()
        val orders = result(online.stateEvents) { online.loadHistory(loadMore = true, restart = true) }
        assertEquals(listOf("INT-1"), (orders as FenteViaState.GetQrOnlineHistorySuccess).qrOnlineHistoryData.content.map { it.intentionId })

        val filters = viewModel<qr.filter.WeldaNiaViewModel>()
        val loaded = after(filters.resultEvents, {}) { it is FenteViaState.SuccessTransactionFilterData } as FenteViaState.SuccessTransactionFilterData
        assertEquals(listOf("APP", "TERMINAL"), loaded.filterData?.integrators)

        val history = viewModel<QrTransactionsViewModel>()
        fun ids(chosen: List<WeldaNiaSealedClass>?): List<Int?> {
            val state = result(history.transactionsEvents) { history.loadTransactions(isLoadMore = true, showLoading = true, filters = chosen) }
            return if (state is FenteViaState.GetQrTransactionsHistorySuccess) state.qrTransactionHistoryData.content.map { it.id } else emptyList()
        }
        assertEquals(listOf(2, 1, 3), ids(null))
        val mastercard = WeldaNiaSealedClass.FilterMultiSelector(
            filterItemDataListSelected = listOf(WeldaNiaItemData("104", "Mastercard crédito")),
            filterItemDataList = null,
            configurationData = WeldaNiaConfigurationData("paymentMethodId", 0)
        )
        assertEquals(listOf(2, 3), ids(listOf(mastercard)))
        val noon = { days: Long -> LocalDate.now().minusDays(days).atTime(12, 0).toInstant(ZoneOffset.UTC).toEpochMilli() }
        val lastTwoDays = WeldaNiaSealedClass.WeldaNiaDate(dateFrom = noon(2), dateTo = noon(0), configurationData = WeldaNiaConfigurationData("date"))
        assertEquals(listOf(2), ids(listOf(mastercard, lastTwoDays)))
        assertEquals(emptyList<Int>(), ids(listOf(WeldaNiaSealedClass.WeldaNiaDate(dateFrom = noon(30), dateTo = noon(20),
            configurationData = WeldaNiaConfigurationData("date")))))
    }

    @Test
    fun refundAnOlderPaymentAndCancelOneOfToday() {
        val refund = viewModel<RefundAndCancellationQrViewModel>()
        val refunded = result(refund.stateEvent) { refund.requestRefund(true, 2, "QR-1", true) } as RefundState.SuccessOnCall
        assertEquals(R.string.qr_refund_success, refunded.title)
        assertEquals(850.5, refunded.data.amount, 0.0)
        // Refunded already: nothing more to give back.
        assertEquals(RefundState.Idle, result(refund.stateEvent) { refund.requestRefund(true, 2, "QR-1", true) })

        pay("QR-2", """{"amount": 640.0, "payment_method_id": "1"}""")
        val cancelled = result(refund.stateEvent) { refund.requestRefund(true, 4, "QR-2", false) } as RefundState.SuccessOnCall
        assertEquals(R.string.qr_annul_success, cancelled.title)

        val history = viewModel<QrTransactionsViewModel>()
        val state = result(history.transactionsEvents) { history.loadTransactions(isLoadMore = true, showLoading = true, filters = null) }
        val statuses = (state as FenteViaState.GetQrTransactionsHistorySuccess).qrTransactionHistoryData.content.associate { it.id to it.status }
        assertEquals(mapOf(4 to "CANCELED", 2 to "REFUNDED", 1 to "APPROVED", 3 to "REFUNDED"), statuses)
    }
}
