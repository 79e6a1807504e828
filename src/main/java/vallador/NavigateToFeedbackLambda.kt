package vallador

import app.feedback.FeedbackSurveyViewModel
import b4.a_2
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.dorvelor.mobile.comercios.R
import km.d0_2

class NavigateToFeedbackLambda(
    private val dialog: ZenroVioEstablishmentDialog,
    private val feedbackKey: String
) : suspend (d0_2) -> Unit {

    /**
     * The scope argument is not used. The nav controller is looked up from the dialog each time
     * this runs.
     */
    override suspend fun invoke(scope: d0_2) {
        val navController = a_2.r(dialog)
        FeedbackSurveyViewModel.navigateToSurvey(
            navController = navController,
            destinationId = R.id.go_to_feedback_early_payment,
            feature = feedbackKey
        )
    }

}
