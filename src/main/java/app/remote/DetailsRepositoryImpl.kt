/*
 * Implements DetailsRepository by passing each load to a ReferenceDataApi service that is built
 * once per instance from ServiceLocator. Every method has the same shape: it switches to the IO
 * dispatcher, calls one service method, wraps the value in Result2.Success, and turns any thrown
 * Exception into Result2.Error through toErrorModel. The methods share only the service, so they
 * can be called in any order.
 */
package app.remote

import api2.ReferenceDataApi
import app.core.result.Result2
import network.ServiceLocator
import app.model.LocalityList
import app.model.NationalityList
import app.model.OfficeList
import app.model.PepList
import app.model.ProvinceList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel

class DetailsRepositoryImpl : DetailsRepository {

    /**
     * Obtiene el service a partir del ServiceLocator
     */
    private val service = ServiceLocator.getInstance(false).create(ReferenceDataApi::class.java)

    /**
     * Obtiene el summary desde el service
     */
    override suspend fun loadSummary(): Result2<ProvinceList> {
        // The try wraps withContext, so an exception thrown on the IO thread comes back up here.
        // CancellationException is also an Exception, so it too is returned as Result2.Error.
        return try {
            withContext(Dispatchers.IO) {
                // return@withContext exits only the lambda, so the Success becomes the value of
                // withContext and then of the try.
                return@withContext Result2.Success(service.getProvinces())
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

    override suspend fun loadHistory(): Result2<OfficeList> {
        return try {
            withContext(Dispatchers.IO) {
                return@withContext Result2.Success(service.getOffices())
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

    override suspend fun loadSettings(): Result2<NationalityList> {
        return try {
            withContext(Dispatchers.IO) {
                return@withContext Result2.Success(service.getNationalities())
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

    /**
     * Obtiene el item desde el service
     */
    override suspend fun loadItem(id: String): Result2<LocalityList> {
        return try {
            withContext(Dispatchers.IO) {
                // The id goes to getLocalities unchanged, and an empty or unknown id is left to
                // the service.
                return@withContext Result2.Success(service.getLocalities(id))
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }

    /**
     * Obtiene el Estado desde el service
     */
    override suspend fun loadStatus(): Result2<PepList> {
        return try {
            withContext(Dispatchers.IO) {
                return@withContext Result2.Success(service.getPeps())
            }
        } catch (ex: Exception) {
            Result2.Error(ex.toErrorModel())
        }
    }
}
