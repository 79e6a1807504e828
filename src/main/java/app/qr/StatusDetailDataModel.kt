/*
 * Holds the card authorization code nested in a transaction's status detail.
 */
package app.qr

import com.google.gson.annotations.SerializedName

data class StatusDetailDataModel(
    @SerializedName("card_authorization_code")
    var cardAuthorizationCode: String? = null
)
