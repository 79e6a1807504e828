/*
 * Retrofit service for the registration steps: a CUIT check sent as a query, user creation, and
 * two PATCH calls that carry bank data. validateBankData and registerBank send the same
 * NewRegisterBankBody, but they hit different paths and parse different response models. A caller
 * must therefore pick the call whose model it expects.
 */
package api2

import app.request2.NewRegisterBankBody
import app.request2.NewRegisterUserBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import register.model.NewRegisterBanksModel
import register.model.NewRegisterCuitModel
import register.model.NewRegisterModel
import register.model.NewRegisterSetBankModel

interface ValidationApi {

    @GET("api/bff-mobile-v2/validation")
    suspend fun validateCuit(
        @Query("cuit") cuit: String
    ): NewRegisterCuitModel

    @POST("api/bff-mobile-v2/user")
    suspend fun registerUser(
        @Body newRegisterUserBody: NewRegisterUserBody
    ): NewRegisterModel

    @PATCH("api/bff-mobile-v2/validation/validate")
    suspend fun validateBankData(
        @Body newRegisterBankBody: NewRegisterBankBody
    ): NewRegisterSetBankModel

    @PATCH("api/bff-mobile-v2/validation/bank")
    suspend fun registerBank(
        @Body newRegisterBankBody: NewRegisterBankBody
    ): NewRegisterBanksModel
}
