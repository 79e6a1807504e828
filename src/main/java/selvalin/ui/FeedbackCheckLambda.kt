/*
 * Asks the feedback repository whether the GOVERNMENT_PLAN feature qualifies and passes the
 * answer, with that feature's acronyms, to the callback.
 */
package selvalin.ui

import com.melvalor.core_app.domain.entity.Features
import app.domain.result.onFailure
import app.domain.result.onSuccess

class FeedbackCheckLambda(
    private val viewModel: SelvaLinListViewModel,
    private val callback: (Boolean, String) -> Unit
){

    suspend fun check(){
        viewModel.feedbackRepository.getFeedbackQualification(Features.GOVERNMENT_PLAN.acronyms)
            .onSuccess { surveyQualified ->
                callback(surveyQualified?.qualification ?: false, Features.GOVERNMENT_PLAN.acronyms)
            }
            .onFailure {
                callback(false, Features.GOVERNMENT_PLAN.acronyms)
            }
    }
}
