/*
 * Turns one payment-detail record into a header plus an ordered list of display rows, then
 * computes a refund-button result from the same record, and publishes both through LiveData.
 * loadDetails switches on the record's status string. Four statuses build their rows inline, and
 * the payment method decides whether the first row shows the title or a masked card number.
 * Annulled, reversed and every other status pass the same inputs to shared builders instead. Every
 * path pairs its rows with NavigationUtils.buildHeader, and details are set before the refund
 * result.
 */
package app.ui

import a5.Preconditions
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import b4.NavigationUtils
import ui.base.AnalyticsViewModel
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailData
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailsHeader
import meltario.ApprovedMeltaRio
import meltario.ExpiredMeltaRio
import meltario.RejectedMeltaRio
import app.ui2.DateUtils2
import app.modules.ButtonStyle2
import app.details.adapter.AlertLevel
import app.details.adapter.DetailItem
import w8.ViewBindings

/**
 * Holds no state of its own beyond the two LiveData fields. The analytics tracker goes straight to
 * AnalyticsViewModel, and the injected RefundButtonMapper is read only once, after the rows are
 * built.
 */
internal class FenteViaDetailViewModel(analytics: AnalyticsTracker, private val factory: RefundButtonMapper,) : AnalyticsViewModel(analytics) {
    /**
     * Carries one header together with its rows, so an observer always receives a header and the
     * list built for the same record in the same call.
     */
    val detailsEvent: MutableLiveData<LiveDataEvent<Pair<FenteViaDetailsHeader, List<DetailItem>>>> = MutableLiveData()
    /**
     * The whole payload is nullable, and so is its Boolean, because it takes whatever
     * resolveRefundAction returns. Observers must handle a null value as well as a pair.
     */
    val resultEvent: MutableLiveData<LiveDataEvent<Pair<Pair<ButtonStyle2, Int>, Boolean?>?>> = MutableLiveData()

