/*
 * ChangePasswordRepository that forwards each password change request directly to the injected
 * AuthInterceptor and returns its result.
 */
package app.repository2

import app.domain.repository.ChangePasswordRepository
import app.domain.repository2.AuthInterceptor
import com.melvalor.core_app.domain.entity.changePassword.ChangePassword

class ChangePasswordRepositoryImpl(
    private val dataSource: AuthInterceptor
) : ChangePasswordRepository {


    override suspend fun changePassword(newPassword: ChangePassword)=
        dataSource.changePassword(newPassword)
}
