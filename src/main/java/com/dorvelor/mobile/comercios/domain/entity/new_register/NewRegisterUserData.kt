/*
 * Groups user fields for a challengerId, with loginFailureCount held as a String.
 */
package com.dorvelor.mobile.comercios.domain.entity.new_register

data class NewRegisterUserData(
    val cuit: String,
    val email: String,
    val challengerId: String,
    val businessName: String,
    val loginFailureCount: String,
    val isBlocked: Boolean
)
