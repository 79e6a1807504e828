/*
 * Sealed set of ServiceResult values for the payment history screen. Only SetPaymentHistory and
 * EmptyFiltersPaymentHistory carry data, and both carry the filter chips.
 */
package app.payment.state

import app.filters.FilterChipAdapter
import com.melvalor.ecommerce_lp.paymentbutton.history.details.ItemContent
import ui.base.ServiceResult

sealed class PaymentHistoryState : ServiceResult {
    object Retry : PaymentHistoryState()
    data class SetPaymentHistory(
        val itemContent: ItemContent,
        val filtersChips: List<FilterChipAdapter.FilterItem>
    ) : PaymentHistoryState()
    object Loading : PaymentHistoryState()
    /**
     * Gives the filter chips without any ItemContent.
     */
    data class EmptyFiltersPaymentHistory(
        val filtersChips: List<FilterChipAdapter.FilterItem>
    ) : PaymentHistoryState()
}
