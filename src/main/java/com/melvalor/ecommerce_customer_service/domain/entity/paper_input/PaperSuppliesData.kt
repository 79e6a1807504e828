/*
 * Plain data holder for a supplies response with message, ticket number, code and description;
 * unlike its sibling entities it is not Parcelable.
 */
package com.melvalor.ecommerce_customer_service.domain.entity.paper_input

import androidx.annotation.Keep

@Keep
data class PaperSuppliesData(
        val message: String,
        val ticketNumber: String,
        val code: String,
        val description: String
)
