/*
 * Carries out the new-registration calls on top of RecordService: looking up a challenger id,
 * listing banks, setting a bank and registering the user. Each method builds a request body, or
 * passes a name, from its arguments and calls one RecordService method. It then casts the success
 * value to the matching model and copies it into a domain data object. Every method sends a
 * challengerId, and every success result carries a challengerId back. The repository keeps no
 * state between calls, so the order of steps is left entirely to callers.
 */
package app.catalog

import app.api.account.NewRegisterService
import app.core.result.Result2
import app.remote.RecordService
import app.request2.NewRegisterBankBody
import app.request2.NewRegisterUserBody
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBankData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBanksData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterCuitData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterSetBankData
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterUserData
import register.model.NewRegisterBanksModel
import register.model.NewRegisterCuitModel
import register.model.NewRegisterModel
import register.model.NewRegisterSetBankModel
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.ui2.orDefault

/**
 * Maps each remote Result2 from RecordService into an ApiResult. Every error branch parses the
 * error model through toApiError, and every success branch fills nulls with defaults.
 */
class NewRegisterRepository(
    val services: RecordService
) : NewRegisterService {
    /**
     * Sends all four arguments in one NewRegisterBankBody. On success, a missing isEnabled reads
     * as false, so callers cannot tell an absent flag from a disabled one.
     */
    override suspend fun setBank(
        cuit: String,
        establishment: String,
        bankId: String,
        challengerId: String
    ): ApiResult<NewRegisterSetBankData> {
        val body = NewRegisterBankBody(
            bankId = bankId,
            cuit = cuit,
            establishmentId = establishment,
            challengerId = challengerId
        )
        return when (val x = services.fetchRecord(body = body)) {
            is Result2.Success -> {
                // This cast assumes fetchRecord returns a NewRegisterSetBankModel. Any other type
                // throws here rather than becoming a Failure.
                val response = x.value as NewRegisterSetBankModel
                ApiResult.Success(NewRegisterSetBankData(
                    challengerId = response.challengerId.orDefault { "" },
                    isEnabled = response.isEnabled.orDefault { false }
                ))
            }
            is Result2.Error -> ApiResult.Failure(x.errorModel.toApiError())
        }
    }

    override suspend fun getCuitData(
        challengerId: String
    ): ApiResult<NewRegisterCuitData> {

        // The challenger id is sent as the name argument of lookupByName. A null challengerId in
        // the response becomes "" through orEmpty.
        return when (val x = services.lookupByName(name = challengerId)) {
            is Result2.Success -> {
                val response = x.value as NewRegisterCuitModel
                ApiResult.Success(NewRegisterCuitData(
                    challengerId = response.challengerId.orEmpty()
                ))
            }
            is Result2.Error -> ApiResult.Failure(x.errorModel.toApiError())
        }
    }

    override suspend fun getBanks(
        cuit: String,
        establishment: String,
        challengerId: String
    ): ApiResult<NewRegisterBanksData> {
        // bankId is left out, so the body carries NewRegisterBankBody's default for it. It is
        // otherwise the same body shape that setBank sends.
        val body = NewRegisterBankBody(
            cuit = cuit,
            challengerId = challengerId,
            establishmentId = establishment
        )
        return when (val x = services.fetchSummary(body = body)) {
            is Result2.Success -> {
                val response = x.value as NewRegisterBanksModel
                ApiResult.Success(NewRegisterBanksData(
                    challengerId = response.challengerId.orDefault { "" },
                    banks = response.banks?.map {
                        NewRegisterBankData(
                            bankCode = it.bankCode.orDefault { "" },
                            bankName = it.bankName.orDefault { "" }
                        )
                    } ?: emptyList()
                ))
            }
            is Result2.Error -> ApiResult.Failure(x.errorModel.toApiError())
        }
    }

    override suspend fun registerUser(
        cuit: String,
        email: String,
        password: String,
        challengerId: String
    ): ApiResult<NewRegisterUserData> {
        // The password travels in the body together with cuit, email and challengerId.
        val body = NewRegisterUserBody(
            cuit = cuit,
            email = email,
            challengerId = challengerId,
            password = password
        )
        // Registration goes through fetchHistory with the user body. Its success value must be a
        // NewRegisterModel for the cast below to work.
        return when (val x = services.fetchHistory(
            body = body
        )) {
            is Result2.Success -> {
                val response = x.value as NewRegisterModel
                ApiResult.Success(NewRegisterUserData(
                    cuit = response.cuit.orDefault { "" },
                    email = response.email.orDefault { "" },
                    challengerId = response.challengerId.orDefault { "" },
                    businessName = response.businessName.orDefault { "" },
                    loginFailureCount = response.loginFailureCount.orDefault { "" },
                    isBlocked = response.isBlocked.orDefault { false }
                ))
            }
            is Result2.Error -> ApiResult.Failure(x.errorModel.toApiError())
        }
    }
}
