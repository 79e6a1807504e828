/*
 * Screen constants, each paired with a lowercase string through value.
 */
package com.melvalor.core_app.domain.entity.deeplink

import androidx.annotation.Keep

@Keep
enum class Screen(val value: String) {
    RECOVER_PASSWORD("recoverpassword")
}
