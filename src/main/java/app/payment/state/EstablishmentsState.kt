package app.payment.state

import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import ui.base.ServiceResult

/**
 * Sealed with only one subclass, so a `when` over it needs just that one branch.
 */
sealed class EstablishmentsState : ServiceResult {
    /**
     * The brand is passed along with the establishments list.
     */
    data class EstablishmentsSuccess(
        val brand: String,
        val establishmentsDataList: List<PaymentEstablishmentData>
    ) : EstablishmentsState()
}
