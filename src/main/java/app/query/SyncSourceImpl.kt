/*
 * Implements SyncSource over ListService on the IO dispatcher. Neither call checks for null, so
 * whatever the service returns is wrapped as Success. Only a thrown Exception becomes Error,
 * through toErrorModel.
 */
package app.query

import app.core.result.Result2
import app.notification.NotificationBody
import app.notifications.NotificationModel
import api.ListService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import net.quavotia.toErrorModel
import network.ServiceLocator
import okhttp3.ResponseBody

class SyncSourceImpl : SyncSource {
    private val service: ListService =
        ServiceLocator.getInstance(false).create(ListService::class.java)

    override suspend fun fetchAll(): Result2<NotificationModel> = try {
        withContext(Dispatchers.IO) { Result2.Success(service.getNotifications()) }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun fetchBatch(request: NotificationBody): Result2<ApiResponse<ResponseBody>> = try {
        // postNotifications receives a one-element list that holds just this request.
        withContext(Dispatchers.IO) { Result2.Success(service.postNotifications(listOf(request))) }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }
}
