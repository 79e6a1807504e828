/*
 * Checks that an ad has every field filled in except link.
 */
@file:JvmName("AdsDataKt")

package com.melvalor.core_app.domain.entity.remoteConfig

fun AdsData.isDataCompleted(): Boolean {
    // Null and empty both fail the check, but link is never tested, so an ad with a null link
    // still returns true.
    return urlImage.isNullOrEmpty().not() &&
            title.isNullOrEmpty().not() &&
            description.isNullOrEmpty().not() &&
            key.isNullOrEmpty().not() &&
            flow.isNullOrEmpty().not()
}
