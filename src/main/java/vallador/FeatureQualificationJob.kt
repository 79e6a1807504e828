/*
 * Coroutine job that fetches the feedback qualification for Features.EARLY_PAYMENT and reports the
 * answer through resultCallback. A success goes to QualificationResultLambda and a failure to
 * NotQualifiedResultLambda, so the callback always receives a Boolean plus the feature's acronyms
 * value.
 */
package vallador

import app.domain.result.onFailure
import app.domain.result.onSuccess
import com.melvalor.core_app.domain.entity.Features
import kotlinx.coroutines.CoroutineScope

class FeatureQualificationJob(
    private val viewModel: ZenroVioViewModel,
    private val resultCallback: (Boolean, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both result lambdas send this same acronyms value to the callback, so the queried
        // feature and the reported feature match.
        val feature = Features.EARLY_PAYMENT.acronyms
        viewModel.feedbackRepository
            .getFeedbackQualification(feature)
            .onSuccess { QualificationResultLambda(resultCallback)(it) }
            .onFailure { NotQualifiedResultLambda(resultCallback)(it) }
    }
}
