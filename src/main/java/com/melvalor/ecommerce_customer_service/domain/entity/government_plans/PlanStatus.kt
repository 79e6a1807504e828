/*
 * Plan subscription states with their status strings; UNSUBSCRIBE's string is DELETING, so its
 * name and string differ.
 */
package com.melvalor.ecommerce_customer_service.domain.entity.government_plans

import androidx.annotation.Keep

@Keep
enum class PlanStatus(val status: String) {
    SUBSCRIBED("SUBSCRIBED"),
    IN_PROGRESS("IN_PROGRESS"),
    NOT_SUBSCRIBED("NOT_SUBSCRIBED"),
    UNSUBSCRIBE("DELETING")
}
