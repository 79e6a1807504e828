/*
 * Describes one ad with six nullable text fields; isDataCompleted checks which are present.
 */
package com.melvalor.core_app.domain.entity.remoteConfig

data class AdsData(
    val flow: String?,

    val key: String?,

    val title: String?,

    val description: String?,

    val urlImage: String?,

    val link: String?,
)
