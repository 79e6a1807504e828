/*
 * Fetches one page of charge-back movements through PageLoader and turns it into domain data for
 * ChargeBackService callers. A successful Result2 is cast to MovementPage. Each entry becomes a
 * ChargeBackData whose null fields are filled with "", 0.0 or ChargeBackType.NONE, and null page
 * counters become 0. An error Result2 becomes an ApiResult.Failure built from its error model
 * through toApiError.
 */
package app.catalog

import app.api.account.ChargeBackService
import app.core.result.Result2
import app.remote.PageLoader
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackHistoryResponseData
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackType
import movements.api.MovementPage
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.ui2.orDefault

class ChargeBackRepository(
    val paymentServices: PageLoader
) : ChargeBackService {
    override suspend fun getChargeBackHistory(
        page: Int,
        size: Int,
        id: String
    ): ApiResult<ChargeBackHistoryResponseData> {
        return when (val x = paymentServices.fetchPage(
            page,
            size,
            id
        )) {
            is Result2.Success -> {
                // This cast assumes the loader returns a MovementPage. Any other value type throws
                // a ClassCastException here instead of producing a Failure.
                val response = x.value as MovementPage
                ApiResult.Success(ChargeBackHistoryResponseData(
                    content = response.content?.map {
                        ChargeBackData(
                            establishment_id = it.establishmentId.orDefault { "" },
                            movementDate = it.movementDate.orDefault { "" },
                            creationDate = it.creationDate.orDefault { "" },
                            code = it.code.orDefault { "" },
                            description = it.description.orDefault { "" },
                            amount = it.amount.orDefault { 0.0 },
                            cardNumber = it.cardNumber.orDefault { "" },
                            microfilm = it.microfilm.orEmpty(),
                            ticketNumber = it.ticketNumber.orEmpty(),
                            authorizationNumber = it.authorizationNumber.orDefault { "" },
                            type = when (it.type) {
                                // The raw type is compared with each constant's value. For
                                // example, a raw type equal to ChargeBack.value maps to
                                // ChargeBack, while null or any unmatched string falls through to
                                // NONE.
                                ChargeBackType.QuestionedCharge.value -> ChargeBackType.QuestionedCharge
                                ChargeBackType.ChargeBack.value -> ChargeBackType.ChargeBack
                                else -> ChargeBackType.NONE
                            },
                            debitDate = it.debitDate.orDefault { "" }
                        )
                    },
                    number = response.number ?: 0,
                    size = response.size ?: 0,
                    totalElements = response.totalElements ?: 0,
                    totalPages = response.totalPages ?: 0
                ))
            }
            is Result2.Error -> ApiResult.Failure(x.errorModel.toApiError())
        }
    }
}
