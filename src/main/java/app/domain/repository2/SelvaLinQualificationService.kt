/*
 * Declares two suspending fetches, for status and for qualification, each returning a
 * SelvaLinQualification inside an ApiResult.
 */
package app.domain.repository2

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.qualification.SelvaLinQualification

interface SelvaLinQualificationService {
    suspend fun fetchSelvaLinStatus(): ApiResult<SelvaLinQualification>
    suspend fun fetchSelvaLinQualification(): ApiResult<SelvaLinQualification>
}
