/*
 * Success branch of the qualification check. It passes the returned qualification flag, together
 * with Features.EARLY_PAYMENT.acronyms, to resultCallback.
 */
package vallador

import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.feedback.FeedbackQualificationData

class QualificationResultLambda(
    private val resultCallback: (Boolean, String) -> Unit
) : suspend (FeedbackQualificationData?) -> Unit {
    override suspend fun invoke(result: FeedbackQualificationData?) {
        // A null result counts as not qualified; for example, result = null sends (false,
        // acronym).
        val isQualified = result?.qualification ?: false
        val feature = Features.EARLY_PAYMENT.acronyms
        resultCallback(isQualified, feature)
    }
}
