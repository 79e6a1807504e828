/*
 * Wraps a single non-null challengerId string.
 */
package com.dorvelor.mobile.comercios.domain.entity.new_register

data class NewRegisterCuitData(val challengerId: String)
