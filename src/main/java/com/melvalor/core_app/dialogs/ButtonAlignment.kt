/*
 * Two dialog button layouts; DataDialogInfo defaults its buttonAlignment to HORIZONTAL.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
enum class ButtonAlignment {
    HORIZONTAL,
    VERTICAL,
}
