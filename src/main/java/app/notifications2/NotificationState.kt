package app.notifications2

import ui.base.ServiceResult

/**
 * Loaded notification rows together with the unread total derived from them.
 */
sealed class NotificationState : ServiceResult {
    /**
     * @param countNotRead number of unread notifications.
     * @param groups list of notifications.
     */
    data class NotificationData(
        val groups: List<NotificationDataWrapper>,
        val countNotRead: Int
    ) : NotificationState()
}
