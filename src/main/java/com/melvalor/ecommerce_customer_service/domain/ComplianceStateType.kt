/*
 * Three compliance states, each carrying a readable text in its states property.
 */
package com.melvalor.ecommerce_customer_service.domain

import androidx.annotation.Keep

@Keep
enum class ComplianceStateType(val states: String) {
    NOT_SENT("Not sent"),
    SENT("Sent"),
    NONE ("")
}
