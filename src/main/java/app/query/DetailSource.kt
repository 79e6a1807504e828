/*
 * Declares one suspending request that sends a ChangePasswordBody and returns a
 * ChangePasswordModel wrapped in Result2.
 */
package app.query

import app.account.password.ChangePasswordBody
import app.changepassword2.ChangePasswordModel
import app.core.result.Result2

interface DetailSource {

    suspend fun requestDetail(body: ChangePasswordBody): Result2<ChangePasswordModel>

}
