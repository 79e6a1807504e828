/*
 * Gson request body carrying only the email, under the JSON key email.
 */
package app.request2

import com.google.gson.annotations.SerializedName

data class ResendEmailBody(
    @SerializedName("email")
    val email: String
)
