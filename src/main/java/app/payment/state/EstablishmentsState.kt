package app.payment.state

import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import ui.base.ServiceResult

/**
 * Sealed: the establishments to choose from, or an error that sends the user back.
 */
sealed class EstablishmentsState : ServiceResult {
    /**
     * The brand is passed along with the establishments list.
     */
    data class EstablishmentsSuccess(
        val brand: String,
        val establishmentsDataList: List<PaymentEstablishmentData>
    ) : EstablishmentsState() {
        /** The rows as the establishment screen submits them to its adapter. */
        val paymentEstablishmentData: List<PaymentEstablishmentData> get() = establishmentsDataList
    }

    /** There is nothing to choose from; the screen clears the selection and goes back. */
    object EstablishmentsError : EstablishmentsState()
}
