/*
 * Shows a liquidation's breakdown from the dashboardData passed in the navigation arguments. The
 * load is started only after the event observer is registered, so the first result is not missed.
 * A SetItemsDashboardLiquidation state fills the net amount header and rebuilds the rows as text
 * views; an error starts the same load again.
 */
package com.melvalor.home.di.dashboard.dashboardliquidationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.DashboardLiquidationDetailsBinding
import app.details.adapter.DetailItem
import app.details.adapter.DetailsAdapter
import balance.state.LiquidationUiState
import com.dorvelor.mobile.comercios.R
import dashboard.liquidation2.DashboardLiquidationDetailsFragmentArgs
import dashboard.liquidation2.LiquidationDetailsViewModel
import format.currency.formatCurrency
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ServiceResult

/**
 * The last liquidation's details, opened from the dashboard's last-liquidation card: the net amount
 * on top, then gross amount, adjustments, service costs, fees, chargebacks, refunds, rejections
 * and the net amount again as the total.
 */
class DashboardLiquidationDetailsFragment : Fragment() {

    /**
     * Scoped to this fragment, so each visit to the screen creates a view model and loads again.
     */
    val viewModel by viewModel<LiquidationDetailsViewModel>()
    val navArgs by navArgs<DashboardLiquidationDetailsFragmentArgs>()

    /** The layout's views (net amount header, rows container), bound from the created view. */
    val binding: DashboardLiquidationDetailsBinding get() = DashboardLiquidationDetailsBinding.bind(requireView())

    /** The detail rows' adapter, for observers that show the rows as a list. */
    val liquidationAdapter = DetailsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_liquidation_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are one-shot; a state already consumed is not delivered again when the view is
        // recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val state = event.getContent()) {
                // An error loads the details again from the same navigation data.
                is ServiceResult.Error -> viewModel.loadLiquidationDetails(navArgs.dashboardData)
                is LiquidationUiState.SetItemsDashboardLiquidation -> {
                    // The header shows the state's net amount; the same value appears again as the
                    // last row when the list includes it.
                    view.findViewById<TextView>(R.id.net_amount).text = state.netPayment.formatCurrency()
                    view.findViewById<LinearLayout>(R.id.rv_items).run {
                        // Cleared first, so a repeated state replaces the rows instead of
                        // appending to them.
                        removeAllViews()
                        // Only ItemDetailsData rows are shown; any other kind of DetailItem in the
                        // list is skipped.
                        state.itemsList.filterIsInstance<DetailItem.ItemDetailsData>().forEach { item ->
                            addView(TextView(context).apply {
                                // The label is a string resource; a null value is shown as a
                                // formatted 0.0.
                                text = getString(R.string.home_liquidation_details_row, getString(item.key), (item.value ?: 0.0).formatCurrency())
                                // Each row takes its own text style, so a total row can be styled
                                // apart from the others.
                                setTextAppearance(item.valueTextAppearance)
                            })
                        }
                    }
                }
                else -> {}
            }
        }
        // Called after observe, so the state the load produces reaches the observer above.
        viewModel.loadLiquidationDetails(navArgs.dashboardData)
    }
}
