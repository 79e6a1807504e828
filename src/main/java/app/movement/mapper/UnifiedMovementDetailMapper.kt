/*
 * Maps a UnifiedMovementData into a grouped detail screen: a strip of three dates followed by
 * three collapsible sections of labelled values, plus a header with amount, status colors, brand
 * and last card digits. Both toDetailItems and buildSummary take a Parcelable and cast it to
 * UnifiedMovementData, so passing any other type throws ClassCastException. A single toStatusStyle
 * call per header supplies the background color, text color and status label together.
 * resolveStatusStyle does not look at the status and returns a fresh, unconfigured analytics
 * builder.
 */
package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.details.adapter.DetailItem
import app.ui.details.MovementsUnifiedDetailsHeader
import app.ui2.formatUtcEpoch
import app.ui2.normalizeInput
import app.ui2.lastFourDigits
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import movement.style.toStatusStyle

/**
 * The type arguments fix buildSummary's return type to MovementsUnifiedDetailsHeader. The entity
 * parameter stays Parcelable, so the UnifiedMovementData type is only enforced by the casts.
 */
class UnifiedMovementDetailMapper : DetailMapper<UnifiedMovementData, MovementsUnifiedDetailsHeader> {

    /**
     * Returns exactly four top-level items in display order: the date strip, then the movement,
     * commerce and liquidated-info sections. Only the movement section sets isSectionOpen = true;
     * the other two leave the flag at its default. Every value row uses color_neutral_text_strong.
     * In the liquidated section, TNA, tariff discount percentage and IVA type go through
     * normalizeInput. Tariff and financial cost are filtered with takeIf { it > 0.0 }, so 0.0 or
     * -5.0 become null while 1250.5 is passed on, alongside a default value of "_".
     */
    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        // Throws ClassCastException when the Parcelable is not UnifiedMovementData.
        val mov = entity as UnifiedMovementData
        // The date strip added first alternates three ItemDateDetails with two VerticalDividerItem
        // entries. It shows transaction, presentation and payment dates in that order, each
        // formatted by formatUtcEpoch as dd/MM/yyyy rather than in the explicit Buenos Aires zone
        // that OnlineDetailMapper uses.
        val list = mutableListOf<DetailItem>()

        // SectionsDateItem: fechas de pago, presentación y liquidación
        list.add(
            DetailItem.ItemSectionsDateDetails(
                items = listOf(
                    DetailItem.ItemDateDetails(
                        key = R.string.home_item_date_pay_title,
                        valueString = formatUtcEpoch(mov.transactionDate, "dd/MM/yyyy")
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.ItemDateDetails(
                        key = R.string.home_item_date_presentation_title,
                        valueString = formatUtcEpoch(mov.presentationDate, "dd/MM/yyyy")
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.ItemDateDetails(
                        key = R.string.home_item_date_liquidated_title,
                        valueString = formatUtcEpoch(mov.paymentDate, "dd/MM/yyyy")
                    )
                )
            )
        )

        // SectionHeaderItem: Datos del Movimiento (Abierto por defecto)
        list.add(
            DetailItem.ItemHeaderSectionDetails(
                headerSection = R.string.home_item_header_section_movement_info,
                isSectionOpen = true,
                sections = listOf(
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_auth_number,
                        valueString = mov.authorizationNumber,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_unique_code,
                        valueString = mov.operationCode,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_terminal_number,
                        valueString = mov.terminal,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_lot_number,
                        valueString = mov.batchId,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_coupon_number,
                        valueString = mov.paymentBillId,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_installments,
                        valueString = mov.installments,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_details,
                        valueString = mov.operationDescription,
                        valueTextColor = R.color.color_neutral_text_strong
                    )
                )
            )
        )

        // SectionHeaderItem: Datos del Comercio
        list.add(
            DetailItem.ItemHeaderSectionDetails(
                headerSection = R.string.home_item_header_section_commerce_info,
                sections = listOf(
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_commerce_number,
                        valueString = mov.commerceNumber,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_cuit,
                        valueString = mov.establishment.cuit,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_establishment,
                        valueString = mov.establishment.idEstablishment,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_bank,
                        valueString = mov.bankCode.toString(),
                        valueTextColor = R.color.color_neutral_text_strong
                    )
                )
            )
        )

        // SectionHeaderItem: Información Liquidada
        list.add(
            DetailItem.ItemHeaderSectionDetails(
                headerSection = R.string.home_item_header_section_liquidated_info,
                sections = listOf(
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_liquidated_number,
                        valueString = mov.liquidationNumber,
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_TNA,
                        valueString = mov.appliedTna.normalizeInput(),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_tariff,
                        valueString = CurrencyFormat.formatOrDefault(
                            defaultValue = "_",
                            mov.tariff.takeIf { it > 0.0 }),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_proportional_tariff,
                        valueString = mov.tariffDiscountPercentage.normalizeInput(),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_vat,
                        valueString = mov.ivaType.normalizeInput(),
                        valueTextColor = R.color.color_neutral_text_strong
                    ),
                    DetailItem.ItemDetailsData(
                        key = R.string.home_section_movement_financial_cost,
                        valueString = CurrencyFormat.formatOrDefault(
                            defaultValue = "_",
                            mov.financialCost.takeIf { it > 0.0 }),
                        valueTextColor = R.color.color_neutral_text_strong
                    )
                )
            )
        )

        return list
    }

    /**
     * The parameter is named parcelable rather than entity, but callers going through the
     * DetailMapper type still use the interface's name for named arguments.
     */
    override fun buildSummary(parcelable: Parcelable): MovementsUnifiedDetailsHeader {
        val mov = parcelable as UnifiedMovementData
        val header = mov.movementType
        // Uses formatOrEmpty, while the detail rows use formatOrDefault with "_"; the amount is
        // not filtered for zero or negative values.
        val amount = CurrencyFormat.formatOrEmpty(mov.transactionAmount)
        // One toStatusStyle result supplies background color, text color and status label, so the
        // three header fields always come from the same transactionStatus.
        val style = mov.transactionStatus.toStatusStyle()
        // movementType and brand are passed through unchanged; only cardNumber is reduced by
        // lastFourDigits.
        return MovementsUnifiedDetailsHeader(
            movementType = header,
            amount = amount,
            colorStatus = style.backgroundColor,
            textColorStatus = style.textColor,
            movementsStatus = style.status,
            brand = mov.establishment.brand,
            cardNumber = mov.cardNumber.lastFourDigits()
        )
    }

    /**
     * Ignores status and returns a new Builder with nothing set, unlike the other mappers, which
     * return MovementEvents builders.
     */
    override fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder {
        return GoogleAnalyticsEvent.Builder()
    }
}
