package b4

import app.details.adapter.DetailItem
import app.ui2.DateUtils2
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailsHeader
import extensions.getPaymentMethod
import format.currency.CurrencyFormat

/** The QR payment detail's header and the rows of the states without rows of their own. */
object NavigationUtils {

    /** The same object, as the view model reaches it for the reversed and other rows. */
    val instance: NavigationUtils get() = this

    /** The header of [data]: its state's colour, icon and name, and the amount. */
    fun buildHeader(data: FenteViaDetailData): FenteViaDetailsHeader = FenteViaDetailsHeader(
        colorState = getStatusBarColorByInt(data),
        iconState = when (data.paymentStatus) {
            "APPROVED" -> R.drawable.ic_pl_status_approved
            "REFUNDED", "REVERSED" -> R.drawable.ic_pl_status_refunded
            "REJECTED", "EXPIRED", "ANNULLED", "CANCELED" -> R.drawable.ic_pl_status_rejected
            else -> R.drawable.ic_pl_status_pending
        },
        subtitle = R.string.qr_history_title,
        amount = CurrencyFormat.formatCurrency(data.amount),
        historyType = when (data.paymentStatus) {
            "APPROVED" -> R.string.payment_link_status_approved
            "REFUNDED", "REVERSED" -> R.string.payment_link_status_refunded
            "REJECTED" -> R.string.payment_link_status_rejected
            "EXPIRED" -> R.string.payment_link_status_expired
            "ANNULLED", "CANCELED" -> R.string.payment_link_status_annulled
            else -> R.string.payment_link_status_pending
        }
    )

    /** A reversed payment: the refunded rows, without the wallet. */
    fun buildReversedDetails(data: FenteViaDetailData, title: String, brandKey: String, channel: String): List<DetailItem> =
        buildOtherDetails(data, title, brandKey, channel)

    /** Any other state (cancelled, pending): what was paid, where and when. */
    fun buildOtherDetails(data: FenteViaDetailData, title: String, brandKey: String, channel: String): List<DetailItem> = listOf(
        DetailItem.HeaderDetailsItem(brandKey, title, 0 to 0, null),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_instalments, value = data.installments),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = data.concept),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = data.originalTransactionId),
        DetailItem.DividerItem,
        DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = data.sellPoint),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = data.qrName),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = data.establishmentNumber),
        DetailItem.DividerItem,
        DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(data.createdAt, "dd/MM/yyyy")),
        DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(data.createdAt, "HH:mm:ss"))
    )
}

/** The colour of the detail's header (and status bar) for the state of the payment [data]. */
fun getStatusBarColorByInt(data: FenteViaDetailData): Int = when (data.paymentStatus) {
    "APPROVED" -> R.color.success_bg_weak
    "REFUNDED", "REVERSED" -> R.color.info_bg_weak
    "REJECTED", "EXPIRED", "ANNULLED", "CANCELED" -> R.color.danger_bg_weak
    else -> R.color.warning_bg_weak
}

/** The name of the payment method with this id (112: an immediate transfer). */
fun Int.getQrPaymentTypeName(): Int = getPaymentMethod()

/** Whether the payment came through a physical terminal rather than the QR portal or an app. */
fun String.isQrPhysicalIntegrator(): Boolean = equals("TERMINAL", ignoreCase = true) || equals("POS", ignoreCase = true)
