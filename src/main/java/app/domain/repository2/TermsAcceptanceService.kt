/*
 * Declares suspending checks of terms and privacy acceptance, each giving an ApiResult of Boolean.
 */
package app.domain.repository2

import app.domain.result.ApiResult

interface TermsAcceptanceService {
    suspend fun checkTermsAccepted(): ApiResult<Boolean>
    suspend fun checkPrivacyAccepted(): ApiResult<Boolean>
}
