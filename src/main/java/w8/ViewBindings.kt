package w8

import app.details.adapter.DetailItem
import app.ui2.DateUtils2
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import meltario.MeltaRio

/** Texts and rows of the QR payment detail (FenteViaDetailViewModel) that depend on its state. */
object ViewBindings {

    /** The same object, as the view model reaches it for the annulled rows. */
    val instance: ViewBindings get() = this

    /** The card's last four digits after the state's [state] dash; "-" without a card. */
    fun maskCardNumber(cardNumber: String?, state: MeltaRio): String =
        cardNumber?.filter { it.isDigit() }?.takeLast(4)?.takeIf { it.isNotEmpty() }?.let { state.dash + it } ?: "-"

    /**
     * An annulled payment: the header with the QR type, then what was paid with, where and when
     * (no instalments, no wallet: it never reached the account).
     */
    fun buildAnnulledDetails(data: FenteViaDetailData, title: String, brandKey: String, channel: String): List<DetailItem> = listOf(
        DetailItem.HeaderDetailsItem(brandKey, title, 0 to 0, null),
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
