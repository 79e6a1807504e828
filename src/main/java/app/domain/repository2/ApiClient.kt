/*
 * Declares suspending calls that log in by name or by name and PIN, toggle notifications, fetch a
 * profile or the user's services, and request a password reset, each returning an ApiResult. It
 * also declares plain accessors for tokens, user identity, login time and logged-in state, and
 * calls that clear or reset the session, clear the cache and save a commerce.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.login.LoginData
import com.melvalor.core_app.domain.entity.login.UserServiceData
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import network.ApiResponse

interface ApiClient {
    suspend fun login(username: String): ApiResult<LoginData>
    suspend fun loginWithPin(userName: String, pin: String): ApiResult<LoginData>
    suspend fun setNotificationsEnabled(userId: String, enabled: Boolean): ApiResult<ApiResponse<*>>
    suspend fun fetchUserProfile(userId: String): ApiResult<ApiResponse<*>>
    suspend fun fetchUserServices(): ApiResult<List<UserServiceData>>
    suspend fun requestPasswordReset(email: String, document: String): ApiResult<ApiResponse<*>>

    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getUserName(): String
    fun getUserId(): String
    fun getSessionToken(): String
    fun getLastLoginTime(): Long
    fun isLoggedIn(): Boolean
    fun clearSession()
    fun resetSession()
    fun clearCache()
    fun saveCommerce(commerce: CommerceData)
}
