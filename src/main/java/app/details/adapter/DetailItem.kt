/*
 * Models each row of a details list as a sealed type whose layout property names the layout
 * resource for that row, so a row's layout follows from its type alone. Data rows carry label
 * resource IDs, raw or preformatted values and style resources, while section rows nest further
 * DetailItem lists. The companion object offers builder functions that map short argument lists
 * onto these row types and leave the remaining fields at their defaults.
 */
package app.details.adapter

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import app.modules.ButtonStyle2 as ButtonStyle
import com.melvalor.core_app.domain.entity.payment.TransactionDetailData
import com.dorvelor.mobile.comercios.R
import kotlin.properties.Delegates

sealed class DetailItem {
    /**
     * The delegate is never set, so only the subtypes' overrides give layout a value; reading the
     * base property throws IllegalStateException.
     */
    open val layout: Int by Delegates.notNull()
    val keyAction: Int by Delegates.notNull()

    /**
     * type and typeString default to null; only the four-argument HeaderDetailsItem builder sets
     * type, and no builder here sets typeString.
     */
    data class ItemHeaderDetailsData(
        val brand: String?,
        val body: String,
        val establishmentCount: Pair<Int, Int>,
        val type: Int? = null,
        val typeString: String? = null,
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_data_header_liquidation_detail

    }

    /**
     * onClickEstablishmentAction defaults to null; data-class equality compares the lambda by
     * reference, so two rows built with separate lambdas are unequal.
     */
    data class ItemCollaboratorDetails(
        val key: Int,
        val valueString: String,
        val onClickEstablishmentAction: (() -> Unit)? = null
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_data_collaborator_detail
    }


    /**
     * sections holds the rows nested under this header; since every field is a val, opening or
     * closing the section means making a new row, for example with copy(isSectionOpen = true).
     */
    data class ItemHeaderSectionDetails(
        val headerSection: Int,
        val isSectionOpen: Boolean = false,
        val sections: List<DetailItem>
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_section_header
    }

    data class ItemSectionsDateDetails(
        val items: List<DetailItem>,
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_section_date
    }

    /**
     * Unlike ItemDetailsData, valueString is non-null and there are no style fields; the
     * two-argument KeyValueDetailsItem builder produces this type.
     */
    data class ItemDetailsText(
        val key: Int,
        val valueString: String,
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_details
    }

    /**
     * value and valueString are both optional; by default the description text uses preset 9, the
     * value uses preset 7, and the color is the neutral text color.
     */
    data class ItemDetailsData(
        val key: Int,
        val value: Double? = null,
        val valueString: String? = null,
        @StyleRes val valueTextAppearanceDescription: Int = R.style.TextAppearance_text_preset_9,
        @StyleRes val valueTextAppearance: Int = R.style.TextAppearance_text_preset_7,
        @ColorRes val valueTextColor: Int = R.color.neutral_text
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_data_liquidation_detail
    }

    data class ItemTotalDetailsData(
        val key: Int,
        val value: Double
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_total_liquidation_detail
    }

    /**
     * text is a required string resource ID, while textString, title and disclaimerType default to
     * null; ItemDetailsMessage below keeps only the string form.
     */
    data class ItemDetailsDisclaimer(
        val text: Int,
        val textString: String? = null,
        val title: Int? = null,
        val disclaimerType: AlertLevel? = null,
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_data_disclaimer
    }
    data class ItemDetailsMessage(
        val textString: String? = null,
        val title: Int? = null,
        val disclaimerType: AlertLevel? = null,
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_data_message
    }

    /**
     * DividerItem and VerticalDividerItem carry no data, so each is a single shared instance and
     * every use refers to the same object.
     */
    object DividerItem : DetailItem() {

        override val layout: Int get() = R.layout.item_divider_detail
    }

    object VerticalDividerItem : DetailItem() {

        override val layout: Int get() = R.layout.item_divider_vertical_detail
    }


    /**
     * icon defaults to null and buttonType to CONTAINED; ButtonDetailsItem passes no icon, so its
     * rows keep the null.
     */
    data class ItemDetailsButton(
        val textButton: Int,
        val icon: Int? = null,
        val buttonType: ButtonStyle = ButtonStyle.CONTAINED
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_payment_history_button
    }

    data class ItemDateDetails(
        val key: Int,
        val valueString: String,
    ) :
        DetailItem() {
        override val layout: Int get() = R.layout.item_date_details
    }

    data class ItemTransactionsDetailsData(
        val body: List<TransactionDetailData>,
        val key: Int
    ) :
        DetailItem() {

        override val layout: Int get() = R.layout.item_data_transaction_details
    }



    /**
     * The payment-link details screen builds its rows with these names; each one is a row type
     * above, so the adapter draws them like every other details screen.
     */
    @Suppress("FunctionName")
    companion object {
        /** Card brand and masked card number at the top of the list. */
        fun HeaderDetailsItem(title: String?, textInHeader: String, establishmentCount: Pair<Int, Int>): DetailItem =
            ItemHeaderDetailsData(brand = title, body = textInHeader, establishmentCount = establishmentCount)

        /** A label with its value; a missing value shows as an empty text. */
        fun KeyValueDetailsItem(label: Int, value: String?): DetailItem =
            ItemDetailsText(key = label, valueString = value.orEmpty())

        fun TransactionsDetailsItem(body: List<TransactionDetailData>, key: Int): DetailItem =
            ItemTransactionsDetailsData(body = body, key = key)

        fun ButtonDetailsItem(title: Int, buttonType: ButtonStyle): DetailItem =
            ItemDetailsButton(textButton = title, buttonType = buttonType)

        /**
         * title and alertLevel are required here although the row allows null for both; message
         * may still be null.
         */
        fun MessageItem(message: String?, title: Int, alertLevel: AlertLevel): DetailItem =
            ItemDetailsMessage(textString = message, title = title, disclaimerType = alertLevel)

        fun DisclaimerItem(message: Int, disclaimerType: AlertLevel): DetailItem =
            ItemDetailsDisclaimer(text = message, disclaimerType = disclaimerType)

        /** The QR payment detail's rows (FenteViaDetailViewModel): the header with its type. */
        fun HeaderDetailsItem(title: String?, textInHeader: String, establishmentCount: Pair<Int, Int>, type: Int?): DetailItem =
            ItemHeaderDetailsData(brand = title, body = textInHeader, establishmentCount = establishmentCount, type = type)

        /** A label in the text appearance [style] (a section title when [value] is null). */
        fun KeyValueDetailsItem(label: Int, value: String?, style: Int): DetailItem =
            ItemDetailsData(key = label, valueString = value.orEmpty(), valueTextAppearanceDescription = style)

        /**
         * title defaults to null, so a two-argument call that fits both DisclaimerItem overloads
         * resolves to the two-parameter one, because Kotlin prefers the candidate that uses no
         * default values.
         */
        fun DisclaimerItem(message: Int, alertLevel: AlertLevel, title: Int? = null): DetailItem =
            ItemDetailsDisclaimer(text = message, title = title, disclaimerType = alertLevel)
    }
}
