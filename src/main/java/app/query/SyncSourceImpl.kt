package app.query

import result.Result
import app.notification.NotificationBody
import app.notifications.NotificationModel
import api.ListService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import transport.ApiResponse
import mapping.toErrorModel
import network.ServiceLocator
import download.DownloadedFile

class SyncSourceImpl : SyncSource {
    private val service: ListService =
        ServiceLocator.getInstance(false).get(ListService::class.java)

    override suspend fun fetchAll(): Result<NotificationModel> = try {
        // Unlike QueryClient, a null body is not checked here and is wrapped as success.
        withContext(Dispatchers.IO) { Result.Success(service.getNotifications()) }
    } catch (e: Exception) {
        // Exceptions are mapped to an error result, never rethrown.
        Result.Error(e.toErrorModel())
    }

    override suspend fun fetchBatch(request: NotificationBody): Result<ApiResponse<DownloadedFile>> = try {
        // The service takes a list, so one request becomes a list of one.
        withContext(Dispatchers.IO) { Result.Success(service.postNotifications(listOf(request))) }
    } catch (e: Exception) {
        Result.Error(e.toErrorModel())
    }
}
