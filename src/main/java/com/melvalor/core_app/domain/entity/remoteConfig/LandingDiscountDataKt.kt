/*
 * Returns true only when both image and description are non-empty strings.
 */
@file:JvmName("LandingDiscountDataKt")

package com.melvalor.core_app.domain.entity.remoteConfig

fun LandingDiscountData.isNotEmpty(): Boolean {
    return image.isNotEmpty() && description.isNotEmpty()
}
