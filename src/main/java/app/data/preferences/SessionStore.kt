/*
 * Declares the session storage used by the app: login identity, credential, role and last-login
 * data, business details, user id, and several UI flags and counters.
 */
package app.data.preferences

interface SessionStore {
    fun saveSession(email: String, token: String, rol: String)
    /**
     * Both arguments are nullable so an implementation can substitute its own defaults.
     */
    fun saveLoginSession(lastLogin: Long?, passwordExpiredIn: Int?)
    fun getEmail(): String?
    fun getCredential(): String?
    fun getLastLogin(): Long
    fun removeCredential()
    fun clear()
    fun isObfuscateEnabled(): Boolean
    fun getRol(): String
    fun getMainFiltersCount(): Int
    fun setMainFiltersCount(count: Int)
    fun setCuit(cuit: String)
    fun getCuit(): String?
    fun setBussinesName(value: String)
    fun getBussinesName(): String
    fun clearCredential()
    fun getPaymentButtonShared(): String
    fun isOnBoardingLogin(): Boolean
    fun setOnBoardingLoginCompleted()
    fun setPaymentButtonShared(value: String)
    fun setUserId(userId: String)
    fun getUserId(): String?
}
