/*
 * Implements RecordService over ValidationApi for four registration calls: bank data validation,
 * bank registration, CUIT validation and user registration. Each method runs its call on the IO
 * dispatcher and returns Result2.Success only when the response carries a challengerId; bank
 * registration also needs a non-empty banks list. A response that fails these checks becomes
 * Result2.Error with a default ErrorModel. An Exception thrown by the service is mapped through
 * toErrorModel, so it reaches callers only as Result2.Error.
 */
package app.remote

import api2.ValidationApi
import app.core.result.Result2
import app.request2.NewRegisterBankBody
import app.request2.NewRegisterUserBody
import network.ServiceLocator
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import register.model.NewRegisterBanksModel
import register.model.NewRegisterCuitModel
import register.model.NewRegisterModel
import register.model.NewRegisterSetBankModel

class RemoteDataSource2 : RecordService {

    val service: ValidationApi = ServiceLocator.get(false).create(ValidationApi::class.java)

    override suspend fun fetchRecord(body: NewRegisterBankBody): Result2<NewRegisterSetBankModel> {
        return try {
            withContext(Dispatchers.IO) {
                val resp = service.validateBankData(body)
                // A response without challengerId counts as a failure and yields a default
                // ErrorModel rather than one built from an exception.
                if (resp.challengerId != null) Result2.Success(resp)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchSummary(body: NewRegisterBankBody): Result2<NewRegisterBanksModel> {
        return try {
            withContext(Dispatchers.IO) {
                val resp = service.registerBank(body)
                // Both conditions must hold: for example, a response with a challengerId but a
                // null or empty banks list still yields Result2.Error.
                if (resp.challengerId != null && !resp.banks.isNullOrEmpty()) Result2.Success(resp)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun lookupByName(name: String): Result2<NewRegisterCuitModel> {
        return try {
            withContext(Dispatchers.IO) {
                // The name argument is passed unchanged to validateCuit.
                val resp = service.validateCuit(name)
                if (resp.challengerId != null) Result2.Success(resp)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun fetchHistory(body: NewRegisterUserBody): Result2<NewRegisterModel> {
        return try {
            withContext(Dispatchers.IO) {
                val resp = service.registerUser(body)
                if (resp.challengerId != null) Result2.Success(resp)
                else Result2.Error(ErrorModel())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }
}
