/*
 * Declares Retrofit endpoints for the dashboard screen. Each suspend call resolves its relative
 * path against the client's base URL and returns the deserialized model. Nullable query parameters
 * are left out of the URL when null.
 */
package app.remote.api

import app.dashboard.CarouselDashboardDataModel
import app.dashboard.DashboardDataModel
import app.dashboard.FinancialServicesDataModel
import app.dashboard.HolidaysModel
import app.dashboard.LastLiquidationModel
import app.dashboard.LastMovementsModelItem
import retrofit2.http.GET
import retrofit2.http.Query

interface DashboardService {


    /**
     * Takes no parameters, so the server alone decides which holidays are returned.
     */
    @GET("api/bff-dashboard/private/holidays")
    suspend fun fetchHolidays(): HolidaysModel

    @GET("api/bff-mobile-v2/private/future-payments")
    suspend fun fetchFuturePayments(
        @Query("date") range: String?,
        @Query("establishmentId") establishments: String?,
    ): DashboardDataModel

    /**
     * `holidays` takes a caller-built string, and a null value drops the parameter.
     */
    @GET("api/bff-dashboard-mobile/private/last-welmenia")
    suspend fun fetchLastWelmenia(
        @Query("holidays") holidays: String?,
        @Query("type") dateInterval: String?,
        @Query("establishmentId") establishments: String?
    ): LastLiquidationModel

    /**
     * `featureCodes` is non-null, so it is always sent.
     */
    @GET("api/bff-dashboard-mobile/private/financial-services")
    suspend fun fetchFinancialServices(
        @Query("featureCodes") featureCodes: String,
    ): List<FinancialServicesDataModel>

    /**
     * The Boolean is sent as the literal `true` or `false`.
     */
    @GET("api/bff-dashboard-mobile/private/last-movements")
    suspend fun fetchLastMovements(
        @Query("establishmentId") establishmentsIdSelected: String?,
        @Query("qualificationQr") qualificationQr: Boolean
    ): List<LastMovementsModelItem>

    /**
     * Like `fetchFinancialServices`, this returns a list keyed by the required `featureCodes`
     * parameter.
     */
    @GET("api/bff-dashboard-mobile/private/carousel-images")
    suspend fun fetchCarouselImages(
        @Query("featureCodes") featureCodes: String,
    ): List<CarouselDashboardDataModel>
}
