/*
 * Implements DashboardService over a remote CatalogApi and local AppPreferences. Each suspend
 * method awaits one CatalogApi call and branches on Result2. On Success it casts the payload to
 * the expected model and maps it into domain objects, filling in defaults for missing fields. On
 * Error it converts errorModel into ApiResult.Failure. The non-suspend methods only read or write
 * single preference values, and the class holds no mutable state of its own. hasPendingUpdate
 * reads the same projection flag that clearCache sets, so calling clearCache changes what
 * hasPendingUpdate reports.
 */
package app.balance.repository

import app.access.CatalogApi
import app.api.dashboard.DashboardService
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.ui2.orDefault
import w8.orDefaultString
import app.core.result.Result2
import app.dashboard.CarouselDashboardDataModel
import app.dashboard.DashboardDataModel
import app.dashboard.FinancialServicesDataModel
import app.dashboard.LastLiquidationModel
import app.dashboard.LastMovementsModelItem
import app.dashboard.models.CarouselDashboardData
import app.dashboard.models.DateInterval
import app.dashboard.models.FinancialServicesData
import app.dashboard.models.LastLiquidationData
import app.dashboard.models.LastLiquidationDataItem
import app.dashboard.models.LastMovementsData
import app.dashboard2.DateFormatter.formatTimestamp
import app.dashboard2.toDashboardData
import app.preferences.AppPreferences
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.melvalor.home.domain.entity.dashboard.DashboardInfoData
import com.melvalor.home.domain.entity.movements.MovementStatus
import java.time.Instant

