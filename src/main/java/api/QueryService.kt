/*
 * Asks per feature whether a survey applies, fetches a form by its code and posts the answers. All
 * three results are nullable, so an empty success body yields null instead of an error.
 */
package api

import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackQualificationModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import survey.request.FeedbackBody

/**
 * Feedback surveys: whether a feature asks for one, the survey form and the answer.
 */
interface QueryService {

    /**
     * Retrofit URL-encodes feature and places it in the path as one segment, so the caller passes
     * the bare feature value.
     */
    @GET("api/bff-mobile-v2/private/feedback/qualification/{feature}")
    suspend fun getQualification(@Path("feature") feature: String): FeedbackQualificationModel?

    /**
     * The filter has the form "equals,<cod_form>".
     */
    @GET("api/bff-mobile-v2/private/feedback")
    suspend fun getFeedback(@Query("cod_form") filter: String): FeedbackModel?

    @POST("api/bff-mobile-v2/private/feedback")
    suspend fun sendFeedback(@Body body: FeedbackBody): FeedbackModel?
}
