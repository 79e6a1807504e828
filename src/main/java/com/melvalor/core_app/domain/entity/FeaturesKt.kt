/*
 * Builds a new Bundle holding a DeepLinkNavigation made from the feature's acronym, stored under
 * the key deepLinkNavigation.
 */
@file:JvmName("FeaturesKt")

package com.melvalor.core_app.domain.entity

import android.os.Bundle
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation

fun Features.toDeepLinkBundle() = Bundle().apply {
    putParcelable("deepLinkNavigation", DeepLinkNavigation(this@toDeepLinkBundle.acronyms))
}
