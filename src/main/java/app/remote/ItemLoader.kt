/*
 * Declares a suspending fetch of one named item, wrapped in Result2.
 */
package app.remote

import app.core.result.Result2
import network.ApiResponse

interface ItemLoader {
    suspend fun fetchItem(name: String): Result2<ApiResponse<*>>
}
