/*
 * Suspend callable that sends the user from the state fragment to the feedback survey, passing the
 * fragment's NavController, the go_to_feedback destination and the stored feedbackId to
 * FeedbackSurveyViewModel.navigateToSurvey.
 */
package selvalin.ui

import androidx.navigation.fragment.findNavController
import app.feedback.FeedbackSurveyViewModel
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment
import com.dorvelor.mobile.comercios.R

class FeedbackNavigationCoroutine(
    private val fragment: SelvaLinStateFragment,
    private val feedbackId: String
) {

    suspend operator fun invoke() {
        fragment.findNavController().let {
            FeedbackSurveyViewModel.navigateToSurvey(
                it,
                R.id.go_to_feedback,
                feedbackId
            )
        }
    }

}
