/*
 * Failure branch of the qualification check. Whatever the ApiError, it reports (false,
 * Features.EARLY_PAYMENT.acronyms) to resultCallback, so an error is handled the same as not
 * qualified.
 */
package vallador

import app.domain.result.ApiError
import com.melvalor.core_app.domain.entity.Features

class NotQualifiedResultLambda(
    private val resultCallback: (Boolean, String) -> Unit
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        val isQualified = false
        val feature = Features.EARLY_PAYMENT.acronyms
        resultCallback(isQualified, feature)
    }
}
