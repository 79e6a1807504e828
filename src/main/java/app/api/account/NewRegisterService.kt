/*
 * Declares the suspend calls of merchant registration: setting a bank, looking up CUIT data,
 * listing banks and registering the user. Each call returns its own result entity inside
 * ApiResult.
 */
package app.api.account

import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBanksData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterCuitData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterSetBankData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterUserData
import app.domain.result.ApiResult

/**
 * Contrato del registro de comercio.
 */
interface NewRegisterService {
    // ── Registro de comercio ──────────────────────────────────────────────────────
    suspend fun setBank(currencyCode: String, type: String, signature: String, cuit: String): ApiResult<NewRegisterSetBankData>
    suspend fun getCuitData(message: String): ApiResult<NewRegisterCuitData>
    /**
     * Every parameter is a String, including bool, which is not a Boolean.
     */
    suspend fun getBanks(url: String, txt: String, bool: String): ApiResult<NewRegisterBanksData>
    /**
     * The currency code comes first here, as it does in setBank.
     */
    suspend fun registerUser(currencyCode: String, url: String, token: String, number: String): ApiResult<NewRegisterUserData>
}
