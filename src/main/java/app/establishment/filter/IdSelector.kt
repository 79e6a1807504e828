package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/**
 * Exposes the establishment id, which is never null, for matching.
 */
internal object IdSelector : (EstablishmentsData) -> String by { data -> data.idEstablishment }
