/*
 * Sends a password change request and turns the service's result into an ApiResult. The success
 * value is cast to ChangePasswordModel, and its two flags are copied into ChangePasswordData. A
 * service error is converted with toApiError.
 */
package app.auth

import app.account.password.ChangePasswordBody
import app.changepassword2.ChangePasswordModel
import app.core.result.Result2
import app.query.DetailSource
import com.melvalor.core_app.domain.entity.changePassword.ChangePassword
import com.melvalor.core_app.domain.entity.changePassword.ChangePasswordData
import app.domain.repository2.AuthInterceptor
import app.domain.result.toApiError
import app.ui2.orDefault
import app.domain.result.ApiResult

class ChangePasswordRepositoryImpl(
    private val changePasswordService: DetailSource
) : AuthInterceptor {

    override suspend fun changePassword(
        passwordData: ChangePassword
    ): ApiResult<ChangePasswordData> {

        // A null old or new password is sent as an empty string rather than rejected, so
        // validation is left to the service.
        val response = changePasswordService.requestDetail(
            ChangePasswordBody(
                oldPassword = passwordData.oldPassword.orDefault { "" },
                newPassword = passwordData.newPassword.orDefault { "" }
            )
        )
        // Both flags default to false when they are null; any result other than Success or Error becomes a Failure with no error detail.
        return when (response) {
            is Result2.Success -> ApiResult.Success(
                ChangePasswordData(
                    isValid = (response.value as ChangePasswordModel).isValid.orDefault { false },
                    isLastAttempt = (response.value as ChangePasswordModel).isLastAttempt.orDefault { false }
                )
            )

            is Result2.Error -> ApiResult.Failure(response.errorModel.toApiError())

            else -> ApiResult.Failure()
        }
    }
}
