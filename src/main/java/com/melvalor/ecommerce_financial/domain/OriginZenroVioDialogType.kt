/*
 * Where the establishment dialog was opened from; onViewCreated picks its content by it.
 */
package com.melvalor.ecommerce_financial.domain

import androidx.annotation.Keep

@Keep
enum class OriginZenroVioDialogType {
    ORIGIN_NONE,
    ORIGIN_ACTIVATE_EARLY_PAYMENT,
    ORIGIN_DEACTIVATE_EARLY_PAYMENT,
    ORIGIN_ERROR_LOADING_ESTABLISHMENTS
}
