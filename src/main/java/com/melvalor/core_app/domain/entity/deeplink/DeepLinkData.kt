/*
 * Parcelable deep-link payload; only screens and tabs are required, uuid defaults to null and
 * status to NONE.
 */
package com.melvalor.core_app.domain.entity.deeplink

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeepLinkData(
    val uuid: String? = null,
    val screens: List<String>,
    val tabs: String,
    val status: DeepLinkStatus = DeepLinkStatus.NONE
) : Parcelable
