/*
 * Implements PaymentApi by passing request body fields to WelmeniaService on the IO dispatcher.
 * Both methods share one mapping: a non-null response is Success, a null response is Error with a
 * default ErrorModel, and a thrown exception is Error through toErrorModel.
 */
package app.access

import api.request.BalanceBody
import api.request.BalanceDetailsBody
import app.core.result.Result2
import app.remote.api.WelmeniaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import liquidation.model.BalanceContentModel
import liquidation.model.LiquidationContentModel
import net.quavotia.toErrorModel
import network.ServiceLocator

/**
 * Defaults to a service built from ServiceLocator; a caller may pass another WelmeniaService
 * instead.
 */
class PaymentServiceClient(
    private val services: WelmeniaService = ServiceLocator.provideClient(false).create(WelmeniaService::class.java),
) : PaymentApi {

    override suspend fun fetchSummary(body: BalanceDetailsBody): Result2<LiquidationContentModel?> =
        try {
            val details = withContext(Dispatchers.IO) {
                services.fetchWelmenia(
                    body.filter,
                    body.page,
                    body.size,
                    body.filterDate,
                    body.establishmentsIds
                )
            }

            // A null response turns into an error here, so a Success from this method never
            // carries null.
            details
                ?.let { Result2.Success(it) }
                ?: Result2.Error(error.ErrorModel())
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }


    override suspend fun fetchItem(body: BalanceBody): Result2<BalanceContentModel?> =
        try {
            val details = withContext(Dispatchers.IO) {
                // Takes the same fields as fetchSummary plus filterAmount, in the order the
                // service method takes them.
                services.fetchWelmeniaSummary(
                    body.filter,
                    body.page,
                    body.size,
                    body.filterDate,
                    body.filterAmount,
                    body.establishmentIds
                )
            }

            details
                ?.let { Result2.Success(it) }
                ?: Result2.Error(error.ErrorModel())
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
}
