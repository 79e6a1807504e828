/*
 * Fetches four kinds of qualification data from a remote catalog API and returns each as a Result2
 * rather than a raw value or exception. All calls share one client built at construction and run
 * on the IO dispatcher; they keep no other state and need no call order.
 */
package app.query

import api.CatalogApi
import app.core.result.Result2
import network.ServiceLocator
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import qualification.QualificationComplianceModel
import qualification.QualificationZenroVioModel
import qualification.QualificationSelvaLinModel
import qualification.QualificationQrDataModel

class RemoteFetcher : CatalogSource {
    /**
     * Created once when the fetcher is constructed; every fetch method below reuses this client.
     */
    private val api: CatalogApi = ServiceLocator.locate(false)
        .create(CatalogApi::class.java)

    override suspend fun fetchSummary(): Result2<QualificationZenroVioModel> {
        return try {
            withContext(Dispatchers.IO) {
                // A null response becomes an Error with a default ErrorModel, so Success here
                // always carries a non-null model.
                api.fetchSummary()?.let {
                    Result2.Success(it)
                } ?: Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            // Any exception, including one thrown on the IO dispatcher, is turned into
            // Result2.Error, so this method does not throw an Exception to the caller.
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchCounts(): Result2<QualificationComplianceModel> {
        return try {
            withContext(Dispatchers.IO) {
                api.fetchCounts()?.let {
                    Result2.Success(it)
                } ?: Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchDetails(): Result2<QualificationQrDataModel> {
        return try {
            withContext(Dispatchers.IO) {
                // Unlike the other methods, the response is wrapped without a null check; only an
                // exception produces Error here.
                Result2.Success(api.fetchDetails())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchStatus(): Result2<QualificationSelvaLinModel> {
        return try {
            withContext(Dispatchers.IO) {
                api.fetchStatus()?.let {
                    Result2.Success(it)
                } ?: Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }
}
