/*
 * Four-value status enum; @Keep stops code shrinking from renaming or removing it.
 */
package com.melvalor.ecommerce_financial.domain

import androidx.annotation.Keep

@Keep
enum class ZenroVioType {
    ACTIVE,
    INACTIVE,
    BOTH,
    NONE
}