class DashboardRepository(
    private val dashboardServices: CatalogApi,
    private val preferences: AppPreferences,
) : DashboardService {

    // Maximum number of movements returned by getMovements
    private val retryLimit = 3

    override suspend fun getDashboardInfo(
        cuit: String,
        sellerCode: String
    ): ApiResult<DashboardInfoData> {
        return when (val result = dashboardServices.getDetail(cuit, sellerCode)) {
            is Result2.Success -> {
                val dashboardDataModel = result.value as DashboardDataModel
                // The next payment's epoch-millisecond timestamp is the cutoff for the projection.
                // Without a next payment date, the current time is used, so only projections from
                // now on remain.
                val nextPaymentTimestampMilliseconds = dashboardDataModel.nextPayment?.date?.toLong()
                    ?: Instant.now().toEpochMilli()
                // A missing last or next payment becomes an empty DashboardData rather than null,
                // so a successful response carries both fields.
                val dashboardData = dashboardDataModel.lastPayment?.toDashboardData()
                    ?: DashboardData()
                val nextPaymentData = dashboardDataModel.nextPayment?.toDashboardData()
                    ?: DashboardData()
                // Keeps projection entries dated at or after the cutoff. A missing or non-numeric
                // date counts as 0 and is dropped. Example: with cutoff 5000, dates 5000 and 6000
                // are kept, while 4000 and null are dropped. A null projection list yields an
                // empty list.
                val projection =
                    dashboardDataModel.projection
                        ?.asSequence()
                        ?.filter { (it.date?.toLongOrNull() ?: 0L) >= nextPaymentTimestampMilliseconds }
                        ?.filterNotNull()
                        ?.map { it.toDashboardData() }
                        ?.toList()
                        .orEmpty()
                val response =
                    DashboardInfoData(
                        lastPayment = dashboardData,
                        nextPayment = nextPaymentData,
                        projection = projection
                    )
                ApiResult.Success(response)
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }
    }

    /**
     * Reads the same preference flag that clearCache sets.
     */
    override fun hasPendingUpdate() = preferences.isProjectionFeatureShown()

    override suspend fun getSummaries(): ApiResult<List<FinancialServicesData>> =
        when (val result = dashboardServices.listRegions()) {
            is Result2.Success -> {
                // A payload that is not a list yields an empty list rather than a failure. Null
                // text fields become empty strings, and a null link flag becomes false.
                val movements =
                    (result.value as? List<FinancialServicesDataModel>)?.map { a ->
                        FinancialServicesData(
                            icon = a.icon.orDefaultString { "" },
                            title = a.title.orDefaultString { "" },
                            description = a.description.orDefaultString { "" },
                            ctaName = a.ctaName.orDefaultString { "" },
                            nextAction = a.nextAction.orDefaultString { "" },
                            isExternalLink = a.isExternalLink.orDefault { false }
                        )
                    }.orEmpty()

                ApiResult.Success(movements)
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }

    override suspend fun getShortcutItems(): ApiResult<List<CarouselDashboardData>> =
        when (val result = dashboardServices.listTypes()) {
            is Result2.Success -> {
                // Same mapping scheme as getSummaries: a missing priority becomes -1, a missing
                // local-reference flag becomes false, and missing text becomes an empty string.
                val movements =
                    (result.value as? List<CarouselDashboardDataModel>)?.map { a ->
                        CarouselDashboardData(
                            priority = a.priority.orDefault { -1 },
                            hasLocalReference = a.isLocalReference.orDefault { false },
                            urlImage = a.urlImage.orDefaultString { "" },
                            alternativeName = a.alternativeName.orDefaultString { "" },
                            hyperText = a.hypertextReference.orDefaultString { "" }
                        )
                    }.orEmpty()

                ApiResult.Success(movements)
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }

    override suspend fun getFilteredSummary(
        cuit: String,
        filterType: DateInterval,
        sellerCode: String
    ): ApiResult<LastLiquidationData> {
        return when (
            val result =
                dashboardServices.search(cuit, filterType.value, sellerCode)
        ) {
            is Result2.Success -> {
                val lastLiquidationModel = result.value as LastLiquidationModel
                // Maps the raw interval string back to the enum by its value. An unknown or null
                // string falls back to DAILY.
                val dateInterval =
                    DateInterval.values().find { it.value == lastLiquidationModel.dateInterval }
                        .orDefault { DateInterval.DAILY }
                // The date pattern is chosen from the raw string, not the resolved enum. "monthly"
                // shows only the month name, and any other value, including one that fell back to
                // DAILY, shows day and month. Null totals become 0.0, and a null list stays null
                // in the result.
                val liquidationData =
                    lastLiquidationModel.lastLiquidationListData?.map { b ->
                        LastLiquidationDataItem(
                            date = formatTimestamp(
                                if (lastLiquidationModel.dateInterval == "monthly") "MMMM" else "dd 'de' MMMM",
                                b.date
                            ),
                            totalGross = b.totalGross.orDefault { 0.0 },
                            totalGrossDebit = b.totalGrossDebit.orDefault { 0.0 }
                        )
                    }
                val lastLiquidationData =
                    LastLiquidationData(
                        dateInterval = dateInterval,
                        lastLiquidationListData = liquidationData
                    )
                ApiResult.Success(lastLiquidationData)
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }
    }

    /**
     * Stores the index for this CUIT in preferences, and getBadgeCount reads the value back for
     * the same CUIT.
     */
    override fun setBadgeCount(index: Int, cuit: String) =
        preferences.saveCuitValue(index, cuit)

    override fun getBadgeCount(cuit: String) = preferences.getCuitValue(cuit)

    override fun setOnline(enabled: Boolean) = preferences.setObfuscateAmounts(enabled)

    override fun isOnline() = preferences.isObfuscateAmounts()

    /**
     * Sets the projection flag that hasPendingUpdate reports.
     */
    override fun clearCache() = preferences.markProjectionFeatureShown()

    override suspend fun getAuthToken(): ApiResult<String> =
        when (val result = dashboardServices.listCategories()) {
            is Result2.Success -> {
                // Joins the string forms of the list elements with commas, so a two-element list
                // [a, b] becomes "a,b". An empty list or a non-list payload gives an empty string.
                ApiResult.Success((result.value as? List<*>)?.joinToString(separator = ",") ?: "")
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }

    /**
     * closeMovementsLoadEnd only marks the dashboard feature as shown in preferences.
     */
    override fun closeMovementsLoadEnd() = preferences.markDashboardFeatureShown()

    override suspend fun getMovements(
        search: String,
        refresh: Boolean
    ): ApiResult<List<LastMovementsData>> =
        when (
            val result =
                dashboardServices.listItems(
                    // Nothing chosen in the main filter: every establishment of the CUIT.
                    search.ifEmpty { null },
                    refresh
                )
        ) {
            is Result2.Success -> {
                // Only the first retryLimit items, which is 3, are mapped, in the order listItems
                // returns them. A non-list payload gives an empty list. A status that matches no
                // MovementStatus becomes NONE, and a missing installment becomes "0". formatDate
                // is built from the raw date, not the 0L default.
                val movements =
                    (result.value as? List<LastMovementsModelItem>)
                        ?.take(retryLimit)
                        ?.map { a ->
                            LastMovementsData(
                                amount = a.amount.orDefault { 0.0 },
                                channel = a.channel.orDefaultString { "" },
                                date = a.date.orDefault { 0L },
                                installment = a.installment.orDefaultString { "0" },
                                paymentMethod = if (a.paymentMethod.isNullOrEmpty() &&
                                    a.channel == "QR"
                                ) {
                                    "IMMEDIATE"
                                } else {
                                    // Reached when a payment method is present or the channel is
                                    // not "QR". A null or empty method on a QR channel was already
                                    // replaced by "IMMEDIATE".
                                    a.paymentMethod.orDefaultString { "" }
                                },
                                status =
                                    MovementStatus.values().find { b ->
                                        b.status == a.status
                                    }.orDefault { MovementStatus.NONE },
                                formatDate = formatTimestamp("dd/MM/yy", a.date)
                            )
                        }.orEmpty()

                // A successful call whose payload maps to nothing still returns Success with an
                // empty list, so callers must treat an empty result as no movements rather than an
                // error.
                ApiResult.Success(movements)
            }

            is Result2.Error -> ApiResult.Failure(result.errorModel.toApiError())
        }
}
