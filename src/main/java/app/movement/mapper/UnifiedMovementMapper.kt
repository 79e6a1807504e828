/*
 * Turns a unified movement entity into the content of a movement detail screen: a flat list of
 * display rows and a header summary. Both methods take a Parcelable, cast it to
 * UnifiedMovementData, read its fields and build new objects without keeping any state, so they
 * can be called in any order and as often as needed. Dates are rendered from UTC epoch values and
 * amounts through CurrencyFormat. The status colours and label come from a style derived from the
 * transaction status.
 */
package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.details.adapter.DetailItem
import app.ui.details.MovementsUnifiedDetailsHeader
import app.ui2.DateUtils2
import app.ui2.EMPTY
import app.ui2.lastFourDigits
import app.ui2.normalizeInput
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import movement.style.toStatusStyle

/**
 * `UnifiedMovementData` を `DetailItem` リストと `MovementsUnifiedDetailsHeader` に変換する。
 */
class UnifiedMovementMapper :
    DetailMapper<UnifiedMovementData, MovementsUnifiedDetailsHeader> {

    /**
     * Builds four top-level rows in fixed order: a strip of three dates, then the movement,
     * commerce and liquidation sections. Most values are shown as the entity holds them. The
     * exceptions are the date formatting, the normalizeInput calls, the bank code conversion and
     * the two positive-only currency fields. Every value row uses the same strong neutral text
     * colour.
     */
    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        // The argument must be a UnifiedMovementData; any other Parcelable makes `as` throw
        // ClassCastException before any row is built.
        val movementsData = entity as UnifiedMovementData
        // The date strip holds the transaction, presentation and payment dates, each as dd/MM/yyyy
        // from its UTC epoch value, with a VerticalDividerItem between neighbours, which makes
        // five entries. In the liquidation section, tariff and financialCost pass through takeIf {
        // it > 0.0 }. A value of 0.0 or below reaches formatOrDefault as null, with String.EMPTY
        // given as the default, while 1250.0 is passed on to be formatted. bankCode is turned into
        // text with toString().
        return listOf(
            DetailItem.ItemSectionsDateDetails(
                listOf(
                    DetailItem.ItemDateDetails(
                        R.string.home_item_date_pay_title,
                        DateUtils2.formatUtcEpoch(
                            movementsData.transactionDate,
                            "dd/MM/yyyy"
                        )
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.ItemDateDetails(
                        R.string.home_item_date_presentation_title,
                        DateUtils2.formatUtcEpoch(
                            movementsData.presentationDate,
                            "dd/MM/yyyy"
                        )
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.ItemDateDetails(
                        R.string.home_item_date_liquidated_title,
                        DateUtils2.formatUtcEpoch(
                            movementsData.paymentDate,
                            "dd/MM/yyyy"
                        )
                    )
                )
            ),
            DetailItem.ItemHeaderSectionDetails(
                R.string.home_item_header_section_movement_info,
                true,
                listOf(
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_auth_number,
                        valueString = movementsData.authorizationNumber,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_unique_code,
                        valueString = movementsData.operationCode,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_terminal_number,
                        valueString = movementsData.terminal,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_lot_number,
                        valueString = movementsData.batchId,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_coupon_number,
                        valueString = movementsData.paymentBillId,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_installments,
                        valueString = movementsData.installments,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_details,
                        valueString = movementsData.operationDescription,
                        valueTextColor = R.color.color_neutral_text_strong
                    )
                )
            ),
            DetailItem.ItemHeaderSectionDetails(
                R.string.home_item_header_section_commerce_info,
                sections = listOf(
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_commerce_number,
                        valueString = movementsData.commerceNumber,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_cuit,
                        valueString = movementsData.establishment.cuit,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_establishment,
                        valueString = movementsData.establishment.idEstablishment,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        valueString = movementsData.bankCode.toString(),
                        key = R.string.home_section_movement_bank,
                        valueTextColor = R.color.color_neutral_text_strong
                    )
                )
            ),
            DetailItem.ItemHeaderSectionDetails(
                R.string.home_item_header_section_liquidated_info,
                sections = listOf(
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_liquidated_number,
                        valueString = movementsData.liquidationNumber,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_TNA,
                        valueString = movementsData.appliedTna.normalizeInput(),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_tariff,
                        valueString = CurrencyFormat.formatOrDefault(String.EMPTY, movementsData.tariff.takeIf { it > 0.0 }),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_proportional_tariff,
                        valueString = movementsData.tariffDiscountPercentage.normalizeInput(),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_vat,
                        valueString = movementsData.ivaType.normalizeInput(),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        R.string.home_section_movement_financial_cost,
                        valueString = CurrencyFormat.formatOrDefault(String.EMPTY, 
                            movementsData.financialCost.takeIf { it > 0.0 }
                        ),
                        valueTextColor = R.color.color_neutral_text_strong
                    )
                )
            )
        )
    }

    /**
     * Builds the header shown above the detail rows from the same entity and needs the same
     * UnifiedMovementData argument as toDetailItems.
     */
    override fun buildSummary(entity: Parcelable): MovementsUnifiedDetailsHeader {
        val movementsData = entity as UnifiedMovementData
        // The transaction amount goes through formatOrEmpty as it is, without the positive-only
        // check applied to tariff and financial cost.
        val formatOrEmpty = CurrencyFormat.formatOrEmpty(movementsData.transactionAmount)
        // The status is mapped to a style once, and that single result supplies the background
        // colour, the text colour and the status label, so the three always match.
        val statusStyle = movementsData.transactionStatus.toStatusStyle()
        // Only the last four digits of the card number reach the header, through lastFourDigits.
        // The brand is read from the establishment, not from the card fields.
        return MovementsUnifiedDetailsHeader(
            movementType = movementsData.movementType,
            amount = formatOrEmpty,
            colorStatus = statusStyle.backgroundColor,
            textColorStatus = statusStyle.textColor,
            movementsStatus = statusStyle.status,
            brand = movementsData.establishment.brand,
            cardNumber = movementsData.cardNumber.lastFourDigits()
        )
    }

    override fun resolveStatusStyle(parseBackSummary: Int): GoogleAnalyticsEvent.Builder =
        GoogleAnalyticsEvent.Builder()
}
