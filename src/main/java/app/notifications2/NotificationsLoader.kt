/*
 * Rebuilds the view model's flat notification list from the repository and publishes it as a
 * one-shot event. Each group becomes a header row followed by its notification rows. On failure,
 * only an error event is sent and the old list is kept.
 */
package app.notifications2

import app.domain.result.ApiResult
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.ServiceResult

suspend fun NotificationsViewModel.loadNotifications() {
    when (val result = repository.fetchNotifications()) {

        is ApiResult.Success -> {
            notifications.clear()

            val data = result.data

            val notificationsGroups = data.first

            for (group in notificationsGroups) {
                notifications.add(NotificationDataWrapper(group.description, null))
                notifications.addAll(group.notifications.map { NotificationDataWrapper("", it) })
            }

            repository.saveNotifications(notificationsGroups)
        }

        is ApiResult.Failure -> {
            events.setValue(LiveDataEvent(ServiceResult.Error(result.error)))
            return
        }
    }
    // Blank headers pick out notification rows, and only those whose isRead is false are counted.
    val notCount = notifications.count { it.header.isBlank() && it.item?.isRead == false }

    events.setValue(LiveDataEvent(NotificationState.NotificationData(notifications, notCount)))
}
