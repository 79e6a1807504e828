package app.domain.repository

import com.melvalor.core_app.domain.entity.changePassword.ChangePassword
import com.melvalor.core_app.domain.entity.changePassword.ChangePasswordData
import app.domain.result.ApiResult

/**
 * Repository interface for Change Password functionality
 */
interface ChangePasswordRepository {
    /**
     * Changes the user's password
     * @param request Change password request data
     */
    suspend fun changePassword(request: ChangePassword): ApiResult<ChangePasswordData>
}
