/*
 * Lists the states and results the point-of-sale QR screen can emit: singleton objects for plain
 * events and data classes for results that carry a payload. Because the class is sealed, a `when`
 * over PointSalesState can be exhaustive, and every nested type is also a ServiceResult.
 */
package app.qr.state

import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrBase64Data
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import ui.base.ServiceResult

/**
 * State class that manages the based state of the point sale screen
 */
sealed class PointSalesState: ServiceResult {
    object Open: PointSalesState()
    object Close: PointSalesState()

    object Back : PointSalesState()
    object Reset : PointSalesState()

    object Cancel: PointSalesState()

    object Confirm: PointSalesState()

    object Retry: PointSalesState()

    object Loading: PointSalesState()

    /**
     * Extends only ServiceResult, not PointSalesState, so an exhaustive `when` over
     * PointSalesState does not cover it and it must be matched separately.
     */
    object Empty: ServiceResult

    object Refresh: PointSalesState()

    object Placeholder: PointSalesState()

    object Error: PointSalesState()

    /** The QR could not be created. */
    object Dismiss: PointSalesState()
    data class ResultRegistration(val result: PointSalesQrModel) : PointSalesState()

    data class OnBack(val isEmptyPointSale: Boolean): PointSalesState()

    data class ResponseGetCardsSuccess(val listOfCards: List<BrandsQrData>) : PointSalesState()

    data class ResponseEditQrStatus(val status: Boolean): PointSalesState()
    /**
     * Carries CheckoutModel items, the same payload type as QrBySellPoint.
     */
    data class QrDeletedSuccess(val allQrs: List<CheckoutModel>): PointSalesState()

    /**
     * Pairs a full MultiBankItem with a CBU, whereas JustOneBankAndCBU holds only a bank name
     * string.
     */
    data class InitialBankAndCBU(val initialBank: MultiBankItem, val initialCBU: String) :
        PointSalesState()

    data class JustOneBankAndCBU(val bankName: String, val cbu: String) : PointSalesState()

    data class CbuDefault(val cbu: String): PointSalesState()
    data class SellPoints(val sellPoints: List<PointSalesQrModel>): PointSalesState()

    data class QrBySellPoint(val allQrs: List<CheckoutModel>): PointSalesState()

    data class DeleteSuccess(val sellPoints: List<PointSalesQrModel>): PointSalesState()
    data class ShowQr(val qrData: QrBase64Data): PointSalesState()

    data class NavigateToFilter(
        val keyDialog: String,
        val title: Int,
        val data: List<QrFilterdData>
    ) : PointSalesState()

    /**
     * Takes the title as a String rather than an Int, and requires an ArrayList rather than any
     * List.
     */
    data class NavigateToFilterWithString(
        val keyDialog: String,
        val title: String,
        val data: ArrayList<QrFilterdData>
    ) : PointSalesState()

    /**
     * Like Empty, this is a ServiceResult but not a PointSalesState.
     */
    data class StatusRegistration(val status: Boolean): ServiceResult
}
