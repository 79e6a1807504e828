/*
 * Adapts MovementsService to the two SyncApi fetches by unpacking a MovementsBody into separate
 * service arguments. Each fetch hands back a Result2 instead of letting an exception escape.
 */
package app.access

import api.request.MovementsBody
import app.core.result.Result2
import app.remote.api.MovementsService
import network.ServiceLocator
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import movements.MovementsContentModel
import net.quavotia.toErrorModel
import unified.movements.UnifiedMovementsContentModel

/**
 * [SyncApi] backed by [MovementsService]; calls run on the IO dispatcher, an empty response or a thrown
 * exception is turned into [Result2.Error].
 */
class RemoteTransferSource(
    private val serviceApi: MovementsService = ServiceLocator.getClient(false).create(MovementsService::class.java),
) : SyncApi {

    /**
     * Sends only paging, establishmentsId and establishmentCuit; the body's filter fields are not
     * used on this path.
     */
    override suspend fun fetchUi(request: MovementsBody): Result2<MovementsContentModel> {
        return try {
            withContext(Dispatchers.IO) {
                val content = serviceApi.fetchLiveTransactions(
                    request.page,
                    request.size,
                    request.establishmentsId,
                    request.establishmentCuit
                )
                // A null body becomes an Error holding a default-constructed ErrorModel, with none
                // of the details an exception would give.
                if (content != null) Result2.Success(content) else Result2.Error(ErrorModel())
            }
        } catch (exception: Exception) {
            // The try wraps withContext, so an exception thrown on the IO thread is rethrown here
            // and converted in the caller's context.
            Result2.Error(exception.toErrorModel())
        }
    }

    /**
     * Sends paging, the three filter fields, establishmentsId and isQrType, but not
     * establishmentCuit.
     */
    override suspend fun fetchSync(request: MovementsBody): Result2<UnifiedMovementsContentModel> {
        return try {
            withContext(Dispatchers.IO) {
                val content = serviceApi.fetchMovements(
                    request.page,
                    request.size,
                    request.filterDate,
                    request.filterAmount,
                    request.filterType,
                    request.establishmentsId,
                    request.isQrType
                )
                if (content != null) Result2.Success(content) else Result2.Error(ErrorModel())
            }
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }
    }
}
