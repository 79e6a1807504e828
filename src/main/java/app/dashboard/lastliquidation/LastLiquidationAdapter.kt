/*
 * Shows the last-liquidation dashboard card in a RecyclerView as zero or one row, picking the
 * row's layout from the current section state. Assigning adapterState goes through
 * AdapterStateProperty, which copies a SuccessSection's data into lastLiquidation and then
 * refreshes the whole list. onBindViewHolder then fills the chart row from that data, or attaches
 * click handlers to the empty and error rows. Every click or chip change is reported through the
 * single onItemAction callback.
 */
package app.dashboard.lastliquidation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.CallbackDispatcher
import app.chart.render.MaskedValueFormatter
import app.chart.render.MaskedYAxisRenderer
import app.chart.render.RoundedBarRenderer
import app.dashboard.models.DateInterval
import app.dashboard.models.LastLiquidationData
import app.dashboard.models.LastLiquidationDataItem
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.setVisibleOrInvisible
import app.ui2.showView
import app.utils.inflateLayout
import app.utils.isEmptyItem
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.extensions.removeTextBeforeDollar
import com.dorvelor.mobile.comercios.R
import dashboard.section.HiddenSection
import dashboard.section.PlaceholderSection
import dashboard.section.Section
import dashboard.section.SuccessSection
import dashboard.section.VariableSection
import dashboard.section.ZeroSection
import databinding.ItemEmptyViewDashboardBinding
import databinding.ItemLastLiquidationDashboardBinding
import format.currency.formatAbbreviated
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.binding.ItemErrorViewDashboardBinding

/**
 * onItemAction is shared by every row type, so the receiver tells actions apart by whatever value
 * each wrapper passes along with them.
 */
