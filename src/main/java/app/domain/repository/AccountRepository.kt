package app.domain.repository

import com.melvalor.core_app.domain.entity.login.LoginData
import com.melvalor.core_app.domain.entity.login.UserServiceData
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import app.domain.result.ApiResult
import network.ApiResponse

/**
 * Repository interface for account-related operations
 */
interface AccountRepository {
    
    // ========== AUTHENTICATION ==========
    
    /**
     * Performs login
     */
    suspend fun login(username: String): ApiResult<LoginData>
    
    /**
     * Variant of login that also sends a password; the single-argument login above takes only the
     * username.
     */
    suspend fun loginWithCredentials(username: String, password: String): ApiResult<LoginData>
    
    /**
     * Logs out the user
     */
    fun logout()
    
    // ========== TOKEN STORAGE ==========
    
    /**
     * Gets current access token
     */
    fun getAccessToken(): String?
    
    /**
     * Gets current refresh token
     */
    fun getRefreshToken(): String?
    
    /**
     * Clears the current session
     */
    fun clearSession()
    
    // ========== DEVICE & SESSION ==========
    
    /**
     * Gets the device ID
     */
    fun getDeviceId(): String?
    
    /**
     * Refreshes the current session
     */
    fun refreshSession()
    
    /**
     * Gets the last sync time
     */
    fun getLastSyncTime(): Long
    
    /**
     * Gets the current user ID
     */
    fun getUserId(): String?
    
    /**
     * Checks if user is currently logged in
     */
    fun isLoggedIn(): Boolean
    
    /**
     * Gets the current session ID
     */
    fun getSessionId(): String?
    
    /**
     * Selects the given commerce
     */
    fun selectCommerce(commerce: CommerceData)
    
    // ========== USER & ACCOUNT MANAGEMENT ==========
        
    /**
     * Fetches account/user profile information
     */
    suspend fun fetchProfile()
    
    
    
    /**
     * Fetches user services associated with the current user
     */
    suspend fun fetchUserServices(): ApiResult<List<UserServiceData>>
    
    /**
     * Selects a user service
     * @param serviceId The service ID to select
     * @param optionId The option ID associated with the service
     */
    suspend fun selectUserService(serviceId: String, optionId: String): ApiResult<ApiResponse<*>>
    
    /**
     * Fetches account information for the current user
     */
    suspend fun fetchAccountInfo(serviceId: String): ApiResult<ApiResponse<*>>
    
}
