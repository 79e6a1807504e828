/*
 * Gson mapping of one notification, renaming snake_case JSON keys such as notification_id to
 * internalCode and type_id to typeId; every field is nullable, so a key absent from the JSON
 * leaves its value null.
 */
package app.notifications

import com.google.gson.annotations.SerializedName

data class NotificationDataModel(
    @SerializedName(value = "notification_id")      val internalCode: Int?,
    @SerializedName(value = "notification_date")    val date: String?,
    @SerializedName(value = "message")              val message: String?,
    @SerializedName(value = "title")                val title: String?,
    @SerializedName(value = "url")                  val url: String?,
    @SerializedName(value = "type_id")              val typeId: Int?,
    @SerializedName(value = "type_description")     val typeDescription: String?,
    @SerializedName(value = "read")                 val read: Boolean?,
)
