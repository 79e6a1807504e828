/*
 * Implements RecordSource by calling a RecordService from the ServiceLocator client on the IO
 * dispatcher, turning thrown exceptions into error results through toErrorModel.
 */
package app.query

import app.core.result.Result2
import app.model.commerce.Commerces
import error.ErrorModel
import api.RecordService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import network.ServiceLocator

class RecordSourceImpl : RecordSource {

    private val recordService: RecordService = ServiceLocator.getClient(false)
        .create(RecordService::class.java)

    override suspend fun fetchRecords(): Result2< List<Commerces>> {
        return try {
            withContext(Dispatchers.IO) {
                val response = recordService.fetchRecords()
                // Null and empty both fail, so an empty list gives Result2.Error, never Success
                // with no items; the !! holds because isNullOrEmpty was false.
                if (response.isNullOrEmpty().not()) Result2.Success(response!!)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }
}
