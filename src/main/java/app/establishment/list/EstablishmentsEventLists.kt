/*
 * Gives four list event types one shared property, establishments, each returning the event's
 * establishmentsDataList unchanged. A listener can then read the list by one name, whatever event
 * arrived.
 */
package app.establishment.list

import app.establishment.list.EstablishmentSelectionViewModel.EstablishmentsEvent
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/** The establishments each list event carries, under the name the picker's listeners read. */
val EstablishmentsEvent.EstablishmentsSuccess.establishments: List<EstablishmentsData>
    get() = establishmentsDataList

val EstablishmentsEvent.EstablishmentsSelected.establishments: List<EstablishmentsData>
    get() = establishmentsDataList

val EstablishmentsEvent.CollaboratorEstablishmentsSelected.establishments: List<EstablishmentsData>
    get() = establishmentsDataList

/**
 * The same alias for CollabortorEstablishmentsApplySelected.
 */
val EstablishmentsEvent.CollabortorEstablishmentsApplySelected.establishments: List<EstablishmentsData>
    get() = establishmentsDataList
