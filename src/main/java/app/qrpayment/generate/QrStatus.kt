/*
 * Classifies a point of sale as a static or dynamic QR and models the payment status read for its
 * QR. With one checkout whose integrator is "dynamic" the point of sale is DYNAMIC, since case is
 * ignored; with no checkouts it is STATIC. StatusDefaultState carries the QR, the point of sale,
 * the checkout and a status of either enum as a ServiceResult.
 */
package app.qrpayment.generate

import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import ui.base.ServiceResult

/** How a point of sale charges: the static QR printed at the checkout, or a dynamic QR of a POS integrator. */
enum class QrType { STATIC, DYNAMIC }

/** A point of sale whose checkout comes from a POS integrator ("DYNAMIC") charges with a dynamic QR. */
fun PointSalesQrModel.getQrType(): QrType =
    if (checkouts.any { it.integrator.equals(QrType.DYNAMIC.name, ignoreCase = true) }) QrType.DYNAMIC else QrType.STATIC

/** The state of the last payment on a QR, as [PaymentQrViewModel.fetchQrDetail] reads it. */
interface QRStatus {
    /** A state the app does not know. */
    object UNKNOWN : QRStatus
}

/**
 * Its constants share names with DynamicQRStatus, so the same status string can be looked up in
 * either enum.
 */
enum class StaticQRStatus : QRStatus { PENDING, APPROVED, CANCELED, FAILED, AWAITING_PAYMENT, ERROR }

enum class DynamicQRStatus : QRStatus { PENDING, APPROVED, CANCELED, FAILED, AWAITING_PAYMENT, ERROR }

/** The payment state of the QR [qr] of the selected point of sale and checkout. */
data class StatusDefaultState(
    val qr: String?,
    val pointSales: PointSalesQrModel,
    val checkout: CheckoutModel?,
    val status: QRStatus
) : ServiceResult