    /**
     * Every path except annulled, reversed and other statuses uses title both as header text or
     * establishment-type value and as a row. brandKey always goes into the first row, and channel
     * always fills the channel row. Those three inputs are passed unchanged to the delegated
     * builders, so all statuses share the same input contract.
     */
    fun loadDetails(fenteViaDetailData: FenteViaDetailData, title: String, brandKey: String, channel: String) {
        // Matching is exact string equality, so a status such as "approved" in lower case, or any
        // unlisted value, is not matched by these four branches and falls to the later ones.
        val items = when(fenteViaDetailData.paymentStatus) {
            "EXPIRED" -> {
                // Chooses the value for the destination bank-number row: cbu when it has at least
                // one character, otherwise cvu, which may itself be null or empty. For example,
                // cbu = null and cbu = "" both yield cvu. The approved, rejected and refunded
                // branches repeat this rule, so a change must be made in all four.
                val maskedAccount = if (fenteViaDetailData.cbu.isNullOrEmpty()) fenteViaDetailData.cvu else fenteViaDetailData.cbu
                // Every branch uses the same buildHeader(fenteViaDetailData) call, so the header
                // never depends on the status. Only the rows differ.
                NavigationUtils.buildHeader(fenteViaDetailData) to
                    // Payment method "112" shows the title and the payer's wallet instead of a masked card number
                    if (fenteViaDetailData.paymentMethodId == "112") {
                        // Expired title-style list has 19 rows and no instalments row, unlike
                        // every other inline list. A value-less row with the bold text style opens
                        // each account section, and three DividerItem rows separate the blocks.
                        // The date and hour rows format the same createdAt with two patterns, so
                        // they always describe the same instant.
                        listOf(
                            DetailItem.HeaderDetailsItem(brandKey, title, 0 to 0, null),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_wallet, value = fenteViaDetailData.payer?.wallet),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss"))
                        )
                    } else {
                        // Same layout without the wallet row, so 18 rows. The first row shows the
                        // card number masked by ViewBindings.maskCardNumber with the expired
                        // status object; each status branch passes its own object here.
                        listOf(
                            DetailItem.HeaderDetailsItem(brandKey, ViewBindings.maskCardNumber(fenteViaDetailData.cardNumber, ExpiredMeltaRio), 0 to 0, null),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss"))
                        )
                    }
            }
            "APPROVED" -> {
                // Same fallback as in the expired branch: a non-empty cbu wins, otherwise cvu.
                val maskedAccount = if (fenteViaDetailData.cbu.isNullOrEmpty()) fenteViaDetailData.cvu else fenteViaDetailData.cbu
                // The header is built the same way as in the other branches. Only this status can
                // add a trailing disclaimer row, and only for the title-style list.
                NavigationUtils.buildHeader(fenteViaDetailData) to
                    if (fenteViaDetailData.paymentMethodId == "112") {
                        // This is the only list built with listOfNotNull, because its last element
                        // may be null. The warning disclaimer is added only when refundable is
                        // exactly false. So refundable = true or refundable = null gives 20 rows,
                        // and refundable = false gives 21. Any other null element placed in this
                        // list would be dropped without notice.
                        listOfNotNull(
                            DetailItem.HeaderDetailsItem(brandKey, title, 0 to 0, null),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_instalments, value = fenteViaDetailData.installments),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_wallet, value = fenteViaDetailData.payer?.wallet),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss")),
                            if (fenteViaDetailData.refundable == false) DetailItem.DisclaimerItem(R.string.qr_immediate_devolution__disclaimer, alertLevel = AlertLevel.WARNING) else null
                        )
                    } else {
                        // Approved card-style list has 19 rows with instalments included. It never
                        // has a wallet row or a disclaimer, whatever refundable holds. The header
                        // is masked with the approved status object.
                        listOf(
                            DetailItem.HeaderDetailsItem(brandKey, ViewBindings.maskCardNumber(fenteViaDetailData.cardNumber, ApprovedMeltaRio), 0 to 0, null),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_instalments, value = fenteViaDetailData.installments),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss"))
                        )
                    }
            }
            "REJECTED" -> {
                // Same cbu-then-cvu fallback as the other inline branches.
                val maskedAccount = if (fenteViaDetailData.cbu.isNullOrEmpty()) fenteViaDetailData.cvu else fenteViaDetailData.cbu
                // Rejected records use the same two layouts as approved ones. The only differences
                // are the status object used for masking and that neither layout adds a
                // disclaimer.
                NavigationUtils.buildHeader(fenteViaDetailData) to
                    if (fenteViaDetailData.paymentMethodId == "112") {
                        // Title-style rejected list matches the approved one row for row, 20 rows
                        // including wallet and instalments. Because it uses listOf and has no
                        // refundable check, no disclaimer can appear.
                        listOf(
                            DetailItem.HeaderDetailsItem(brandKey, title, 0 to 0, null),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_instalments, value = fenteViaDetailData.installments),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_wallet, value = fenteViaDetailData.payer?.wallet),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss"))
                        )
                    } else {
                        // Card-style rejected list has 19 rows, with no wallet row. The header is
                        // masked with the rejected status object.
                        listOf(
                            DetailItem.HeaderDetailsItem(brandKey, ViewBindings.maskCardNumber(fenteViaDetailData.cardNumber, RejectedMeltaRio), 0 to 0, null),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_instalments, value = fenteViaDetailData.installments),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                            DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                            DetailItem.DividerItem,
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                            DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss"))
                        )
                    }
            }
            "REFUNDED" -> {
                // Same cbu-then-cvu fallback, used for the bank-number row below.
                val maskedAccount = if (fenteViaDetailData.cbu.isNullOrEmpty()) fenteViaDetailData.cvu else fenteViaDetailData.cbu
                // There is no payment-method check here. Refunded records always get the title
                // header and the wallet row in one fixed list of 20 rows, whatever paymentMethodId
                // holds, and never a masked card number or a disclaimer.
                NavigationUtils.buildHeader(fenteViaDetailData) to listOf(
                    DetailItem.HeaderDetailsItem(brandKey, title, 0 to 0, null),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_instalments, value = fenteViaDetailData.installments),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_concept, value = fenteViaDetailData.concept),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_qr_id, value = fenteViaDetailData.originalTransactionId),
                    DetailItem.DividerItem,
                    DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_origin_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_channel, value = channel),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_terminal_number, value = fenteViaDetailData.terminalNumber),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_sell_point, value = fenteViaDetailData.sellPoint),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_name_qr, value = fenteViaDetailData.qrName),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_authorized_number, value = fenteViaDetailData.cardAuthCode),
                    DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_wallet, value = fenteViaDetailData.payer?.wallet),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment_type, value = title),
                    DetailItem.DividerItem,
                    DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_title_destination_account, value = null, style = R.style.TextAppearance_text_preset_8_bold),
                    DetailItem.KeyValueDetailsItem(R.string.qr_immediate_history_detail_bank_number, value = maskedAccount),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_details_establishment, value = fenteViaDetailData.establishmentNumber),
                    DetailItem.DividerItem,
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_date, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "dd/MM/yyyy")),
                    DetailItem.KeyValueDetailsItem(R.string.qr_history_detail_transaction_hour, value = DateUtils2.formatUtcEpoch(fenteViaDetailData.createdAt, "HH:mm:ss"))
                )
            }
            "ANNULLED" -> ViewBindings.instance
                .let { binder -> NavigationUtils.buildHeader(fenteViaDetailData) to binder
                    .buildAnnulledDetails(fenteViaDetailData, title, brandKey, channel) }
            "REVERSED" -> NavigationUtils.instance
                .let { renderer -> NavigationUtils.buildHeader(fenteViaDetailData) to renderer
                    .buildReversedDetails(fenteViaDetailData, title, brandKey, channel) }
            // The when expression checks branches from top to bottom, so a status already matched
            // by an earlier string never reaches this one. A status equal to
            // Preconditions.statusOf(8) gets the same buildOtherDetails rows as the else branch
            // below, which catches every remaining value.
            Preconditions.statusOf(8) -> NavigationUtils.instance
                .let { renderer -> NavigationUtils.buildHeader(fenteViaDetailData) to renderer
                    .buildOtherDetails(fenteViaDetailData, title, brandKey, channel) }
            else -> NavigationUtils.instance
                .let { renderer -> NavigationUtils.buildHeader(fenteViaDetailData) to renderer
                    .buildOtherDetails(fenteViaDetailData, title, brandKey, channel) } }
        // Setting value on a MutableLiveData must happen on the main thread, so loadDetails must
        // be called there. Observers get the details payload before the refund result is set on
        // the next lines.
        detailsEvent.value = LiveDataEvent(items)
        // This local name shadows the property of the same name, which is why the next line writes
        // through this.resultEvent. The mapper reads the same record that produced the rows, so
        // both events describe one payment.
        val resultEvent = factory.resolveRefundAction(fenteViaDetailData)
        // A null result from the mapper is still wrapped and posted rather than skipped, so
        // observers see an event on every call to loadDetails.
        this.resultEvent.setValue(LiveDataEvent(resultEvent))
    }
}
