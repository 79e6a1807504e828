/*
 * Holds the notification list for a screen and marks a notification read. changeIsReadNotification
 * finds the row's item and launches markNotificationRead. That method asks the repository for the
 * item's status, stores it, patches matching local items and posts the list with a fresh unread
 * count through events.
 */
package app.notifications2

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.content.Context
import kotlinx.coroutines.launch
import ui.base.ServiceResult
import app.domain.repository.NotificationRepository
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel

class NotificationsViewModel(
    analytics: AnalyticsTracker,
    internal val repository: NotificationRepository,
) : AnalyticsViewModel(analytics) {
    private val _events = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val events: MutableLiveData<LiveDataEvent<ServiceResult>> get() = _events

    var notifications: ArrayList<NotificationDataWrapper> = arrayListOf()

    /** Loads the notification groups (the screen's list and unread count). */
    fun onFetch(context: Context) {
        viewModelScope.launch { loadNotifications() }
    }

    /** The notification of row [index] was opened: it is marked as read. */
    fun changeIsReadNotification(context: Context, index: Int) {
        // An index outside the list, or a row whose item is null, does nothing.
        notifications.getOrNull(index)?.item?.let { item ->
            viewModelScope.launch { markNotificationRead(item.internalCode) }
        }
    }

    suspend fun markNotificationRead(notificationRead: Int) {
        // A failed status call counts as not read, so the repository is then updated with false.
        val isRead = when (val status = repository.getNotificationStatus(notificationRead)) {
            is ApiResult.Success -> status.data as Boolean
            is ApiResult.Failure -> false
        }

        repository.updateNotificationRead(notificationRead, isRead)

        notifications.forEach { notificationState ->
            notificationState.item?.let { item ->
                if (notificationRead == item.internalCode && !item.isRead) {
                    item.isRead = isRead
                }
            }
        }

        // Recálculo consistente del total de no leídas
        val unreadCount = notifications.count { !it.header.isNotBlank() && it.item?.isRead == false }

        // The count above includes only wrappers that have a blank header and an unread item, so
        // wrappers with a header never add to the total.
        _events.value = LiveDataEvent(NotificationState.NotificationData(notifications, unreadCount))
    }
}
