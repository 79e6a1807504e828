/*
 * Deep-link outcome states; DeepLinkData and DeepLinkNavigation both default to NONE.
 */
package com.melvalor.core_app.domain.entity.deeplink

import androidx.annotation.Keep

@Keep
enum class DeepLinkStatus {
    ACCESS,
    REFUSE,
    WEB,
    REFUSE_ROL,
    ERROR,
    NONE
}
