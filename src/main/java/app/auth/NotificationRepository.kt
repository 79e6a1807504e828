/*
 * Calls the sync source to load notification groups and to mark a notification read, and maps each
 * Result2 to ApiResult. Both when expressions cover only Success and Error with no else branch, so
 * the compiler requires Result2 to have just those two cases. Null fields in the payload become
 * empty strings, 0 or false.
 */
package app.auth

import app.core.result.Result2
import app.domain.repository2.ConfigStore
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.notification.NotificationBody
import app.query.SyncSource
import app.notifications.NotificationModel
import com.melvalor.core_app.domain.entity.dashboard.NotificationData
import com.melvalor.core_app.domain.entity.dashboard.NotificationGroupData
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Unwraps the results of the notification network source into [ApiResult].
 */
class NotificationRepository(
    private val notificationService: SyncSource,
) : ConfigStore {

    override suspend fun fetchNotificationGroups(): ApiResult<Pair<List<NotificationGroupData>, Boolean>> =
        when (val result = notificationService.fetchAll()) {
            is Result2.Success -> {
                // A null data list gives an empty group list, and a group with null notifications
                // gets an empty list, so the success value holds no null lists.
                val notificationsData = result.value as NotificationModel
                val notifications = notificationsData.data?.map {
                    NotificationGroupData(
                        description = it.description.orEmpty(),
                        notifications = it.notifications?.map { notification ->
                            NotificationData(
                                notification.internalCode ?: 0,
                                notification.date.orEmpty(),
                                notification.message.orEmpty(),
                                notification.title.orEmpty(),
                                notification.url.orEmpty(),
                                notification.typeId ?: 0,
                                notification.typeDescription.orEmpty(),
                                notification.read ?: false
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
                // The Boolean in the Pair is always true on this path.
                ApiResult.Success(Pair(notifications, true))
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }

    override suspend fun markNotificationRead(notificationId: Int): ApiResult<Boolean> {
        return when (val result =
            notificationService.fetchBatch(NotificationBody(notificationId))) {
            is Result2.Success -> {
                val response = result.value as Response<ResponseBody>
                // Only status 200 counts as success: a 204 or any other code still returns
                // ApiResult.Success, but it carries false.
                val isSuccess = response.code() == 200
                ApiResult.Success(isSuccess)
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }
    }
}
