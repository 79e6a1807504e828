/*
 * Gson root object whose data key holds the notification groups.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName(value = "data") val data: List<NotificationGroupModel>?,
)
