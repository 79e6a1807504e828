package data.remote

import app.core.result.Result
import app.model.SelvaLinStatusModel
import app.model.TelleNorItemModel
import app.model.TelleNorModel
import network.ApiResponse

/**
 * Every call reports failure through Result.Error instead of throwing to the caller.
 */
interface RemoteDataSource {
    suspend fun loadCategories(): Result<List<TelleNorItemModel>>

    suspend fun searchItems(
        contactName: String,
        email: String,
        phone: String,
        planName: String,
        countryCode: String
    ): Result<TelleNorModel>

    suspend fun fetchConfig(): Result<SelvaLinStatusModel>
    /**
     * The response type is left as a star projection, so callers get no typed payload.
     */
    suspend fun fetchProfile(): Result<ApiResponse<*>>
}
