/*
 * Handles the remote calls of the registration flow (bank setup, CUIT lookup, bank lookup and user
 * registration). Each method passes its string arguments to NewRegisterService in the same order
 * and returns its ApiResult unchanged.
 */
package app.repository.impl

import app.api.account.NewRegisterService
import app.data.remote.NewRegisterRepository
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBanksData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterCuitData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterSetBankData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterUserData
import app.domain.result.ApiResult

class NewRegisterRepositoryImpl(private val dataSource: NewRegisterService) : NewRegisterRepository {
    /**
     * grant, bankCode, accountNumber and cbu map one to one onto the parameters of setBank. Since
     * all are Strings, swapping two at a call site still compiles but sends each value under the
     * other name.
     */
    override suspend fun setNewRegisterBank(
        grant: String,
        bankCode: String,
        accountNumber: String,
        cbu: String
    ): ApiResult<NewRegisterSetBankData> = dataSource.setBank(grant, bankCode, accountNumber, cbu)

    override suspend fun getNewRegisterCuit(cuit: String): ApiResult<NewRegisterCuitData> =
        dataSource.getCuitData(cuit)

    /**
     * The same grant, bankCode and accountNumber order applies here, without the cbu.
     */
    override suspend fun getNewRegisterBanks(
        grant: String,
        bankCode: String,
        accountNumber: String
    ): ApiResult<NewRegisterBanksData> = dataSource.getBanks(grant, bankCode, accountNumber)

    /**
     * cuitData and bankData are plain strings, so the caller must produce whatever content the
     * service expects in them.
     */
    override suspend fun registerNewUser(
        type: String,
        cuitData: String,
        bankData: String,
        email: String
    ): ApiResult<NewRegisterUserData> = dataSource.registerUser(type, cuitData, bankData, email)


}
