package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData

/** The CUIT's establishments the main filter was opened with (its preLoad argument). */
val MainFilterEstablishmentFragmentArgs.establishments: Array<EstablishmentsData>
    get() = preLoad

/** The rows of the establishments section (its filterData argument). */
val MainFilterEstablishmentFragmentArgs.identifiers: Array<FilterEstablishmentData>
    get() = filterData
