/*
 * Declares the sign-up calls for a new user, each suspend and returning ApiResult. Three of them
 * take the same cuit, email and password. One adds a planId to register, and one adds a
 * bankAbbreviation to pick a bank. getNewRegisterCuit needs only the CUIT. Credentials are passed
 * again on each call, and this interface holds nothing between calls.
 */
package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBanksData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterCuitData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterSetBankData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterUserData

import app.domain.result.ApiResult

interface NewRegisterRepository {
    suspend fun registerNewUser(
        cuit: String,
        email: String,
        password: String,
        planId: String
    ): ApiResult<NewRegisterUserData>

    suspend fun getNewRegisterBanks(
        cuit: String,
        email: String,
        password: String
    ): ApiResult<NewRegisterBanksData>

    suspend fun setNewRegisterBank(
        cuit: String,
        email: String,
        password: String,
        bankAbbreviation: String
    ): ApiResult<NewRegisterSetBankData>

    suspend fun getNewRegisterCuit(
        cuit: String
    ): ApiResult<NewRegisterCuitData>
}
