package app.filters3

import app.filters.FilterChipAdapter as FilterChipsAdapter
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment

// Function reference to PaymentLinkHistoryFragment.filterBalance.
class FilterBalanceRef(receiver:PaymentLinkHistoryFragment):(String, FilterChipsAdapter.FilterType)->Unit by(receiver::filterBalance)
