package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import app.details.adapter.DetailItem
import app.ui.details.UnifiedDetailsHeader
import app.ui2.DateUtils2
import app.ui2.empty
import app.ui2.lastFourDigits
import app.ui2.normalizeInput
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.dorvelor.mobile.comercios.R
import format.currency.formatOrDefault
import format.currency.formatOrEmpty
import movement.style.toStatusStyle

/**
 * `UnifiedMovementData` を `DetailItem` リストと `UnifiedDetailsHeader` に変換する。
 */
class UnifiedMovementMapper :
    DetailMapper<UnifiedMovementData, UnifiedDetailsHeader> {

    /**
     * Builds the detail screen in a fixed order: the three-date strip, then movement, merchant and
     * settlement sections. Every date is formatted as UTC epoch with the "dd/MM/yyyy" pattern, so
     * the shown day follows UTC rather than the device zone. Only the movement section passes true
     * as the second argument; the other two sections leave that parameter at its default.
     */
    override fun toDetailItems(movementsData: UnifiedMovementData): List<DetailItem> {
        // Within the date strip the dates run transaction, presentation, then payment, with a
        // vertical divider between each pair. Reordering this list changes what the user sees left
        // to right.
        return listOf(
            DetailItem.SectionsDateItem(
                listOf(
                    DetailItem.DateDetailsItem(
                        R.string.home_item_date_pay_title,
                        DateUtils2.formatUtcEpoch(
                            movementsData.transactionDate,
                            "dd/MM/yyyy"
                        )
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.DateDetailsItem(
                        R.string.home_item_date_presentation_title,
                        DateUtils2.formatUtcEpoch(
                            movementsData.presentationDate,
                            "dd/MM/yyyy"
                        )
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.DateDetailsItem(
                        R.string.home_item_date_liquidated_title,
                        DateUtils2.formatUtcEpoch(
                            movementsData.paymentDate,
                            "dd/MM/yyyy"
                        )
                    )
                )
            ),
            DetailItem.SectionHeaderItem(
                R.string.home_item_header_section_movement_info,
                true,
                listOf(
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_auth_number,
                        value = movementsData.authorizationNumber,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_unique_code,
                        value = movementsData.operationCode,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_terminal_number,
                        value = movementsData.terminal,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_lot_number,
                        value = movementsData.batchId,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_coupon_number,
                        value = movementsData.paymentBillId,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_installments,
                        value = movementsData.installments,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_details,
                        value = movementsData.operationDescription,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    )
                )
            ),
            DetailItem.SectionHeaderItem(
                R.string.home_item_header_section_commerce_info,
                items = listOf(
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_commerce_number,
                        value = movementsData.commerceNumber,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_cuit,
                        value = movementsData.establishment.cuit,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_establishment,
                        value = movementsData.establishment.idEstablishment,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        value = movementsData.bankCode.toString(),
                        text = R.string.home_section_movement_bank,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    )
                )
            ),
            DetailItem.SectionHeaderItem(
                R.string.home_item_header_section_liquidated_info,
                items = listOf(
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_liquidated_number,
                        value = movementsData.liquidationNumber,
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_TNA,
                        value = movementsData.appliedTna.normalizeInput(),
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_tariff,
                        value = String.empty().formatOrDefault(movementsData.tariff.takeIf { it > 0.0 }),
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_proportional_tariff,
                        value = movementsData.tariffDiscountPercentage.normalizeInput(),
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_vat,
                        value = movementsData.ivaType.normalizeInput(),
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        R.string.home_section_movement_financial_cost,
                        value = String.empty().formatOrDefault(
                            movementsData.financialCost.takeIf { it > 0.0 }
                        ),
                        valueColor = R.color.color_neutral_text_strong,
                        textColor = R.color.color_neutral_text_weak
                    )
                )
            )
        )
    }

    /**
     * The header amount uses formatOrEmpty, so an amount the formatter cannot render leaves the
     * total blank. Colours and the status label all come from the single toStatusStyle result, so
     * they always match each other.
     */
    override fun buildSummary(movementsData: UnifiedMovementData): UnifiedDetailsHeader {
        val formatOrEmpty = movementsData.transactionAmount.formatOrEmpty()
        val statusStyle = movementsData.transactionStatus.toStatusStyle()
        return UnifiedDetailsHeader(
            movementType = movementsData.movementType,
            total = formatOrEmpty,
            backgroundColor = statusStyle.backgroundColor,
            textColor = statusStyle.textColor,
            status = statusStyle.status,
            establishmentName = movementsData.establishment.brand,
            last4Digits = movementsData.cardNumber.lastFourDigits()
        )
    }

    /**
     * The parameter is ignored here and a new, empty builder is returned on every call.
     */
    override fun resolveStatusStyle(parseBackSummary: Int): GoogleAnalyticsEvent.Builder =
        GoogleAnalyticsEvent.Builder()
}
