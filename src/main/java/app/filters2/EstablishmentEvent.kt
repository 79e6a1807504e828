/*
 * Results for the establishment filter: the full list of establishments to show, and the current
 * selection, which may be null.
 */
package app.filters2

import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import ui.base.ServiceResult

sealed class EstablishmentEvent : ServiceResult {
    data class SetEstablishmentList(val establishmentItems: List<EstablishmentItem>) : EstablishmentEvent()
    data class SetSelection(val establishmentItems: EstablishmentItem?) : EstablishmentEvent()
}
