/*
 * Declares the suspend remote operations, each awaited from a coroutine and answered with a
 * Result2 wrapping its model.
 */
package data.remote

import app.core.result.Result2
import app.model.SelvaLinStatusModel
import app.model.TelleNorItemModel
import app.model.TelleNorModel
import network.ApiResponse

/**
 * Every call reports failure through Result2.Error instead of throwing to the caller.
 */
interface RemoteDataSource {
    suspend fun loadCategories(): Result2<List<TelleNorItemModel>>

    suspend fun searchItems(
        contactName: String,
        email: String,
        phone: String,
        planName: String,
        countryCode: String
    ): Result2<TelleNorModel>

    suspend fun fetchConfig(): Result2<SelvaLinStatusModel>
    /**
     * The star projection leaves the ApiResponse payload type unknown, so readers see its contents
     * as Any?.
     */
    suspend fun fetchProfile(): Result2<ApiResponse<*>>
}
