/*
 * Carries a login token and whether terms and conditions must be shown, which defaults to false.
 */
package com.melvalor.core_app.domain.entity.login

data class LoginData(
    val token: String,
    val shouldShowTermsAndConditions: Boolean = false
)
