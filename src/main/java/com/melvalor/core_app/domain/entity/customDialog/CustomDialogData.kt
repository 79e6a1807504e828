/*
 * Lists the custom dialog cases, with NONE as the second constant.
 */
package com.melvalor.core_app.domain.entity.customDialog

import androidx.annotation.Keep

@Keep
enum class CustomDialogData {
    LAST_LOGIN_COOL_DOWN_REACHED,
    NONE
}
