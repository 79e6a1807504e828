/*
 * Two button styles, chosen per Action through its required styleButton field.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
enum class ButtonStyle {
    OUTLINED,
    CONTAINER,
}
