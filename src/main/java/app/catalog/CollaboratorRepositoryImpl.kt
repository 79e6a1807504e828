/*
 * Adapts SessionRepository calls to the CollaboratorService contract by turning each Result2 into
 * an ApiResult. Each method builds a request body where one is needed, makes one repository call,
 * casts the success value to the type it expects, and maps Result2.Error through toApiError. Any
 * other Result2 case becomes a Failure with no error. The only state is the injected repository,
 * so calls need no particular order.
 */
package app.catalog

import app.api.account.CollaboratorService
import app.core.result.Result2
import app.remote.SessionRepository
import app.request2.AddCollaboratorBody
import app.request2.CollaboratorBody
import collaborator.model.CollaboratorContentModel
import collaborator.model.CollaboratorDetailModel
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorContent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Permission
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Role
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.toCollaboratorState
import app.domain.result.ApiResult
import app.domain.result.toApiError
import retrofit2.Response
import java.time.Instant

internal class CollaboratorRepositoryImpl(
    private val collaboratorServices: SessionRepository
) : CollaboratorService {

    override suspend fun getCollaboratorStatus(email: String): ApiResult<Response<*>> {
        return when (val result = collaboratorServices.fetchProfile(email)) {
            is Result2.Success -> {
                // The cast is unchecked against the call's declared type, so a success value that
                // is not a Response throws ClassCastException instead of becoming a Failure.
                val response = result.value as Response<*>
                when {
                    // A reply that arrives but has a non-2xx status becomes a Failure without an
                    // error model, so callers cannot tell it apart from the else case.
                    response.isSuccessful() -> ApiResult.Success(response)
                    else -> ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(error = result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    override suspend fun getCollaboratorDetail(
        email: String,
        isMemberOnly: Boolean
    ): ApiResult<CollaboratorDetailData> {
        return when (val result = collaboratorServices.fetchSession(email, isMemberOnly)) {
            is Result2.Success -> {
                // As in the other methods, the success value is cast directly, here to
                // CollaboratorDetailModel.
                val model = result.value as CollaboratorDetailModel
                // The raw state string is mapped to a CollaboratorState
                val state = model.state.toCollaboratorState()
                // Only the enum side is uppercased, so the incoming role must already match in
                // upper case. For example, "ADMINISTRATOR" maps to Role.ADMINISTRATOR, while
                // "Administrator" or an unknown value falls to Role.NONE.
                val role = when (model.role) {
                    Role.ADMINISTRATOR.name.uppercase() -> Role.ADMINISTRATOR
                    Role.OPERATOR.name.uppercase() -> Role.OPERATOR
                    else -> Role.NONE
                }
                ApiResult.Success(
                    CollaboratorDetailData(
                        collaboratorId = model.collaboratorId,
                        name = model.name,
                        email = model.email,
                        establishments = model.establishments,
                        state = state,
                        role = role,
                        permissionsType = model.permissionsType
                    )
                )
            }
            is Result2.Error -> ApiResult.Failure(error = result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    override suspend fun createCollaborator(
        email: String,
        name: String,
        lastName: String,
        idStores: List<String>,
        role: Role,
        permission: Permission
    ): ApiResult<Response<*>> {
        // The role is sent as the enum constant's name and the permission as its access value. The
        // store ids pass through unchanged as establishments.
        val request = AddCollaboratorBody(
            email = email,
            name = name,
            lastName = lastName,
            role = role.name,
            permission = permission.access,
            establishments = idStores
        )
        // The same status check as in getCollaboratorStatus is applied to the reply.
        return when (val result = collaboratorServices.submitPayment(request)) {
            is Result2.Success -> {
                val response = result.value as Response<*>
                when {
                    response.isSuccessful() -> ApiResult.Success(response)
                    else -> ApiResult.Failure()
                }
            }
            is Result2.Error -> ApiResult.Failure(error = result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    override suspend fun getCollaborators(
        size: Int,
        page: Int
    ): ApiResult<CollaboratorContent> {
        val request = CollaboratorBody(
            page = page,
            size = size
        )
        // Page and size are forwarded as given, with no range check here.
        return when (val result = collaboratorServices.submitOrder(request)) {
            is Result2.Success -> {
                val model = result.value as CollaboratorContentModel
                // A null list yields empty content rather than a failure. Each missing field gets
                // a default: an empty string, or 0 for the establishment count. A missing
                // lastLogin becomes the current time in epoch milliseconds, so such an entry shows
                // a login of "now".
                val content = model.collaboratorModelList?.map { collaborator ->
                    CollaboratorsData(
                        collaboratorId = collaborator.collaboratorId ?: "",
                        name = collaborator.name ?: "",
                        mail = collaborator.email ?: "",
                        countEstablishments = collaborator.establishmentQuantity ?: 0,
                        lastLogin = collaborator.lastLogin?.toLong() ?: Instant.now().toEpochMilli(),
                        state = collaborator.state.toCollaboratorState(),
                        role = when (collaborator.role) {
                            // This compares against Role.type uppercased, not the constant name
                            // used in getCollaboratorDetail, so the two methods can accept
                            // different role strings.
                            Role.ADMINISTRATOR.type.uppercase() -> Role.ADMINISTRATOR
                            Role.OPERATOR.type.uppercase() -> Role.OPERATOR
                            else -> Role.NONE
                        },
                        temporalId = collaborator.temporalId ?: ""
                    )
                } ?: emptyList()
                // Absent paging fields default to 0. For example, a reply with totalPages null and
                // totalElements 5 gives totalPages 0 alongside totalElements 5.
                ApiResult.Success(
                    CollaboratorContent(
                        collaboratorModelList = content,
                        number = model.number ?: 0,
                        size = model.size ?: 0,
                        totalElements = model.totalElements ?: 0,
                        totalPages = model.totalPages ?: 0
                    )
                )
            }
            is Result2.Error -> ApiResult.Failure(error = result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }
}
