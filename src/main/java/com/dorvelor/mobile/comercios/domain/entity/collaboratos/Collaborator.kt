/*
 * Plain value for one collaborator's credentials, names, role, permission and establishment list.
 */
package com.dorvelor.mobile.comercios.domain.entity.collaboratos

/**
 * Every field has a default, so Collaborator() is blank with ADMINISTRATOR and ALL.
 */
data class Collaborator(
    val email: String = "",
    val password: String = "",
    val name: String = "",
    val lastName: String = "",
    val role: Role = Role.ADMINISTRATOR,
    val permission: Permission = Permission.ALL,
    val establishments: List<String> = emptyList()
)
