package vallador

import apiresult.onFailure
import apiresult.onSuccess
import com.melvalor.core_app.domain.entity.Features
import km.d0_2

class FeatureQualificationJob(
    private val viewModel: ZenroVioViewModel,
    private val resultCallback: (Boolean, String) -> Unit
) : suspend (d0_2) -> Unit {
    /**
     * Success and failure both end up calling resultCallback with the EARLY_PAYMENT acronym.
     */
    override suspend fun invoke(scope: d0_2) {
        val feature = Features.EARLY_PAYMENT.acronyms
        viewModel.feedbackRepository
            .getFeedbackQualification(feature)
            .onSuccess(QualificationResultLambda(resultCallback))
            .onFailure(NotQualifiedResultLambda(resultCallback))
    }
}
