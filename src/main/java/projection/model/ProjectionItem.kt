/*
 * Models the projection list's rows as a closed set of types. viewType returns each row's layout
 * resource id, so a single number both tells the row kinds apart and names the layout to inflate
 * for them.
 */
package projection.model

import com.dorvelor.mobile.comercios.R

/**
 * One row of the future-payment projection: a month header, a payment day or a holiday. The view
 * type of each row is its layout.
 */
sealed class ProjectionItem {
    abstract val title: String
    abstract fun viewType(): Int

    data class ProjectionMonthItem(override val title: String) : ProjectionItem() {
        override fun viewType() = R.layout.item_projection_month
    }

    /**
     * amount is nullable, so a payment-day row can exist without any amount.
     */
    data class ProjectionDataItem(override val title: String, val amount: Double?) : ProjectionItem() {
        override fun viewType() = R.layout.item_projection_data
    }

    data class ProjectionHolidayItem(override val title: String) : ProjectionItem() {
        override fun viewType() = R.layout.item_projection_holiday
    }
}
