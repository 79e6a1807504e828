/*
 * Lists user roles, each paired with its string form, e.g. OPERATOR_COLLABORATOR as
 * "collaborator".
 */
package com.melvalor.core_app.domain.entity.login

enum class RolUser(val rol: String) {
    ADMIN("admin"),
    OPERATOR_COLLABORATOR("collaborator"),
    OPERATOR_COLLABORATOR_SALE("collaborator_sales")
}
