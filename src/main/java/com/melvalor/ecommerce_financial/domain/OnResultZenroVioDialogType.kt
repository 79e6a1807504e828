/*
 * Results a dialog can report: retry, try later, or go to landing.
 */
package com.melvalor.ecommerce_financial.domain

import androidx.annotation.Keep

@Keep
enum class OnResultZenroVioDialogType {
    ON_RESULT_EARLY_PAYMENT_RETRY_ESTABLISHMENT,
    ON_RESULT_TRY_IN_ANOTHER_MOMENT,
    ON_RESULT_EARLY_PAYMENT_NAVIGATE_TO_LANDING
}
