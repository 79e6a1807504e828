/*
 * Fetches the user's commerces from the record source and maps each one to CommerceData, with a
 * role category, business name and CUIT. A service error becomes a Failure through toApiError.
 */
package app.auth

import app.core.result.Result2
import app.model.commerce.Commerces
import app.query.RecordSource
import com.melvalor.core_app.domain.entity.login.RolUser
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import app.domain.repository2.HttpCache
import app.domain.result.toApiError
import app.ui2.orDefault
import app.domain.result.ApiResult

class CommercesRepositoryImpl(
    private val commercesService: RecordSource
) : HttpCache {

    override suspend fun fetchCommerces(): ApiResult<List<CommerceData>> {

        return when (val res = commercesService.fetchRecords()) {

            is Result2.Success -> {
                // The role match is case-sensitive: "ADMIN" maps to ADMIN, but "admin" maps to
                // OPERATOR_COLLABORATOR. A missing name or CUIT becomes an empty string. If the
                // value is not a List, the safe cast yields null and the result is a Success with
                // an empty list, not a Failure.
                ApiResult.Success(
                    (res.value as? List<Commerces>)?.map { commerce ->
                        CommerceData(
                            // A missing role is treated like an operator.
                            rolType = when (commerce.role) {
                                "ADMIN", "ADMINISTRATOR" -> RolUser.ADMIN
                                else -> RolUser.OPERATOR_COLLABORATOR
                            },
                            businessName = commerce.businessName.orDefault { "" },
                            cuitBusiness = commerce.cuit.orDefault { "" }
                        )
                    }.orEmpty()
                )
            }

            is Result2.Error -> ApiResult.Failure(res.errorModel.toApiError())

        }
    }
}
