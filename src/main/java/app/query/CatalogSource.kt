package app.query

import result.Result
import qualification.QualificationComplianceModel
import qualification.QualificationZenroVioModel
import qualification.QualificationSelvaLinModel
import qualification.QualificationQrDataModel

/**
 * Each fetch takes no arguments and reports failure through Result rather than by throwing.
 */
interface CatalogSource {
    suspend fun fetchSummary(): Result<QualificationZenroVioModel>
    suspend fun fetchCounts(): Result<QualificationComplianceModel>
    suspend fun fetchDetails(): Result<QualificationQrDataModel>
    suspend fun fetchStatus(): Result<QualificationSelvaLinModel>
}
