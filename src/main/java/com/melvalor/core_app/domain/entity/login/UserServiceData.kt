/*
 * Pairs a service code with a boolean status for that service.
 */
package com.melvalor.core_app.domain.entity.login

data class UserServiceData(
    val serviceCode: String,
    val status: Boolean
)
