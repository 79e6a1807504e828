package app.notifications2

import com.melvalor.core_app.domain.entity.dashboard.NotificationData

/**
 * @param header group description; empty for notification rows.
 * @param item notification of the group; null for header rows.
 */
data class NotificationDataWrapper(
    val header: String,
    val item: NotificationData?
)
