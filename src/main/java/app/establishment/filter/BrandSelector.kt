/*
 * Exposes a singleton function that maps an establishment record to its brand string.
 */
package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

internal object BrandSelector : (EstablishmentsData) -> String by { data -> data.brand }
