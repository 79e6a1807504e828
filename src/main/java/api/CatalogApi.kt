/*
 * Retrofit contract for four qualification lookups, each a suspend GET on its own backend path
 * returning its own model. fetchSummary asks the early-payment path, fetchCounts the compliance
 * path, fetchDetails the QR product path and fetchStatus the government-plans path.
 */
package api

import qualification.QualificationComplianceModel
import qualification.QualificationQrDataModel
import qualification.QualificationSelvaLinModel
import qualification.QualificationZenroVioModel
import retrofit2.http.GET

/**
 * Feature qualifications of the commerce: early payment, compliance, QR and government plan.
 */
interface CatalogApi {

    @GET("api/bff-mobile-early-payment/private/qualification")
    suspend fun fetchSummary(): QualificationZenroVioModel

    @GET("api/bff-mobile-compliance/private/qualification")
    suspend fun fetchCounts(): QualificationComplianceModel

    @GET("api/bff-mobile-ecommerce/private/product-qr/qualification")
    suspend fun fetchDetails(): QualificationQrDataModel

    @GET("api/bff-mobile-v2/private/government-plans/qualification")
    suspend fun fetchStatus(): QualificationSelvaLinModel
}
