/*
 * Keeps the filter state in a ViewModel so it survives configuration changes and can be shared by
 * screens that get the same instance. filter is one fixed object that is changed in place through
 * setEstablishment. pendingFilter is a separate nullable slot that callers may replace or clear.
 */
package paymentlink

import androidx.lifecycle.ViewModel
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData

/**
 * The payment links' filter shared by the filter screens of the payment-link flow: the filter
 * applied ([filter]) and one being edited but not applied yet ([pendingFilter]).
 */
class PaymentLinkFilterViewModel : ViewModel() {

    var pendingFilter: PaymentLinkFilter? = null

    val filter = PaymentLinkFilter()

    /** A payment-link filter: the establishment whose links are listed, none for all of them. */
    class PaymentLinkFilter {
        var selectedEstablishment: PaymentEstablishmentData? = null
            private set

        fun setEstablishment(establishment: PaymentEstablishmentData?) {
            selectedEstablishment = establishment
        }
    }
}
