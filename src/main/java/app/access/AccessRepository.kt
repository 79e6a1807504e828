/*
 * Wraps each DashboardService call in a suspend function that runs the call on Dispatchers.IO and
 * turns the outcome into a Result2, so callers get Success or Error instead of exceptions. Every
 * method catches any Exception and maps it with toErrorModel. listCategories and search also map a
 * null response to an empty ErrorModel. Only listItems checks its input before making a request.
 */
package app.access

import app.core.result.Result2
import app.dashboard.DashboardDataModel
import app.dashboard.LastMovementsModelItem
import app.dashboard.CarouselDashboardDataModel
import app.dashboard.FinancialServicesDataModel
import app.dashboard.LastLiquidationModel
import network.ServiceLocator
import error.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.quavotia.toErrorModel
import app.remote.api.DashboardService

/**
 * The service defaults to an instance created through ServiceLocator, and a caller may pass a
 * different DashboardService instead.
 */
class AccessRepository(
    private val services: DashboardService = ServiceLocator.getInstance(false).create(
        DashboardService::class.java
    ),
) : CatalogApi {
    override suspend fun listCategories(): Result2<List<String>> = try {
        withContext(Dispatchers.IO) {
            val categories = services.fetchHolidays()
            if (categories != null) {
                // Only the holidays list from the response is returned, not the whole response
                // object.
                Result2.Success(categories.holidays)
            } else {
                Result2.Error(ErrorModel())
            }
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun listItems(key: String?, maple: Boolean): Result2<List<LastMovementsModelItem>> {
        // Keys that don't contain the expected marker are rejected without a request
        if (key != null && !key.contains(_filters)) {
            return Result2.Error(ErrorModel())
        }

        return try {
            withContext(Dispatchers.IO) {
                // Unlike listCategories, there is no null check here, so whatever
                // fetchLastMovements returns is wrapped in Success.
                Result2.Success(services.fetchLastMovements(key, maple))
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun listTypes(): Result2<List<CarouselDashboardDataModel>> = try {
        withContext(Dispatchers.IO) {
            // The comma-separated literal is sent unchanged and is identical to the one passed in
            // listRegions.
            Result2.Success(services.fetchCarouselImages("Dashboard.View,Dashboard.View,QR.View,QR.View,PaymentButton.Create,PaymentButton.View,Welmenia.Daily.View,Welmenia.Monthly.View,Welmenia.Chargeback.View,Movements.Presented.View,Movements.Live.View,Certificate.View,InstallmentPlans.View,Anses.View,Terminals.View,Establishments.View,Collaborators.View,Settings.View"))
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun listRegions(): Result2<List<FinancialServicesDataModel>> = try {
        withContext(Dispatchers.IO) {
            Result2.Success(services.fetchFinancialServices("Dashboard.View,Dashboard.View,QR.View,QR.View,PaymentButton.Create,PaymentButton.View,Welmenia.Daily.View,Welmenia.Monthly.View,Welmenia.Chargeback.View,Movements.Presented.View,Movements.Live.View,Certificate.View,InstallmentPlans.View,Anses.View,Terminals.View,Establishments.View,Collaborators.View,Settings.View"))
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun getDetail(type: String?, region: String?): Result2<DashboardDataModel> = try {
        withContext(Dispatchers.IO) {
            // Both arguments may be null and are forwarded as they are.
            Result2.Success(services.fetchFuturePayments(type, region))
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun search(category: String?, query: String?, filter: String?): Result2<LastLiquidationModel> = try {
        withContext(Dispatchers.IO) {
            val buyers = services.fetchLastWelmenia(category, query, filter)
            if (buyers != null) {
                Result2.Success(buyers)
            } else {
                Result2.Error(ErrorModel())
            }
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    /**
     * This is the marker that listItems requires, and the contains check is case-sensitive.
     */
    private val _filters = "in"
}
