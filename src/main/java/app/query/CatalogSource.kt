/*
 * Declares four argument-free suspend fetches, each returning a different qualification model
 * wrapped in Result2, so every caller must handle both success and error.
 */
package app.query

import app.core.result.Result2
import qualification.QualificationComplianceModel
import qualification.QualificationZenroVioModel
import qualification.QualificationSelvaLinModel
import qualification.QualificationQrDataModel

interface CatalogSource {
    suspend fun fetchSummary(): Result2<QualificationZenroVioModel>
    suspend fun fetchCounts(): Result2<QualificationComplianceModel>
    suspend fun fetchDetails(): Result2<QualificationQrDataModel>
    suspend fun fetchStatus(): Result2<QualificationSelvaLinModel>
}
