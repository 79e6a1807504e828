/*
 * Suspending calls that fetch a feedback qualification by token, send feedback and read it back,
 * each result wrapped in ApiResult.
 */
package app.domain.repository

import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData
import app.domain.result.ApiResult

interface FeedbackRepository {
    suspend fun getFeedbackQualification( feedBackToken: String ): ApiResult<FeedbackQualificationData>
    suspend fun sendFeedback( feedback: Feedback ): ApiResult<FeedbackData>
    suspend fun getFeedback(): ApiResult<FeedbackData>
}
