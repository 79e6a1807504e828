/*
 * Pairs a RolUser role with a business name and cuitBusiness value.
 */
package com.melvalor.core_app.domain.entity.renlarel

import com.melvalor.core_app.domain.entity.login.RolUser

data class CommerceData(
    val rolType: RolUser,
    val businessName: String,
    val cuitBusiness: String
)
