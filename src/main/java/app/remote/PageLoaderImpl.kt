/*
 * Fetches one MovementPage through a ChargebackApi service, running the call on the IO dispatcher
 * and turning any thrown Exception into Result2.Error via toErrorModel.
 */
package app.remote

import api2.ChargebackApi
import app.core.result.Result2
import network.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import movements.api.MovementPage
import net.quavotia.toErrorModel

class PageLoaderImpl : PageLoader {

    /**
     * Built once when the loader is constructed and reused for every page request.
     */
    val service: ChargebackApi = ServiceLocator.get(false).create(ChargebackApi::class.java)

    override suspend fun fetchPage(
        page: Int,
        size: Int,
        filter: String
    ): Result2<MovementPage> {
        return try {
            withContext(Dispatchers.IO) {
                Result2.Success(service.getChargebacks(page, size, filter))
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }
}
