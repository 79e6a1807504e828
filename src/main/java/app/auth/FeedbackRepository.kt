/*
 * Wraps the transaction source for the payment feedback flow and converts its results to
 * ApiResult. fetchQualification stores the form code in SessionStore, and sendFeedback and
 * getFeedbacks both read it back from there instead of taking it as a parameter, so that shared
 * preference entry links the three calls. Error results carry the mapped error model, and any
 * other non-success result becomes a bare Failure.
 */
package app.auth

import app.core.result.Result2
import app.data.preferences.SessionStore
import app.domain.repository2.FeedbackDataSource
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.query.TransactionSource
import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackQualificationModel
import app.ui2.orDefault
import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData
import feedback.survey.toFeedbackData
import survey.request.AnswerBody
import survey.request.FeedbackBody
import survey.request.QuestionBody

/**
 * Keeps the form code (`codForm`) in preferences and sends it with the
 * feedback requests.
 */
class FeedbackRepository(
    private val feedbackServices: TransactionSource,
    private val preferences: SessionStore,
) : FeedbackDataSource {

    /**
     * Calls fetchTransaction with the payment button id, and on success returns the qualification
     * and codForm, with their null values given defaults of false and an empty string.
     */
    override suspend fun fetchQualification(
        idPaymentButton: String,
    ): ApiResult<FeedbackQualificationData> {
        return when (val result = feedbackServices.fetchTransaction(idPaymentButton)) {
            is Result2.Success -> {
                val feedback = result.value as FeedbackQualificationModel
                // Persist codForm so the next call (feedback body / receipt) can read it.
                preferences.setPaymentButtonShared(feedback.codForm.orEmpty())
                ApiResult.Success(
                    FeedbackQualificationData(
                        qualification = feedback.qualification.orDefault { false },
                        codForm = feedback.codForm.orDefault { "" }
                    )
                )
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    override suspend fun sendFeedback(feedback: Feedback): ApiResult<FeedbackData> {
        // Pull the saved codForm right before sending.
        feedback.codForm = preferences.getPaymentButtonShared()
        // The request body is built from the feedback's single question: idQuestion,
        // idTypeQuestion and rate fall back to 0, and description falls back to an empty string.
        val body = FeedbackBody(
            codForm = feedback.codForm.orDefault { "" },
            question = feedback.question.let { question ->
                QuestionBody(
                    idQuestion = question.idQuestion.orDefault { 0 },
                    idTypeQuestion = question.idTypeQuestion.orDefault { 0 },
                    answer = question.answer?.map { answer ->
                        AnswerBody(
                            description = answer.description.orDefault { "" },
                            rate = answer.rate.orDefault { 0 },
                            // An empty comment is sent as null.
                            comment = if (answer.comment.isNullOrEmpty()) null else answer.comment
                        )
                    }.orEmpty()
                )
            }
        )
        // On success the value is cast to FeedbackModel and converted with toFeedbackData, which
        // is the same conversion getFeedbacks uses for the receipt.
        return when (val result = feedbackServices.submitPayment(body)) {
            is Result2.Success -> {
                val feedbackService = result.value as FeedbackModel
                ApiResult.Success(feedbackService.toFeedbackData())
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }

    override suspend fun getFeedbacks(): ApiResult<FeedbackData> {
        // Uses the codForm saved by fetchQualification, so calling this first sends whatever
        // was stored before.
        val codForm = preferences.getPaymentButtonShared()
        return when (val result = feedbackServices.fetchReceipt(codForm)) {
            is Result2.Success -> {
                val feedback = result.value as FeedbackModel
                ApiResult.Success(feedback.toFeedbackData())
            }
            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
            else -> ApiResult.Failure()
        }
    }
}
