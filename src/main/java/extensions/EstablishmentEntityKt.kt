package extensions

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import ec.EstablishmentEntity

/**
 * The cached row as the domain's establishment, field for field.
 */
fun EstablishmentEntity.toEstablishmentsData(): EstablishmentsData =
    EstablishmentsData(
        idEstablishment = idEstablishment,
        fantasyName = fantasyName,
        brand = brand,
        cuit = cuit,
        bank = bank,
        businessArea = businessArea,
        saleMethod = saleMethod,
        isSelected = isSelected,
    )
