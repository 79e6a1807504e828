/*
 * Fills the liquidation details screen using only a DashboardData snapshot. It logs a screen-view
 * analytics event through the view model, then pushes one LiquidationUiState, wrapped in a
 * LiveDataEvent, into the view model's mutableEvents. That state holds the net payment as its
 * headline plus eight labelled rows. LiquidationDetailsViewModel creates one instance per load and
 * runs it inside viewModelScope.
 */
package dashboard.liquidation2

import app.analytics.events.DashboardEvents
import app.details.adapter.DetailItem
import balance.state.LiquidationUiState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.dorvelor.mobile.comercios.R

// Logs the liquidation event and publishes the detail rows built from the dashboard data
class LiquidationDetailsLambda(private val viewModel: LiquidationDetailsViewModel, private val dashboardData: DashboardData) {
    /**
     * Being a suspend operator, it is called as lambda() or invoke(), and only from a coroutine;
     * the view model supplies that coroutine through viewModelScope.launch.
     */
    suspend operator fun invoke() {
        // Analytics is logged first, so the view event is recorded even if building or publishing
        // the rows afterwards throws.
        viewModel.logGoogleAnalytics(DashboardEvents.ultimaLiquidacionView.build(), null)
        // setValue delivers synchronously and must run on the main thread, which viewModelScope's
        // default Main dispatcher provides. The rows keep this order: gross, adjustment, services
        // cost, fee, chargeback, refund, rejected, and finally net. Net therefore appears twice,
        // once as the headline and once as the last row, which gets bold preset-7 text and the
        // strong neutral colour.
        viewModel.mutableEvents.setValue(
            LiveDataEvent(
                LiquidationUiState.SetItemsDashboardLiquidation(
                    dashboardData.netPayment,
                    listOf<DetailItem>(
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_gross_amount,
                            value = dashboardData.grossPayment
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_adjustment,
                            value = dashboardData.adjustmentAmount
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_services_cost,
                            value = dashboardData.serviceCost
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_fee,
                            value = dashboardData.taxes
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_charge_back,
                            value = dashboardData.chargebackAmount
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_refund,
                            value = dashboardData.returnAmount
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_rejected,
                            value = dashboardData.rejectionAmount
                        ),
                        DetailItem.ItemDetailsData(
                            key = R.string.home_liquidation_details_net_amount,
                            value = dashboardData.netPayment,
                            valueTextAppearanceDescription = R.style.TextAppearance_text_preset_7_bold,
                            valueTextAppearance = R.style.TextAppearance_text_preset_7_bold,
                            valueTextColor = R.color.color_neutral_text_strong
                        )
                    )
                )
            )
        )
    }
}
