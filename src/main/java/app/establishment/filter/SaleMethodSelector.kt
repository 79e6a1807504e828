package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/**
 * Exposes the sale method for eligibility filtering; it may be null.
 */
internal object SaleMethodSelector : (EstablishmentsData) -> String by { data -> data.saleMethod }
