package repository

import result.MovementsResult

/**
 * The user's establishments as the movements requests use them.
 */
interface EstablishmentsRepository {

    /** The establishments of the user (Success with a list) or the error of the request. */
    suspend fun fetchEstablishments(): MovementsResult

    /** True when online movements are requested with the session token instead of the list. */
    suspend fun requiresAuthentication(): Boolean
}
