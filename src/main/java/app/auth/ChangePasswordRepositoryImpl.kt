package app.auth

import app.account.password.ChangePasswordBody
import app.changepassword2.ChangePasswordModel
import app.core.result.Result2
import app.query.DetailSource
import com.melvalor.core_app.domain.entity.changePassword.ChangePassword
import com.melvalor.core_app.domain.entity.changePassword.ChangePasswordData
import extensions.orDefault
import extensions.orElse
import extensions.toDomainError
import repository.AuthInterceptor
import results.ApiResult

/**
 * Maps the change-password detail response into the domain result.
 */
class ChangePasswordRepositoryImpl(
    private val changePasswordService: DetailSource
) : AuthInterceptor {

    override suspend fun changePassword(
        changePassword: ChangePassword
    ): ApiResult<ChangePasswordData> {

        // Null passwords are sent as empty strings rather than omitted.
        val response = changePasswordService.requestDetail(
            ChangePasswordBody(
                oldPassword = changePassword.oldPassword.orDefault { "" },
                newPassword = changePassword.newPassword.orDefault { "" }
            )
        )
        // Both flags are read from the same isValid field and default to false when it is null;
        // any result other than Success or Error becomes a Failure with no error detail.
        return when (response) {
            is Result2.Success -> ApiResult.Success(
                ChangePasswordData(
                    oldPasswordMatches = (response.value as ChangePasswordModel).isValid.orElse { false },
                    newPasswordValid = (response.value as ChangePasswordModel).isValid.orElse { false }
                )
            )

            is Result2.Error -> ApiResult.Failure(response.errorModel.toDomainError())

            else -> ApiResult.Failure()
        }
    }
}
