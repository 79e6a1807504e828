/*
 * Declares suspend registration calls that take bank or user request bodies, or a name, and return
 * their register models wrapped in Result2.
 */
package app.remote

import app.core.result.Result2
import app.request2.NewRegisterBankBody
import app.request2.NewRegisterUserBody
import register.model.NewRegisterBanksModel
import register.model.NewRegisterCuitModel
import register.model.NewRegisterModel
import register.model.NewRegisterSetBankModel

interface RecordService {
    suspend fun fetchRecord(body: NewRegisterBankBody): Result2<NewRegisterSetBankModel>
    /**
     * It takes the same NewRegisterBankBody type as fetchRecord but yields a different model.
     */
    suspend fun fetchSummary(body: NewRegisterBankBody): Result2<NewRegisterBanksModel>
    suspend fun lookupByName(name: String): Result2<NewRegisterCuitModel>
    suspend fun fetchHistory(body: NewRegisterUserBody): Result2<NewRegisterModel>
}
