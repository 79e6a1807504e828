package repository

/**
 * The session data the movements requests need.
 */
interface AuthenticationRepository {

    /** The access token of the session, or null when there is none. */
    fun getToken(): String?
}
