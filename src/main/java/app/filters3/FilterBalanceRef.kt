package app.filters3

import com.melvalor.core_app.adapters.filters.FilterChipsAdapter
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment

// Function reference to PaymentLinkHistoryFragment.filterBalance.
class FilterBalanceRef(receiver:PaymentLinkHistoryFragment):(String, FilterChipsAdapter.TypeFilter)->Unit by(receiver::filterBalance)
