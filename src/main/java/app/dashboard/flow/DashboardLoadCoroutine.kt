/*
 * Starts the dashboard load inside the caller's coroutine scope and publishes results through the
 * view model's live data. The biometric setting is read first and awaited, so its flag is in the
 * dashboard state before any other work starts. Next, five child coroutines run side by side: the
 * dashboard info and projection cards, financial services, summary, movements and ads. Without
 * waiting for them, the admin users are loaded and the session live data gets the success state,
 * so results from the children can land after it.
 */
package app.dashboard.flow

import app.analytics.events.DashboardEvents
import app.dashboard.models.DateInterval
import app.domain.result.ApiError
import app.domain.result.getSuccessValueOr
import app.dashboard.projection.ItemProjection
import app.rolemenu.MenuConfig
import balance.state.DashboardUiState
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.home.di.dashboard.DashboardViewModel
import com.melvalor.home.domain.entity.dashboard.DashboardInfoData
import com.dorvelor.mobile.comercios.R
import app.ui2.DateUtils2
import com.melvalor.home.di.dashboard.toProjectionItem
import com.melvalor.home.di.dashboard.toSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.base.ServiceResult

class DashboardLoadCoroutine(
    private val viewModel: DashboardViewModel,
    private val session: MenuConfig,
    private val establishmentIds: List<String>,
    private val establishmentId: String
) {

    suspend fun CoroutineScope.load() {

        // Awaited just below; the ads launch awaits it again, which returns the stored result
        // without a second repository call.
        val deferredBiometric = async {
            viewModel.dashboardRepository.isBiometricEnabled()
        }

        // The safe call means the dashboard state stays null if nothing was stored yet.
        viewModel.mutableDashboardLiveData.value = viewModel.mutableDashboardLiveData
            .value?.copy(isObfuscated = deferredBiometric.await())

        launch {
            val establishmentQuery = EstablishmentQuery.getQuery(establishmentIds)
            // Any failed result turns into null here, which sends control to the error branch.
            val dashboardInfo = viewModel.dashboardRepository
                .fetchDashboardInfo(establishmentQuery.orEmpty())
                .getSuccessValueOr<DashboardInfoData?>(null)

            // When the fetch fails, the error state set here replaces whatever the session live
            // data holds at that moment, including the success state set at the end of load.
            if (dashboardInfo != null) {
                viewModel.loadShortcuts(dashboardInfo)

                val projections = dashboardInfo.projection
                if (projections.isNotEmpty()) {
                    viewModel.mutableDashboardLiveData.value =
                        viewModel.mutableDashboardLiveData.value?.run {
                            // zipWithNext yields one item per element after the first, so [a, b,
                            // c, d] gives items for b, c and d; inserting a at index 0 below
                            // restores the full ordered list.
                            val projectionData = projections
                                .zipWithNext { previous, current ->
                                    // Both branches build the same item
                                    if (DateUtils2.formatDate(previous.date, "MMM") ==
                                        DateUtils2.formatDate(current.date, "MMM")
                                    ) {
                                        current.toProjectionItem()
                                    } else {
                                        current.toProjectionItem()
                                    }
                                }
                                .toMutableList()
                            // first() is safe only because of the isNotEmpty check above.
                            projectionData.add(0, projections.first().toProjectionItem())
                            // Holidays are dropped before take(3), so if a is a holiday the card
                            // shows b, c and d.
                            val card = projectionData
                                .filter { it.status != "HOLIDAY" }
                                .map {
                                    ItemProjection.ItemProjectionDashboardData(
                                        date = it.dateFormat,
                                        amount = it.amount
                                    )
                                }.take(3)
                            copy(
                                projectionCardSection = card.toSection { it.isEmpty() },
                                projectionDetailsSection = projections.map { it.toProjectionItem() })
                        }
                }

                // The view event is logged only when the dashboard info loaded.
                viewModel.logGoogleAnalytics(DashboardEvents.dashboardView.build(), null)
            } else {
                viewModel.mutableSessionLiveData.value =
                    ServiceResult.Error(ApiError())
            }

        }

        launch {
            viewModel.loadFinancialServices()
        }

        launch {
            viewModel.loadSummary()
        }

        launch {
            // A null query becomes an empty string, as in the other launches.
            val establishmentQuery = EstablishmentQuery.getQuery(establishmentIds)
            viewModel.loadMovements(
                establishmentQuery.orEmpty(),
                viewModel.isZenroVioAvailable
            )
        }

        launch {
            viewModel.loadAds(
                establishmentId,
                EstablishmentQuery.getQuery(establishmentIds).orEmpty(),
                DateInterval.DAILY,
                deferredBiometric.await()
            )
        }

        // Runs right after the launches, without waiting for any of them to finish.
        viewModel.onAdminUsersLoaded(true, session)

        viewModel.mutableSessionLiveData.value =
            DashboardUiState.DashboardSuccessfulAdmin(
                isFabMoreEnable = viewModel.featureFlags.getOrDefault("tabGeneratePayment", true),
                isFabMoreShow = session.isBottomNavVisible(),
                pribeNor = mutableListOf<PaymentAction>().apply {
                    add(
                        PaymentAction(
                            icon = R.drawable.ic_pay_button,
                            title = R.string.text_shortcut_button_pay
                        )
                    )
                    // The QR action is added after the pay action, so pay always comes first in
                    // the list.
                    if (viewModel.isZenroVioAvailable) {
                        add(
                            PaymentAction(
                                icon = R.drawable.ic_qr,
                                title = R.string.text_shortcut_button_qr
                            )
                        )
                    }
                },
                cuit = viewModel.authenticationRepository.getAccessToken().orEmpty(),
                isObfuscated = viewModel.dashboardRepository.isBiometricEnabled()
            )
    }
}
