/*
 * Declares one suspending fetch of a ZenroVioQualification wrapped in an ApiResult.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.qualification.ZenroVioQualification

interface ZenroVioQualificationService {
    suspend fun fetchZenroVioQualification(): ApiResult<ZenroVioQualification>
}
