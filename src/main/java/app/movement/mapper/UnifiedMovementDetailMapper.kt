package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.details.adapter.DetailItem
import app.ui.details.UnifiedDetailsHeader
import app.ui2.formatUtcEpoch
import app.ui2.normalizeInput
import app.ui2.lastFourDigits
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import movement.style.toStatusStyle

class UnifiedMovementDetailMapper : DetailMapper<UnifiedMovementData, UnifiedDetailsHeader> {

    /**
     * Order of items is the on-screen order: the date strip first, then three collapsible
     * sections; only the movement section opens expanded, the other two use the item's default.
     */
    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        val mov = entity as UnifiedMovementData
        val list = mutableListOf<DetailItem>()

        // SectionsDateItem: fechas de pago, presentación y liquidación
        list.add(
            DetailItem.SectionsDateItem(
                dateItems = listOf(
                    DetailItem.DateDetailsItem(
                        title = R.string.home_item_date_pay_title,
                        dateValue = mov.transactionDate.formatUtcEpoch("dd/MM/yyyy")
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.DateDetailsItem(
                        title = R.string.home_item_date_presentation_title,
                        dateValue = mov.presentationDate.formatUtcEpoch("dd/MM/yyyy")
                    ),
                    DetailItem.VerticalDividerItem,
                    DetailItem.DateDetailsItem(
                        title = R.string.home_item_date_liquidated_title,
                        dateValue = mov.paymentDate.formatUtcEpoch("dd/MM/yyyy")
                    )
                )
            )
        )

        // SectionHeaderItem: Datos del Movimiento (Abierto por defecto)
        list.add(
            DetailItem.SectionHeaderItem(
                headerTitleRes = R.string.home_item_header_section_movement_info,
                expandedByDefault = true,
                dataItems = listOf(
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_auth_number,
                        value = mov.authorizationNumber,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_unique_code,
                        value = mov.operationCode,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_terminal_number,
                        value = mov.terminal,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_lot_number,
                        value = mov.batchId,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_coupon_number,
                        value = mov.paymentBillId,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_installments,
                        value = mov.installments,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_details,
                        value = mov.operationDescription,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    )
                )
            )
        )

        // SectionHeaderItem: Datos del Comercio
        list.add(
            DetailItem.SectionHeaderItem(
                headerTitleRes = R.string.home_item_header_section_commerce_info,
                dataItems = listOf(
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_commerce_number,
                        value = mov.commerceNumber,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_cuit,
                        value = mov.establishment.cuit,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_establishment,
                        value = mov.establishment.idEstablishment,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_bank,
                        value = mov.bankCode.toString(),
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    )
                )
            )
        )

        // SectionHeaderItem: Información Liquidada
        list.add(
            DetailItem.SectionHeaderItem(
                headerTitleRes = R.string.home_item_header_section_liquidated_info,
                dataItems = listOf(
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_liquidated_number,
                        value = mov.liquidationNumber,
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_TNA,
                        value = mov.appliedTna.normalizeInput(),
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_tariff,
                        value = CurrencyFormat.formatOrDefault(
                            defaultValue = "_",
                            mov.tariff.takeIf { it > 0.0 }),
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_proportional_tariff,
                        value = mov.tariffDiscountPercentage.normalizeInput(),
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_vat,
                        value = mov.ivaType.normalizeInput(),
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    ),
                    DetailItem.KeyValueDetailsItem(
                        titleRes = R.string.home_section_movement_financial_cost,
                        value = CurrencyFormat.formatOrDefault(
                            defaultValue = "_",
                            mov.financialCost.takeIf { it > 0.0 }),
                        valueColorRes = R.color.color_neutral_text_strong,
                        titleColorRes = R.color.color_neutral_text_weak
                    )
                )
            )
        )

        return list
    }

    /**
     * Takes the entity as a Parcelable and casts it, so anything other than UnifiedMovementData
     * throws ClassCastException here rather than at compile time.
     */
    override fun buildSummary(parcelable: Parcelable): UnifiedDetailsHeader {
        val mov = parcelable as UnifiedMovementData
        val header = mov.movementType
        // formatOrEmpty yields an empty amount instead of a placeholder, unlike the "_" default
        // used for tariff and financial cost in the detail rows.
        val amount = CurrencyFormat.formatOrEmpty(mov.transactionAmount)
        // Colors and status text all come from one style lookup on transactionStatus, so the
        // header's background, amount color and label always stay consistent with each other.
        val style = mov.transactionStatus.toStatusStyle()
        return UnifiedDetailsHeader(
            header = header,
            amount = amount,
            backgroundColor = style.backgroundColor,
            amountColor = style.textColor,
            status = style.status,
            brand = mov.establishment.brand,
            lastFour = mov.cardNumber.lastFourDigits()
        )
    }

    /**
     * Returns an empty builder with no event set, so this mapper tracks no status-specific
     * analytics event whatever status is passed.
     */
    override fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder {
        return GoogleAnalyticsEvent.Builder()
    }
}
