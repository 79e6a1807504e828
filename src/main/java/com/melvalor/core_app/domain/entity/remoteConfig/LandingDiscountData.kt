/*
 * Holds the description text and image reference for a discount landing.
 */
package com.melvalor.core_app.domain.entity.remoteConfig

data class LandingDiscountData(
    val description: String,
    val image: String
)
