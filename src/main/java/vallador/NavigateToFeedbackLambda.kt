/*
 * Suspendable step that moves from the establishment dialog to the feedback survey. It looks up
 * the dialog's NavController and asks FeedbackSurveyViewModel.navigateToSurvey to follow the
 * go_to_feedback_early_payment action, passing feedbackKey as the feature. ActivationResultHandler
 * launches it in the dialog's lifecycleScope.
 */
package vallador

import app.feedback.FeedbackSurveyViewModel
import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.CoroutineScope

class NavigateToFeedbackLambda(
    private val dialog: ZenroVioEstablishmentDialog,
    private val feedbackKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // findNavController throws IllegalStateException if the dialog is not hosted in a NavHost
        // at this point.
        val navController = dialog.findNavController()
        FeedbackSurveyViewModel.navigateToSurvey(
            controller = navController,
            actionId = R.id.go_to_feedback_early_payment,
            feature = feedbackKey
        )
    }

}
