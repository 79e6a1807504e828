/*
 * Declares three suspending queries, each returning its response wrapped in Result2 so that
 * callers can handle success and error the same way.
 */
package app.remote

import app.core.result.Result2
import app.profile.ProfileDataSave
import personality.model.ComplianceProfileBody
import network.ApiResponse

interface RemoteGateway {

    suspend fun queryPage(payload: ComplianceProfileBody): Result2<ApiResponse<ProfileDataSave>>

    suspend fun queryAll(): Result2<ApiResponse<*>>

    suspend fun queryByName(displayName: String): Result2<ApiResponse<*>>

}
