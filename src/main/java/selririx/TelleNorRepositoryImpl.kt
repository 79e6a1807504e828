/*
 * Turns RemoteDataSource results into ApiResult values for the SelvaLinRepository contract, with
 * one remote call per method. Each method switches on the Result2 it gets back. On Success it
 * casts the payload to the model that call should return and rebuilds it as domain data, replacing
 * nulls with defaults. On Error it returns a Failure carrying errorModel.toApiError(). The only
 * state is the injected data source, and no method needs another to have run first.
 */
package selririx

import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.PlanStatus

import data.remote.RemoteDataSource

import app.ui2.orDefault
import app.domain.result.toApiError

class TelleNorRepositoryImpl(
    private val telleNorServices: RemoteDataSource,
) : selvalin.SelvaLinRepository {

    override suspend fun getPlans(): app.domain.result.ApiResult<List<app.fees.TelleNorItemData>> {
        // loadCategories supplies the plan list. Each item's code maps "001" to PLAN_A and "002"
        // to PLAN_B, and anything else, null included, maps to NONE.
        return when (val dataOrException = telleNorServices.loadCategories()) {
            is app.core.result.Result2.Success -> {
                // Element types are erased, so this cast only checks that the value is a List. A
                // non-List throws ClassCastException here, and a wrong element type throws inside
                // map; neither becomes a Failure.
                val response = dataOrException.value as List<app.model.TelleNorItemModel>
                val result = response.map {
                    // A null fee list becomes an empty list rather than null, and each fee's null
                    // paymentDays becomes 0.
                    app.fees.TelleNorItemData(
                        code = when (it.code) {
                            "001" -> app.fees.PlanType.PLAN_A
                            "002" -> app.fees.PlanType.PLAN_B
                            else -> app.fees.PlanType.NONE
                        },
                        fees = it.fees?.map { feesModel ->
                            app.fees.FeeData(
                                feeValue = feesModel.feeValue.orDefault { 0.0 },
                                // Unknown installment codes fall back to AHORA_3
                                installmentCode = when (feesModel.installmentCode) {
                                    "001" -> app.fees.InstallmentCode.AHORA_3
                                    "002" -> app.fees.InstallmentCode.AHORA_6
                                    "003" -> app.fees.InstallmentCode.AHORA_12
                                    "004" -> app.fees.InstallmentCode.AHORA_18
                                    "005" -> app.fees.InstallmentCode.AHORA_24
                                    else -> app.fees.InstallmentCode.AHORA_3
                                },
                                installmentName = feesModel.installmentName.orDefault { "" },
                                paymentDays = feesModel.paymentDays ?: 0
                            )
                        } ?: listOf(),
                        effectiveDateFrom = it.effectiveDateFrom.orDefault { "" },
                        effectiveDateTo = it.effectiveDateTo.orDefault { "" },
                        name = it.name.orDefault { "" },
                        subscriptionFeeType = it.subscriptionFeeType.orDefault { "" }
                    )
                }
                // The mapped list keeps the response's order and size, so an empty response gives
                // Success with an empty list.
                app.domain.result.ApiResult.Success(result)
            }

            is app.core.result.Result2.Error -> {
                app.domain.result.ApiResult.Failure(dataOrException.errorModel.toApiError())
            }
        }
    }

    override suspend fun enrollInPlan(
        code: String,
        cuit: String,
        email: String,
        name: String,
        subscriptionFeeType: String
    ): app.domain.result.ApiResult<app.fees.TelleNorResponseData> {
        // The arguments go to searchItems by position in this method's parameter order. Reordering
        // either signature would silently swap String values such as cuit and email.
        return when (val dataOrException =
            telleNorServices.searchItems(code, cuit, email, name, subscriptionFeeType)) {
            is app.core.result.Result2.Success -> {
                // A null subscriptionId becomes 0 and a null cuit or email becomes an empty
                // string, so callers still get a Success when the body lacks these fields.
                val response = dataOrException.value as app.model.TelleNorModel
                val result = app.fees.TelleNorResponseData(
                    subscriptionId = response.subscriptionId ?: 0,
                    cuit = response.cuit ?: "",
                    email = response.email ?: ""
                )
                app.domain.result.ApiResult.Success(result)
            }

            is app.core.result.Result2.Error -> {
                app.domain.result.ApiResult.Failure(dataOrException.errorModel.toApiError())
            }
        }
    }

    override suspend fun getPlanDetails(): app.domain.result.ApiResult<retrofit2.Response<*>> {
        return when (val dataOrException = telleNorServices.fetchProfile()) {
            is app.core.result.Result2.Success -> {
                val response = dataOrException.value as retrofit2.Response<*>
                // A Result2 Success can still carry an HTTP error, because isSuccessful holds only
                // for codes 200 to 299. A 404 becomes a Failure built with no error argument,
                // while a 200 is returned whole; this return exits the function directly.
                return if (response.isSuccessful) {
                    app.domain.result.ApiResult.Success(response)
                } else {
                    app.domain.result.ApiResult.Failure()
                }
            }
            is app.core.result.Result2.Error -> {
                app.domain.result.ApiResult.Failure(dataOrException.errorModel.toApiError())
            }
        }
    }

    override suspend fun getSelvaLinStatus(): app.domain.result.ApiResult<SelvaLinStatusData> {
        return when (val dataOrException = telleNorServices.fetchConfig()) {
            is app.core.result.Result2.Success -> {
                val response = dataOrException.value as app.model.SelvaLinStatusModel
                // expirationDate falls back to "0" and is parsed with toLong. "42" gives 42L, but
                // a non-numeric string throws NumberFormatException instead of producing a
                // Failure.
                app.domain.result.ApiResult.Success(
                    SelvaLinStatusData(
                        name = response.name.orDefault { "" },
                        expirationDate = response.expirationDate.orDefault { "0" }.toLong(),
                        status = when (response.status) {
                            // The status is compared against each enum's own status value in turn.
                            // Any value matching none of the three maps to NOT_SUBSCRIBED.
                            PlanStatus.SUBSCRIBED.status -> PlanStatus.SUBSCRIBED
                            PlanStatus.IN_PROGRESS.status -> PlanStatus.IN_PROGRESS
                            PlanStatus.UNSUBSCRIBE.status -> PlanStatus.UNSUBSCRIBE
                            else -> PlanStatus.NOT_SUBSCRIBED
                        }
                    )
                )
            }

            is app.core.result.Result2.Error -> {
                app.domain.result.ApiResult.Failure(dataOrException.errorModel.toApiError())
            }
        }
    }

}
