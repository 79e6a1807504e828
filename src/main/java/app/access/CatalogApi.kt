/*
 * Declares the suspend contract for catalog lookups: a search, lists of regions, categories, types
 * and items, and one detail fetch. Every call returns a Result2 whose payload may be null, so
 * callers check both the result kind and the value.
 */
package app.access

import app.core.result.Result2
import app.dashboard.CarouselDashboardDataModel
import app.dashboard.DashboardDataModel
import app.dashboard.FinancialServicesDataModel
import app.dashboard.LastLiquidationModel
import app.dashboard.LastMovementsModelItem

interface CatalogApi {
    suspend fun search(search: String?, branch: String?, city: String?): Result2<LastLiquidationModel?>
    suspend fun listRegions(): Result2<List<FinancialServicesDataModel>?>
    suspend fun listCategories(): Result2<List<String>?>
    suspend fun listTypes(): Result2<List<CarouselDashboardDataModel>?>
    suspend fun listItems(
        establishmentId: String?,
        withAmount: Boolean
    ): Result2<List<LastMovementsModelItem>?>

    suspend fun getDetail(summaryContentId: String?, rangeId: String?): Result2<DashboardDataModel?>
}
