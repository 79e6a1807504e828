/*
 * Adapts a remote merchant source and a session store to the ApiClient interface. Each remote call
 * returns a Result2, which is mapped to an ApiResult success or failure, with error models
 * converted by toApiError. Both login paths decode the returned access token to choose a role,
 * then write the token, role, login times, cuit and user id into the store. Most of the plain
 * getters only read values that those login writes left in the store. fetchUserServices first
 * syncs one user preference with the server before it loads the service list.
 */
package app.auth

import app.core.result.Result2
import app.domain.repository2.ApiClient
import app.domain.result.ApiError
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.ui2.orDefault
import app.usermodel.LoginEmailModel
import app.usermodel.UserPreferenceModel
import app.usermodel.UserServiceModel
import com.auth0.android.jwt.JWT
import com.melvalor.core_app.data.remote.model.response.PermissionsOperatorSale
import com.melvalor.core_app.data.remote.model.response.RolUserType
import com.melvalor.core_app.data.remote.model.response.RolesModel
import com.melvalor.core_app.domain.entity.login.LoginData
import com.melvalor.core_app.domain.entity.login.UserServiceData
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import net.quavotia.parseResponseBody
import app.query.MerchantRemoteSource
import retrofit2.Response
import app.data.preferences.SessionStore

internal class AuthRepositoryImpl(
    private val authenticationServices: MerchantRemoteSource,
    private val preferences: SessionStore,
) : ApiClient {

    /**
     * These are claim names read from the decoded access token in buildLoginData; collaboratorRole
     * is the role looked for inside the realm_access claim.
     */
    private val subKey = "sub"
    private val cuitKey = "cuit"
    private val realmAccessKey = "realm_access"
    private val collaboratorRole = "collaborator"
    private val permissionsKey = "permissions"

    override suspend fun fetchUserServices(): ApiResult<List<UserServiceData>> {
        // The preference sync runs first and its outcome is ignored, so a failed sync never stops
        // the service list from loading; each serviceCode passes through orDefault with an
        // empty-string fallback.
        syncPreferences()
        return when (val result = authenticationServices.fetchCategories()) {
            is Result2.Success ->
                ApiResult.Success(
                    (result.value as List<UserServiceModel>)
                        .map { UserServiceData(it.serviceCode.orDefault { "" }, it.status) }
                )

            is Result2.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }
    }

    /**
     * This only reads the store: it returns the saved cuit, or an empty string when none is
     * stored.
     */
    override fun getSessionToken(): String = preferences.getCuit().orEmpty()

    override fun clearCache() = preferences.removeCredential()

    override fun clearSession() = preferences.clear()

    /**
     * Returns the stored user id, which buildLoginData fills from the token's sub claim.
     */
    override fun getRefreshToken(): String = preferences.getUserId().orEmpty()

    override suspend fun fetchUserProfile(userId: String): ApiResult<Response<*>> =
        when (val result = authenticationServices.deleteItem(userId)) {
            is Result2.Success -> {
                val response = result.value as Response<*>
                // Only a 2xx response counts as success; any other status becomes a failure whose
                // ApiError is built from the parsed error body.
                if (response.isSuccessful) ApiResult.Success(response)
                else ApiResult.Failure(response.parseResponseBody().toApiError())
            }

            is Result2.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    override suspend fun login(username: String): ApiResult<LoginData> =
        when (val result = authenticationServices.fetchDetail(username)) {
            is Result2.Success -> {
                val p = result.value as LoginEmailModel
                // The stored email is used, not the username argument, so the session keeps whatever
                // email was already saved.
                buildLoginData(preferences.getEmail(), p)
            }

            is Result2.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    /**
     * Returns the email saved by the last login, or an empty string.
     */
    override fun getAccessToken() = preferences.getEmail().orEmpty()

    override fun getUserName() = preferences.getBussinesName()

    override suspend fun requestPasswordReset(
        email: String,
        document: String,
    ): ApiResult<Response<*>> =
        when (val result = authenticationServices.updateStatus(email, document)) {
            is Result2.Success -> {
                val response = result.value as Response<*>
                // A non-successful response becomes a bare ApiError without reading its body,
                // unlike fetchUserProfile.
                if (response.isSuccessful) ApiResult.Success(response)
                else ApiResult.Failure(ApiError())
            }

            is Result2.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    override fun getLastLoginTime(): Long = preferences.getLastLogin()

    /**
     * Marks onboarding login as completed; isLoggedIn reads the same flag back.
     */
    override fun resetSession() = preferences.setOnBoardingLoginCompleted()

    override fun saveCommerce(commerce: CommerceData) {
        preferences.setBussinesName(commerce.businessName)
    }

    /**
     * Any response is wrapped as a success here, whatever its HTTP status; only a Result2.Error
     * yields a failure.
     */
    override suspend fun setNotificationsEnabled(
        userId: String,
        enabled: Boolean,
    ): ApiResult<Response<*>> =
        when (val result = authenticationServices.setEnabled(userId, enabled)) {
            is Result2.Success -> ApiResult.Success(result.value as Response<*>)
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }

    override fun isLoggedIn(): Boolean = preferences.isOnBoardingLogin()

    /**
     * The cuit is preferred over the email: a stored cuit wins even when it is empty, and with
     * neither stored the result is an empty string.
     */
    override fun getUserId(): String =
        (preferences.getCuit() ?: preferences.getEmail()).orEmpty()

    override suspend fun loginWithPin(userName: String, pin: String): ApiResult<LoginData> =
        when (val result = authenticationServices.fetchOrderDetail(userName, pin)) {
            is Result2.Success -> {
                // Safe cast: a success value of any other type, or null, yields an ApiError(500)
                // failure instead of a login, and here the userName argument is stored as the
                // session email.
                val p = result.value as? LoginEmailModel
                if (p != null) {
                    buildLoginData(userName, p)
                } else {
                    ApiResult.Failure(ApiError(500))
                }
            }

            is Result2.Error ->
                ApiResult.Failure(result.errorModel.toApiError())
        }

    // ── Helpers privados ──────────────────────────────────────────────────────

    private suspend fun syncPreferences() {
        // A Result2.Error is dropped, leaving local and server preferences as they were.
        when (val result = authenticationServices.fetchProducts()) {
            is Result2.Success -> saveUserPreferences(result.value as List<UserPreferenceModel>)
            is Result2.Error -> Unit
        }
    }

    private fun buildLoginData(
        email: String?,
        loginEmail: LoginEmailModel,
    ): ApiResult.Success<LoginData> {
        val jwt = JWT(loginEmail.accessToken.orEmpty())
        // This is true only when the realm_access claim parses into RolesModel and its roles
        // contain "collaborator"; a missing claim or null roles gives false, so the user is
        // treated as admin.
        val isCollaborator =
            jwt.getClaim(realmAccessKey)
                .asObject(RolesModel::class.java)
                ?.roles?.contains(collaboratorRole) == true
        val rol = when {
            (isCollaborator) -> RolUserType.COLLABORATORS.rol
            else -> RolUserType.ADMIN.rol
        }

        // Admins keep their role; for collaborators, if every PermissionsOperatorSale permission
        // were A and B, token permissions ["a"] give COLLABORATORS_SALE, ["A","b"] give
        // COLLABORATORS, and an empty list also gives COLLABORATORS, because the comparison
        // ignores case.
        val finalRole =
            if (rol == RolUserType.ADMIN.rol) rol
            else {
                val collaboratorPermissions =
                    PermissionsOperatorSale.values().map { it.permission.lowercase() }
                val currentUserPermissions =
                    jwt.getClaim(permissionsKey)
                        .asList(String::class.java)
                        .map { it.lowercase() }

                if (currentUserPermissions.isNotEmpty() &&
                    !currentUserPermissions.containsAll(collaboratorPermissions)
                )
                    RolUserType.COLLABORATORS_SALE.rol
                else RolUserType.COLLABORATORS.rol
            }

        // The role and token are saved before the cuit and user id; these writes happen on every
        // successful login, and the returned LoginData carries only the access token, empty if the
        // model had none.
        preferences.saveSession(email.orEmpty(), loginEmail.accessToken.orEmpty(), finalRole)
        preferences.saveLoginSession(loginEmail.lastLogin, loginEmail.passwordExpiresIn)
        preferences.setCuit(cuit = jwt.getClaim(cuitKey).asString().orEmpty())
        preferences.setUserId(userId = jwt.getClaim(subKey).asString().orEmpty())
        return ApiResult.Success(LoginData(loginEmail.accessToken.orEmpty()))
    }

    private suspend fun saveUserPreferences(preference: List<UserPreferenceModel>) {
        // An empty list means the server holds no preference yet, so one is created with no id or
        // channel and marked active.
        if (preference.isEmpty()) {
            // No stored preferences yet: register the dashboard obfuscation one as active
            val request = UserPreferenceModel(null, "DASHBOARD_OBFUSCATE", null, true)
            authenticationServices.updateProduct(request)
        } else {
            // Inside the loop the lambda parameter shadows the store, hence this.preferences; only
            // items with that code whose isActive differs from the local flag are sent, carrying
            // the local value, so the device setting overrides the server's, and update results
            // are ignored.
            preference.forEach { preferences ->
                if (preferences.code == "DASHBOARD_OBFUSCATE" &&
                    preferences.isActive != this.preferences.isObfuscateEnabled()
                ) {
                    val request = UserPreferenceModel(
                        preferences.id,
                        preferences.code,
                        preferences.channel,
                        this.preferences.isObfuscateEnabled(),
                    )
                    authenticationServices.updateProduct(request)
                }
            }
        }
    }
}
