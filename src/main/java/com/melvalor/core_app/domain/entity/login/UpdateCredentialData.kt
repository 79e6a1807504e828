/*
 * Pairs a CUIT with an email for a credential update.
 */
package com.melvalor.core_app.domain.entity.login

data class UpdateCredentialData(
    val cuit: String,
    val email: String
)