class LastLiquidationAdapter(
    private val onItemAction: (Int, Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only during binding, so changing it has no effect until the next rebind, such as the
     * one that follows an adapterState assignment.
     */
    var animateCharts = false
    /**
     * Normally filled by AdapterStateProperty. Assigning it directly does not notify the adapter,
     * and while it is null the chart row binds nothing.
     */
    var lastLiquidation: LastLiquidationData? = null
    /**
     * The initial PlaceholderSection is not passed to afterChange, so the list has zero items
     * until a state is assigned.
     */
    var adapterState: Section by AdapterStateProperty(PlaceholderSection, this)

    /**
     * PlaceholderSection and HiddenSection show no row. Every other section shows exactly one.
     */
    override fun getItemCount(): Int {
        return when (adapterState) {
            PlaceholderSection -> 0
            ZeroSection -> 1
            VariableSection -> 1
            HiddenSection -> 0
            else -> 1
        }
    }

    /**
     * The view type is the section's order value, and onCreateViewHolder maps it to a layout.
     */
    override fun getItemViewType(position: Int): Int = adapterState.order

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            // Order 0 uses the empty layout and order 1 the error layout. Any other value uses the
            // chart layout.
            0 -> EmptyViewHolder(parent.inflateLayout(R.layout.item_last_liquidation_empty_dashboard))
            1 -> ErrorViewHolder(parent.inflateLayout(R.layout.item_last_liquidation_error_dashboard))
            else -> LastLiquidationViewHolder(parent.inflateLayout(R.layout.item_last_liquidation_dashboard))
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is LastLiquidationViewHolder) {
            // The chart row stays unbound, keeping whatever a recycled holder showed before, until
            // lastLiquidation is non-null.
            lastLiquidation?.let { data ->
                val animate = animateCharts
                val onAction = onItemAction
                val selectedToDeselect =
                    if (data.dateInterval == DateInterval.DAILY) {
                        // The chip is checked from the data's interval before checkedChipId is
                        // read below, so the branch taken follows dateInterval. For example, DAILY
                        // gives dailySelection and so the daily branch.
                        R.id.dailySelection
                    } else {
                        R.id.monthlySelection
                    }
                holder.binding.toggleButton.check(selectedToDeselect)

                when (holder.binding.toggleButton.checkedChipId) {
                    R.id.dailySelection -> {
                        // Only the first list item is shown. A null or empty list gives null,
                        // which leaves the chart invisible and skips bindLiquidationData.
                        val liquidationItemData = data.lastLiquidationListData?.firstOrNull()
                        // Passing true shows the disclaimer icon in the daily empty state. The
                        // monthly branch passes false, which hides the icon with GONE.
                        holder.setEmptyState(
                            liquidationItemData,
                            true,
                            R.string.home_last_liquidation_empty_title,
                            R.string.home_last_liquidation_empty_description,
                        )
                        val isEmptyLiquidation = isEmptyItem(liquidationItemData)
                        // INVISIBLE rather than GONE, so the chart area keeps its space while the
                        // empty message is shown.
                        holder.binding.dataCharts.setVisibleOrInvisible(!isEmptyLiquidation)
                        liquidationItemData?.let { holder.bindLiquidationData(it, it.date, animate) }
                    }
                    else -> {
                        val liquidationItemData = data.lastLiquidationListData?.firstOrNull()
                        holder.setEmptyState(
                            liquidationItemData,
                            false,
                            R.string.home_last_liquidation_monthly_empty_title,
                            R.string.home_last_liquidation_monthly_empty_description,
                        )
                        val isEmptyLiquidation = isEmptyItem(liquidationItemData)
                        holder.binding.dataCharts.setVisibleOrInvisible(!isEmptyLiquidation)
                        liquidationItemData?.let { holder.bindLiquidationData(it, it.date, animate) }
                    }
                }

                // Attached on every bind, replacing the listener from the previous bind of this
                // holder. onAction is passed to CallbackDispatcher together with 28.
                holder.binding.toggleButton.setOnCheckedStateChangeListener(
                    CallbackDispatcher(onAction, 28),
                )

                holder.binding.goToNextScreen.setDebouncedClickListener(
                    LastLiquidationNextScreenAction(
                        onAction,
                    ),
                )
            }
        } else if (holder is ErrorViewHolder) {
            holder.binding.goToNextScreen.setDebouncedClickListener(
                ErrorNextScreenAction(onItemAction),
            )
        } else if (holder is EmptyViewHolder) {
            holder.binding.goToNextScreen.setDebouncedClickListener(
                EmptyNextScreenAction(onItemAction),
            )
        }
    }

    /**
     * Nested rather than inner, so it cannot read the adapter's fields. The animate flag and the
     * data therefore arrive as parameters.
     */
    class LastLiquidationViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemLastLiquidationDashboardBinding.bind(itemView)
        val context = itemView.context

        /**
         * Fills both amount labels and builds a three-slot horizontal bar chart with debit in slot
         * 0, gross in slot 1 and an empty slot 2.
         */
        fun bindLiquidationData(
            data: LastLiquidationDataItem,
            date: String,
            animate: Boolean,
        ) {
            binding.itemCardLiquidation.showView()
            binding.graphLastLiquidation.tvLastLiquidationDate.text = date
            binding.graphLastLiquidation.tvPercentageDebit.text = context.getString(R.string.home_last_liquidation_debit)
            binding.graphLastLiquidation.tvAmountDebit.text = data.totalGrossDebit.formatAbbreviated()
            binding.graphLastLiquidation.tvPercentageCredit.text = context.getString(R.string.home_last_liquidation_credit)
            binding.graphLastLiquidation.tvAmountCredit.text = data.totalGross.formatAbbreviated()
            // first is the debit total and second the gross total. Both feed the renderer's color
            // map and the bar entries, so they must stay in this order.
            val arrayY = data.totalGrossDebit to data.totalGross
            val entries = ArrayList<BarEntry>()

            binding.root.findViewById<HorizontalBarChart>(R.id.lastLiquidationChart).apply {
                description =
                    Description().apply {
                        text = ""
                    }
                legend.isEnabled = false
                setPinchZoom(false)
                setDrawValueAboveBar(false)
                with(xAxis) {
                    setDrawGridLines(false)
                    setDrawAxisLine(false)
                    isEnabled = false
                }
                // Only the right axis is drawn, with three labels run through
                // MaskedValueFormatter. The left and x axes are disabled.
                with(axisLeft) {
                    setDrawGridLines(false)
                    setDrawAxisLine(true)
                    isEnabled = false
                }
                with(axisRight) {
                    isEnabled = true
                    labelCount = 3
                    valueFormatter = MaskedValueFormatter()
                }
                // Started before the data is attached. The 1500 ms animation applies once data is
                // present and the chart is invalidated.
                animateY(1500)
                setDrawBarShadow(false)
                // The renderer is given each bar color mapped to its value. For example, a debit
                // of 300 and gross of 1200 give blue_5 → 300f and blue_3 → 1200f.
                renderer =
                    RoundedBarRenderer(
                        chart = this,
                        chartAnimator = animator,
                        chartViewPortHandler = viewPortHandler,
                        mapOf(
                            ContextCompat.getColor(context, R.color.color_blue_5) to arrayY.first.toFloat(),
                            ContextCompat.getColor(context, R.color.color_blue_3) to arrayY.second.toFloat(),
                        ),
                    )
                rendererRightYAxis =
                    MaskedYAxisRenderer(
                        chartViewPortHandler = viewPortHandler,
                        yAxis = getAxis(YAxis.AxisDependency.RIGHT),
                        trans = getTransformer(YAxis.AxisDependency.RIGHT),
                        maskColors =
                            listOf(
                                ContextCompat.getColor(context, R.color.color_red_4),
                                ContextCompat.getColor(context, R.color.color_neutral_text_weak),
                            ),
                        animate = animate,
                    )
                val barColors =
                    listOf(
                        ContextCompat.getColor(context, R.color.color_blue_5),
                        ContextCompat.getColor(context, R.color.color_blue_3),
                    )
                // x positions 0, 1 and 2. BarDataSet cycles the two colors, so the zero-height
                // third bar reuses the first color.
                entries.add(BarEntry(0f, arrayY.first.toFloat()))
                entries.add(BarEntry(1f, arrayY.second.toFloat()))
                entries.add(BarEntry(2f, 0f))
                val dataSet = BarDataSet(entries, "")
                dataSet.apply {
                    colors = barColors
                }
                val barData = BarData(dataSet)
                barData.barWidth = .4f

                // Recomputes each set's min and max before the data is attached, so the axis range
                // reflects the entries just added.
                for (set in barData.dataSets) {
                    set.calcMinMax()
                }

                for (set in barData.dataSets) {
                    set.notifyDataSetChanged()
                }

                // Touch is turned off, so the chart cannot be dragged or highlighted.
                setTouchEnabled(false)
                this.data = barData
                invalidate()
                // The amount texts set at the start of this method are trimmed by
                // removeTextBeforeDollar only when animating.
                if (animate) {
                    binding.graphLastLiquidation.tvAmountDebit.removeTextBeforeDollar()
                    binding.graphLastLiquidation.tvAmountCredit.removeTextBeforeDollar()
                }
            }
        }

        /**
         * isEmptyData controls only the disclaimer icon. Whether the empty view shows depends
         * solely on isEmptyItem(data).
         */
        fun setEmptyState(
            data: LastLiquidationDataItem?,
            isEmptyData: Boolean,
            stringTitle: Int,
            stringDescription: Int,
        ) {
            // INVISIBLE when data is present, matching the chart's INVISIBLE in the opposite case
            // so that one overlays the other in the same space.
            binding.emptyLiquidation.setVisibleOrInvisible(isEmptyItem(data))
            (binding.graphEmptyLastLiquidation.disclaimerIcon as ImageView).setVisibleOrGone(isEmptyData)
            (binding.graphEmptyLastLiquidation.cardView as MaterialTextView).text = context.getString(stringTitle)
            binding.graphEmptyLastLiquidation.warningText.text = context.getString(stringDescription)
        }
    }

    /**
     * Carries only its binding. Its click handler is attached in onBindViewHolder.
     */
    inner class EmptyViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemEmptyViewDashboardBinding.bind(itemView)
    }

    inner class ErrorViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemErrorViewDashboardBinding.bind(itemView)
    }

    /**
     * Runs after every assignment to adapterState, including assigning the same section again.
     */
    private class AdapterStateProperty(
        initialValue: Section,
        private val adapter: LastLiquidationAdapter,
    ) : ObservableProperty<Section>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Section,
            newValue: Section,
        ) {
            // Only a changed section replaces lastLiquidation. The cast requires a
            // SuccessSection's data to be LastLiquidationData. Other sections keep the previous
            // data.
            if (oldValue != newValue) {
                when (newValue) {
                    is SuccessSection -> {
                        adapter.lastLiquidation = newValue.data as LastLiquidationData
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

            // Called even when the value did not change, so reassigning the same state still
            // rebinds every row and picks up a changed animateCharts.
            adapter.notifyDataSetChanged()
        }
    }
}
