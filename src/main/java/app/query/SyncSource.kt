package app.query

import result.Result
import app.notification.NotificationBody
import app.notifications.NotificationModel
import transport.ApiResponse
import download.DownloadedFile

/**
 * Both calls report failure through Result instead of throwing.
 */
interface SyncSource {
    suspend fun fetchAll(): Result<NotificationModel>
    /**
     * The single request is sent wrapped in a one-element list.
     */
    suspend fun fetchBatch(request: NotificationBody): Result<ApiResponse<DownloadedFile>>
}
