/*
 * Declares one suspending password change that takes the password data and wraps the reply in an
 * ApiResult.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.changePassword.ChangePassword
import com.melvalor.core_app.domain.entity.changePassword.ChangePasswordData

interface AuthInterceptor {
    suspend fun changePassword(passwordData: ChangePassword): ApiResult<ChangePasswordData>
}
