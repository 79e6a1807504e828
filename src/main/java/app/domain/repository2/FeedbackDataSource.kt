/*
 * Declares three suspending feedback operations, each returning an ApiResult: listing feedback,
 * sending one feedback entry, and fetching qualification data for a session ID.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData

interface FeedbackDataSource {
    suspend fun getFeedbacks(): ApiResult<FeedbackData>
    suspend fun sendFeedback(feedback: Feedback): ApiResult<FeedbackData>
    suspend fun fetchQualification(sessionId: String): ApiResult<FeedbackQualificationData>
}
