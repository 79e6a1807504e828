/*
 * Parcelable navigation target whose fields are all optional: tabs defaults to null and status to
 * NONE.
 */
package com.melvalor.core_app.domain.entity.deeplink

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DeepLinkNavigation(
    val tabs: String? = null,
    val status: DeepLinkStatus = DeepLinkStatus.NONE
) : Parcelable {
}
