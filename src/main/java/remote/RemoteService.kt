/*
 * Declares the Retrofit endpoints of the session: sign-in by e-mail or CUIT, password recovery and
 * reset, and reading and updating the user's services and preferences, all under one backend
 * prefix.
 */
package remote

import app.request.LoginCommerceBody
import app.request.LoginEmailBody
import app.request.NewPasswordBody
import app.request.RecoverPasswordBody
import app.request.UserServiceBody
import app.usermodel.LoginEmailModel
import app.usermodel.UserPreferenceModel
import app.usermodel.UserServiceModel
import network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Session endpoints: login and password recovery are public; the user's services and
 * preferences need the bearer token. Calls returning a model throw on a non-2xx reply, the
 * ApiResponse ones leave the status to the caller.
 */
interface RemoteService {

    @POST("api/bff-mobile-v2/public/login")
    suspend fun login(@Body body: LoginEmailBody): LoginEmailModel

    /**
     * Legacy login by CUIT.
     */
    @POST("api/bff-mobile-v2/public/login/cuit")
    suspend fun getDetail(@Body body: LoginCommerceBody): LoginEmailModel

    /**
     * Asks for the recovery e-mail that carries the uuid used by [newPassword].
     */
    @POST("api/bff-mobile-v2/public/password/recover")
    suspend fun recoverPassword(@Body body: RecoverPasswordBody): ApiResponse<*>

    /**
     * Returns ApiResponse, so a rejected reset does not throw, and the caller must check the
     * status.
     */
    @PUT("api/bff-mobile-v2/public/password")
    suspend fun newPassword(@Body body: NewPasswordBody): ApiResponse<*>

    /**
     * Reads the same path that updateUserService writes with PUT.
     */
    @GET("api/bff-mobile-v2/private/user-services")
    suspend fun getCategories(): List<UserServiceModel>

    @PUT("api/bff-mobile-v2/private/user-services")
    suspend fun updateUserService(@Body body: UserServiceBody): ApiResponse<*>

    /**
     * Shares its path with updateProduct, which sends one UserPreferenceModel while this returns a
     * list.
     */
    @GET("api/bff-mobile-v2/private/user-preferences")
    suspend fun getProducts(): List<UserPreferenceModel>

    @PUT("api/bff-mobile-v2/private/user-preferences")
    suspend fun updateProduct(@Body body: UserPreferenceModel): ApiResponse<*>
}
