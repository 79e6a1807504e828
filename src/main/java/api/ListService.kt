/*
 * Reads the user's notifications with a GET and marks them read by POSTing the whole list of
 * NotificationBody entries in one request. That answer comes wrapped in ApiResponse rather than as
 * a parsed model.
 */
package api

import app.notification.NotificationBody
import app.notifications.NotificationModel
import network.ApiResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Notifications of the user; marking as read answers with a bare status.
 */
interface ListService {

    @GET("api/bff-mobile-v2/private/notifications")
    suspend fun getNotifications(): NotificationModel

    @POST("api/bff-mobile-v2/private/notifications/read")
    suspend fun postNotifications(@Body body: List<NotificationBody>): ApiResponse<ResponseBody>
}
