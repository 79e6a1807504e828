/*
 * Sealed result states for a charge-back history: an initial state, a loaded state carrying the
 * list items and the full history response, and a data-free error state.
 */
package app.state

import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackHistoryResponseData
import ui.base.ServiceResult

sealed class ChargeBackState : ServiceResult {
    object Initial : ChargeBackState()
    data class SetChargeBackHistory(
        val items: List<ChargeBackData>,
        val chargeBackHistory: ChargeBackHistoryResponseData
    ) : ChargeBackState()

    object ChargeBackError : ChargeBackState()
}
