package app.filters3

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.history.PaymentLinkHistoryFragment
import ui.base.ServiceResult

// Function reference to PaymentLinkHistoryFragment.paymentHistoryObserver.
class PaymentHistoryObserver(receiver:PaymentLinkHistoryFragment):(LiveDataEvent<ServiceResult>)->Unit by(receiver::paymentHistoryObserver)
