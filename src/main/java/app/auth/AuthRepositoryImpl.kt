package app.auth

import api.ApiError
import api.ApiResult
import catalog.ServiceCatalog
import com.auth0.android.jwt.JWT
import com.melvalor.core_app.data.remote.model.response.PermissionsOperatorSale
import com.melvalor.core_app.data.remote.model.response.RolUserType
import com.melvalor.core_app.data.remote.model.response.RolesModel
import com.melvalor.core_app.data.remote.model.response.authentication.LoginEmailModel
import com.melvalor.core_app.data.remote.model.response.authentication.UserPreferenceModel
import com.melvalor.core_app.data.remote.model.response.authentication.UserServiceModel
import com.melvalor.core_app.domain.entity.login.LoginData
import com.melvalor.core_app.domain.entity.login.UserServiceData
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import errors.parseResponseBody
import network.Result
import app.query.MerchantRemoteSource
import repository.ApiClient
import retrofit2.Response
import app.data.preferences.SessionStore
import util.mapServiceName
import util.toApiError

internal class AuthRepositoryImpl(
    private val authenticationServices: MerchantRemoteSource,
    private val preferences: SessionStore,
) : ApiClient {

    private val subKey = "sub"
    private val cuitKey = "cuit"
    private val realmAccessKey = "realm_access"
    private val collaboratorRole = "collaborator"
    private val permissionsKey = "permissions"

    override suspend fun getUserServices(): ApiResult<List<UserServiceData>> {
        // Preference sync runs first and its failure is ignored, so a failed sync never blocks
        // loading the service list.
        syncPreferences()
        return when (val result = authenticationServices.fetchCategories()) {
            is Result.Success ->
                ApiResult.Success(
                    (result.value as List<UserServiceModel>)
                        .map { UserServiceData(it.serviceCode.mapServiceName(ServiceCatalog.DEFAULT), it.status) }
                )

            is Result.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }
    }

    /**
     * Returns the stored cuit, or an empty string when none is stored.
     */
    override fun getSessionToken(): String = preferences.getCuit().orEmpty()

    override fun clearToken() = preferences.removeCredential()

    override fun clearSession() = preferences.clear()

    /**
     * Returns the stored user id, taken from the token's sub claim at login, or an empty string.
     */
    override fun getRefreshToken(): String = preferences.getUserId().orEmpty()

    override suspend fun fetchProfile(userId: String): ApiResult<Response<*>> =
        when (val result = authenticationServices.deleteItem(userId)) {
            is Result.Success -> {
                val response = result.value as Response<*>
                if (response.isSuccessful) ApiResult.Success(response)
                else ApiResult.Failure(response.parseResponseBody().toApiError())
            }

            is Result.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    override suspend fun loginWithEmail(email: String): ApiResult<LoginData> =
        when (val result = authenticationServices.fetchDetail(email)) {
            is Result.Success -> {
                val p = result.value as LoginEmailModel
                // The stored email is used, not the email argument, so the session keeps whatever
                // email was already saved.
                buildLoginData(preferences.getEmail(), p)
            }

            is Result.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    override fun getUserEmail() = preferences.getEmail()

    override fun getUserName() = preferences.getBusinessName()

    override suspend fun validateCode(
        code: String,
        channel: String,
    ): ApiResult<Response<*>> =
        when (val result = authenticationServices.updateStatus(code, channel)) {
            is Result.Success -> {
                val response = result.value as Response<*>
                // A non-successful response becomes a bare ApiError without reading its body,
                // unlike fetchProfile.
                if (response.isSuccessful) ApiResult.Success(response)
                else ApiResult.Failure(ApiError())
            }

            is Result.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    override fun getTokenExpiry(): Long = preferences.getLastLogin()

    override fun resetPreferences() = preferences.setOnBoardingCompleted()

    override fun saveBusinessName(commerceData: CommerceData) {
        preferences.setBusinessName(commerceData.businessName)
    }

    override suspend fun registerDevice(
        deviceId: String,
        enabled: Boolean,
    ): ApiResult<Response<*>> =
        when (val result = authenticationServices.setEnabled(deviceId, enabled)) {
            is Result.Success -> ApiResult.Success(result.value as Response<*>)
            is Result.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }

    override fun isLoggedIn(): Boolean = preferences.isOnBoardingLogin()

    /**
     * The cuit is preferred; the email is used only when no cuit is stored.
     */
    override fun getLoginName(): String =
        preferences.getCuit() ?: preferences.getEmail()

    override suspend fun loginWithCode(email: String, code: String): ApiResult<LoginData> =
        when (val result = authenticationServices.fetchOrderDetail(email, code)) {
            is Result.Success -> {
                // A success whose value is not a LoginEmailModel is reported as failure with code
                // 500 instead of throwing a cast exception.
                val p = result.value as? LoginEmailModel
                if (p != null) {
                    buildLoginData(email, p)
                } else {
                    ApiResult.Failure(ApiError(500))
                }
            }

            is Result.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    // ── Helpers privados ──────────────────────────────────────────────────────

    private suspend fun syncPreferences() {
        when (val result = authenticationServices.fetchProducts()) {
            is Result.Success -> saveUserPreferences(result.value as List<UserPreferenceModel>)
            is Result.Error -> Unit
        }
    }

    private fun buildLoginData(
        email: String?,
        loginEmail: LoginEmailModel,
    ): ApiResult.Success<LoginData> {
        // An absent access token becomes an empty string before parsing; the same orEmpty value is
        // what gets stored and returned.
        val jwt = JWT(loginEmail.accessToken.orEmpty())
        val isCollaborator =
            jwt.getClaim(realmAccessKey)
                .asObject(RolesModel::class.java)
                ?.roles?.contains(collaboratorRole) == true
        // Admin is the default: a missing realm_access claim, a missing roles list or an empty
        // token all yield ADMIN, and only an explicit collaborator role yields a collaborator.
        val rol = when {
            (isCollaborator) -> RolUserType.COLLABORATORS.rol
            else -> RolUserType.ADMIN.rol
        }

        val finalRole =
            if (rol == RolUserType.ADMIN.rol) rol
            else {
                val collaboratorPermissions =
                    PermissionsOperatorSale.values().map { it.permission.lowercase() }
                val currentUserPermissions =
                    jwt.getClaim(permissionsKey)
                        .asList(String::class.java)
                        .map { it.lowercase() }

                // An empty permissions claim keeps plain COLLABORATORS; only a non-empty list
                // lacking at least one PermissionsOperatorSale permission yields
                // COLLABORATORS_SALE. Comparison is case-insensitive because both sides are
                // lowercased.
                if (currentUserPermissions.isNotEmpty() &&
                    !currentUserPermissions.containsAll(collaboratorPermissions)
                )
                    RolUserType.COLLABORATORS_SALE.rol
                else RolUserType.COLLABORATORS.rol
            }

        // The session is saved with the role derived above before the cuit and user id claims are
        // written; missing claims are stored as empty strings.
        preferences.saveSession(email, loginEmail.accessToken.orEmpty(), finalRole)
        preferences.saveLoginSession(loginEmail.lastLogin, loginEmail.passwordExpiresIn)
        preferences.setCuit(cuit = jwt.getClaim(cuitKey).asString().orEmpty())
        preferences.setUserId(userId = jwt.getClaim(subKey).asString().orEmpty())
        return ApiResult.Success(LoginData(loginEmail.accessToken.orEmpty()))
    }

    private suspend fun saveUserPreferences(preference: List<UserPreferenceModel>) {
        if (preference.isEmpty()) {
            // No stored preferences yet: register the dashboard obfuscation one as active
            val request = UserPreferenceModel(null, "DASHBOARD_OBFUSCATE", null, true)
            authenticationServices.updateProduct(request)
        } else {
            // The lambda parameter shadows the preferences property, so the local store is reached
            // through this.preferences.
            preference.forEach { preferences ->
                if (preferences.code == "DASHBOARD_OBFUSCATE" &&
                    preferences.isActive != this.preferences.isObfuscateEnabled()
                ) {
                    val request = UserPreferenceModel(
                        preferences.id,
                        preferences.code,
                        preferences.description,
                        this.preferences.isObfuscateEnabled(),
                    )
                    authenticationServices.updateProduct(request)
                }
            }
        }
    }
}
