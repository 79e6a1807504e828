/*
 * Exposes a singleton function that maps an establishment record to its bank string.
 */
package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

internal object BankSelector : (EstablishmentsData) -> String by { data -> data.bank }
