/*
 * Two-value chip state, selected or unselected, kept through code shrinking by @Keep.
 */
package com.melvalor.core_app.extensions

import androidx.annotation.Keep

@Keep
enum class ChipState {
    SELECTED, UNSELECTED
}
