/*
 * Navigates to the feedback survey through the go_to_pr_feedback action, using the fragment's nav
 * controller and passing the message supplied at construction.
 */
package beldano

import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R
import app.feedback.FeedbackSurveyViewModel
import androidx.navigation.fragment.findNavController

class FeedbackNavigationCoroutine(
    private val fragment: BeldaNoFragment,
    private val message: String
) {
    /**
     * Because invoke is suspend, callers must run it from a coroutine.
     */
    suspend operator fun invoke(){
        FeedbackSurveyViewModel.navigateToSurvey(
            fragment.findNavController(),
            R.id.go_to_pr_feedback,
            message
        )
    }
}
