/*
 * Serves establishment lists for the EstablishmentRepository contract, mostly by forwarding to the
 * store held as localDataSource. fetchEstablishments chooses between the stored list and a
 * refresh, based on the last-login timestamp from SessionStore read in a fixed time zone.
 * fetchLocalEstablishments does the refresh: it pulls from remoteDataSource and writes the result
 * back into localDataSource, so later reads and the cache check see it.
 */
package app.repository2

import app.data.preferences.SessionStore
import app.domain.repository2.ApiRequestFactory
import app.domain.repository2.ApiResponseParser
import app.domain.result.ApiError
import app.domain.result.ApiResult
import app.domain.repository.EstablishmentRepository
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class EstablishmentRepositoryImpl(
    private val remoteDataSource: ApiResponseParser,
    private val localDataSource: ApiRequestFactory,
    private val preferencesCore: SessionStore
) : EstablishmentRepository {

    /**
     * Stored data is valid for up to cacheHours whole hours after the last login, and only if that
     * login happened at or after refreshHour.
     */
    private val cacheHours = 24
    private val refreshHour = 9
    /**
     * Both the current time and the last login are read in this zone, so the refreshHour check
     * uses that zone's local clock.
     */
    private val timeZone: ZoneId = ZoneId.of("America/Buenos_Aires")

    override suspend fun hasEstablishments(): Boolean = localDataSource.hasEstablishments()

    override suspend fun clearEstablishments() = localDataSource.clearEstablishments()

    override suspend fun getEstablishmentCount(): Int = localDataSource.getEstablishmentCount()

    /**
     * Always returns Success, even when no establishment matches the cuit.
     */
    override suspend fun searchEstablishments(cuit: String): ApiResult<List<EstablishmentsData>> {
        val result = localDataSource.searchEstablishments(cuit)
        return ApiResult.Success(result)
    }

    override suspend fun saveEstablishments(establishments: List<EstablishmentsData>) =
        localDataSource.saveEstablishments(establishments)

    /**
     * An empty lookup becomes a 404 Failure rather than an empty Success.
     */
    override suspend fun fetchEstablishmentsByIds(ids: List<String>): ApiResult<List<EstablishmentsData>> =
        localDataSource.fetchEstablishmentsByIds(ids)
            .takeIf { it.isNotEmpty() }
            ?.let { ApiResult.Success(it) }
            ?: ApiResult.Failure(ApiError(code = HttpURLConnection.HTTP_NOT_FOUND))

    /**
     * Only a null list becomes Failure. An empty list is still returned as Success.
     */
    override suspend fun getEstablishmentIds(): ApiResult<List<String>> =
        localDataSource.getEstablishmentIds()
            ?.let { ApiResult.Success(it) }
            ?: ApiResult.Failure()

    override suspend fun fetchEstablishments(): ApiResult<List<EstablishmentsData>> {
        val establishment = localDataSource.getEstablishments()
        val lastLogin = preferencesCore.getLastLogin()
        // Parsear fecha actual
        val parsedAt = LocalDateTime.now().atZone(timeZone)
        // The last login is read as epoch milliseconds.
        val lastCached = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lastLogin),timeZone)
        // Verificar si el caché sigue siendo válido: como máximo 24h y después de las 9 AM
        val isDataValid = ChronoUnit.HOURS.between(lastCached,parsedAt) <= cacheHours && lastCached.hour >= refreshHour
        // HOURS.between counts whole hours, so a login at 10:00 checked at 10:59 the next day
        // gives 24 and is still valid. A login at 08:30 fails the hour check at any time. An empty
        // stored list also forces a refresh.
        return if (isDataValid && establishment.isNotEmpty()) {
            ApiResult.Success(establishment)
        } else {
            fetchLocalEstablishments()
        }
    }

    override suspend fun getFavoriteIds(): ApiResult<List<String>> =
        localDataSource.getFavoriteIds()?.let { ApiResult.Success(it) } ?: ApiResult.Failure()

    /**
     * Returns true if at least one stored establishment has saleMethod "E-COMMERCE", ignoring
     * case. An empty store gives false.
     */
    override suspend fun isEstablishmentsCached(): Boolean {
        return withContext(Dispatchers.Default) {
            val establishments = async { localDataSource.getEstablishments() }.await()
            establishments.any { it.saleMethod.equals("E-COMMERCE", ignoreCase = true) }
        }
    }

    override suspend fun fetchLocalEstablishments(): ApiResult<List<EstablishmentsData>> {
        val establishments = remoteDataSource.fetchEstablishments()
        return if (establishments.isEmpty()) {
            // An empty remote result also wipes the stored list, so the next call cannot serve
            // stale data.
            localDataSource.removeEstablishments()
            ApiResult.Failure(ApiError(code = HttpURLConnection.HTTP_NOT_FOUND))
        } else {
            localDataSource.saveEstablishments(establishments)
            ApiResult.Success(establishments)
        }
    }

}
