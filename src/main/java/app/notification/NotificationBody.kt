package app.notification

import ab.b_2

/**
 * Payload carrying the id of a notification, serialized under the key "notificationId".
 */
data class NotificationBody(
    @b_2("notificationId") val notificationId: Int
)
