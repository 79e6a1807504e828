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
     * Analytics are logged before the rows are published, so the event is recorded even if no
     * observer is active.
     */
    suspend operator fun invoke() {
        viewModel.logGoogleAnalytics(DashboardEvents.LiquidationEvent.getGoogleAnalyticsEvent(), null)
        // Publishes one state holding the net payment as the headline and eight label/value rows
        // in a fixed display order: gross, adjustment, service cost, fee, chargeback, refund,
        // rejected, net. Values are passed through as they are, without any sum or check between
        // them. Only the last row, the net amount, gets the bold preset and the strong text
        // colour, so it stands out as the total; reordering the list moves that emphasis.
        viewModel.mutableEvents.j(
            LiveDataEvent(
                LiquidationUiState.SetItemsDashboardLiquidation(
                    dashboardData.netPayment,
                    listOf<DetailItem.KeyValueDetailsItem>(
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_gross_amount,
                            valueKey = dashboardData.grossPayment
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_adjustment,
                            valueKey = dashboardData.adjustmentAmount
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_services_cost,
                            valueKey = dashboardData.serviceCost
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_fee,
                            valueKey = dashboardData.taxes
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_charge_back,
                            valueKey = dashboardData.chargebackAmount
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_refund,
                            valueKey = dashboardData.returnAmount
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_rejected,
                            valueKey = dashboardData.rejectionAmount
                        ),
                        DetailItem.KeyValueDetailsItem(
                            labelKey = R.string.home_liquidation_details_net_amount,
                            valueKey = dashboardData.netPayment,
                            labelStyleKey = R.style.TextAppearance_text_preset_7_bold,
                            valueStyleKey = R.style.TextAppearance_text_preset_7_bold,
                            valueColorKey = R.color.color_neutral_text_strong
                        )
                    )
                )
            )
        )
    }
}
