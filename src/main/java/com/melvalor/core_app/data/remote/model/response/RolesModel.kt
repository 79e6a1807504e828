/*
 * Role names as strings; the list itself may be null.
 */
package com.melvalor.core_app.data.remote.model.response

import androidx.annotation.Keep

@Keep
data class RolesModel(
    val roles: List<String>?,
)
