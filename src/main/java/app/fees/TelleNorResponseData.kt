/*
 * Subscription response holding its id, CUIT and contact email.
 */
package app.fees

data class TelleNorResponseData(
    val subscriptionId: Int,
    val cuit: String,
    val email: String,
)
