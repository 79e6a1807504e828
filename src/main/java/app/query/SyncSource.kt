/*
 * Declares two suspend calls: one fetches notifications, the other posts one NotificationBody and
 * returns the raw ApiResponse.
 */
package app.query

import app.core.result.Result2
import app.notification.NotificationBody
import app.notifications.NotificationModel
import network.ApiResponse
import okhttp3.ResponseBody

interface SyncSource {
    suspend fun fetchAll(): Result2<NotificationModel>
    suspend fun fetchBatch(request: NotificationBody): Result2<ApiResponse<ResponseBody>>
}
