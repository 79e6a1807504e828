/*
 * Gson model mapping the JSON field notificationId to an integer.
 */
package app.notification

import com.google.gson.annotations.SerializedName

data class NotificationBody(
    @SerializedName("notificationId") val notificationId: Int
)
