/*
 * User roles, each paired with its rol string and kept by @Keep.
 */
package com.melvalor.core_app.data.remote.model.response

import androidx.annotation.Keep

@Keep
enum class RolUserType( val rol: String
){
    ADMIN("admin"),
    COLLABORATORS("collaborator"),
    COLLABORATORS_SALE("collaborator_sales");
}
