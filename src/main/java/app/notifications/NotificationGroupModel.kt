/*
 * Gson mapping of one notification group; the JSON key date fills description.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationGroupModel(
    @SerializedName(value = "date")             val description: String?,
    @SerializedName(value = "notifications")    val notifications: List<NotificationDataModel>?,
)
