package tellenor

import ab.b_2

/**
 * Request body whose fields map one-to-one to the snake_case keys in the annotations.
 */
data class TelleNorBody(
    @b_2("contact_name") val contactName: String,
    @b_2("email") val email: String,
    @b_2("phone") val phone: String,
    @b_2("plan_name") val planName: String,
    @b_2("subscription_fee_type") val subscriptionFeeType: String
)
