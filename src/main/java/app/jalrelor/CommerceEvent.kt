/*
 * Results the commerce-selection flow publishes as a ServiceResult: a commerce list with an
 * optional selected CUIT, a finish, or an auto-selection.
 */
package app.jalrelor

import ui.base.ServiceResult
import com.melvalor.core_app.domain.entity.renlarel.CommerceData

sealed class CommerceEvent: ServiceResult {

    data class Commerces(
        val commerces: List<CommerceData>,
        val selectedCuit: String? = null
    ): CommerceEvent()

    object Finished: CommerceEvent()

    object AutoSelected: CommerceEvent()
}
