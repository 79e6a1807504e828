/*
 * Implements TransactionSource by running QueryService calls on the IO dispatcher and wrapping
 * each reply in Result2. All three methods follow one pattern: a non-null response becomes
 * Success, a null response becomes Error with a default ErrorModel, and any thrown Exception is
 * turned into an Error through toErrorModel, so no Exception leaves these methods.
 */
package app.query

import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackQualificationModel
import app.core.result.Result2
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.QueryService
import net.quavotia.toErrorModel
import network.ServiceLocator
import survey.request.FeedbackBody

class QueryClient : TransactionSource {
    /**
     * Created once per client from the ServiceLocator instance obtained with false, and shared by
     * all three calls.
     */
    private val service: QueryService =
        ServiceLocator.getInstance(false).create(QueryService::class.java)

    override suspend fun fetchTransaction(orderId: String): Result2<FeedbackQualificationModel> =
        try {
            withContext(Dispatchers.IO) {
                val response = service.getQualification(orderId)
                // A null body counts as failure, not as an empty success.
                response?.let { Result2.Success(it) }
                    ?: Result2.Error(ErrorModel())
            }
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }

    override suspend fun fetchReceipt(orderId: String): Result2<FeedbackModel> =
        try {
            withContext(Dispatchers.IO) {
                // the service expects a filter of the form "equals,<id>"
                val response = service.getFeedback("equals,$orderId")
                response?.let { Result2.Success(it) }
                    ?: Result2.Error(ErrorModel())
            }
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }

    /**
     * Despite its name, orderId is the whole FeedbackBody, passed unchanged to sendFeedback.
     */
    override suspend fun submitPayment(orderId: FeedbackBody): Result2<FeedbackModel> =
        try {
            withContext(Dispatchers.IO) {
                val response = service.sendFeedback(orderId)
                response?.let { Result2.Success(it) }
                    ?: Result2.Error(ErrorModel())
            }
        } catch (exception: Exception) {
            Result2.Error(exception.toErrorModel())
        }
}
