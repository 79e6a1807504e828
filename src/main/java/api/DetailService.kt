/*
 * Sends ChangePasswordBody as the body of a single PUT. The nullable return type lets Retrofit
 * hand back null for an empty success body.
 */
package api

import app.account.password.ChangePasswordBody
import app.changepassword2.ChangePasswordModel
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Change of the logged-in user's password (current and new one).
 */
interface DetailService {

    @PUT("api/bff-mobile-v2/private/password")
    suspend fun requestDetail(@Body body: ChangePasswordBody): ChangePasswordModel?
}
