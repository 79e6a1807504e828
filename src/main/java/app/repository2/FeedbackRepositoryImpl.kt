/*
 * Forwards each feedback call straight to FeedbackDataSource and returns its ApiResult unchanged.
 * It does no caching, mapping or error handling of its own, so every success or failure comes from
 * the data source.
 */
package app.repository2

import app.domain.result.ApiResult
import app.domain.repository2.FeedbackDataSource
import app.domain.repository.FeedbackRepository
import com.melvalor.core_app.domain.entity.feedback.Feedback
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData

class FeedbackRepositoryImpl(private val dataSource: FeedbackDataSource) : FeedbackRepository {

    override suspend fun getFeedbackQualification(token: String): ApiResult<FeedbackQualificationData> {
        return dataSource.fetchQualification(token)
    }

    override suspend fun sendFeedback(feedback: Feedback): ApiResult<FeedbackData> {
        return dataSource.sendFeedback(feedback)
    }

    override suspend fun getFeedback(): ApiResult<FeedbackData> {
        return dataSource.getFeedbacks()
    }
}
