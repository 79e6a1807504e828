/*
 * Declares three suspending calls: a qualification lookup by transaction id, a FeedbackModel
 * lookup by id, and a submission of a FeedbackBody, each returning Result2.
 */
package app.query

import app.core.result.Result2
import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackQualificationModel
import survey.request.FeedbackBody

interface TransactionSource {

    suspend fun fetchTransaction(idTransaction: String): Result2<FeedbackQualificationModel>
    suspend fun fetchReceipt(id: String): Result2<FeedbackModel>
    suspend fun submitPayment(body: FeedbackBody): Result2<FeedbackModel>
}
