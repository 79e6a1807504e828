package com.melvalor.core_app.features.changePassword.model

import androidx.annotation.Keep

import java.io.Serializable

/**
 * ChangePasswordResultData: data class for change password result
 */
@Keep
data class ChangePasswordResultData(
    val result: Boolean,
    val user: String
): Serializable
