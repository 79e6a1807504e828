/*
 * Shows projection rows in a nested RecyclerView. Item lists are diffed off the main thread by
 * `projectionsDiffer`, which then dispatches change events to this adapter. Each row's view type
 * is its `layout` resource, but every holder is inflated from the dashboard-data layout. Binding
 * fills a row only when its item is an `ItemProjectionDashboardData`, and it hides the amount text
 * when `amountMasked` is set.
 */
package app.dashboard.projection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.extensions.removeTextBeforeDollar
import app.dashboard.projection.ItemProjection.ItemProjectionDashboardData
import app.dashboard.projection.ItemProjection.ItemProjectionData
import app.dashboard.projection.ItemProjection.ItemProjectionHolidayData
import app.dashboard.projection.ItemProjection.ItemProjectionMonthData
import com.dorvelor.mobile.comercios.R
import databinding.ProjectionItemBinding
import format.currency.formatCurrency
import navigation.NavigationUtils

class ProjectionAdapter(
    private val action: (actionKey: Int, data: Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only during binding, so changing it takes effect after the affected rows are rebound.
     */
    var amountMasked = false

    /**
     * Internal so that `ProjectionCardAdapter` can submit lists. Always read `currentList` from
     * it, because a submitted list only becomes current after the diff finishes.
     */
    internal val projectionsDiffer: AsyncListDiffer<ItemProjection> = AsyncListDiffer(this, ProjectionDiffCallback())

    class ProjectionDiffCallback : DiffUtil.ItemCallback<ItemProjection>() {

        // A typed item matches only a new item of the same type with the same key.
        // ItemProjectionDashboardData falls into else, so any two count as the same item and only
        // areContentsTheSame decides a rebind.
        override fun areItemsTheSame(oldItem: ItemProjection, newItem: ItemProjection): Boolean =
            when (oldItem) {
                is ItemProjectionData -> newItem is ItemProjectionData && oldItem.date == newItem.date
                is ItemProjectionHolidayData -> newItem is ItemProjectionHolidayData && oldItem.date == newItem.date
                is ItemProjectionMonthData -> newItem is ItemProjectionMonthData && oldItem.month == newItem.month
                else -> true
            }

        // Uses data-class equality on every field. For example, `("03/05", 10.0)` against
        // `("03/05", 12.5)` is unequal, so that row is rebound.
        override fun areContentsTheSame(oldItem: ItemProjection, newItem: ItemProjection): Boolean =
            oldItem == newItem
    }

    override fun getItemCount(): Int = projectionsDiffer.currentList.size

    /**
     * Returns a layout resource id used as the view type, so different subtypes get separate
     * recycling pools.
     */
    override fun getItemViewType(position: Int) = projectionsDiffer.currentList[position].layout

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            when (this) {
                is ProjectionDataViewHolder -> projectionsDiffer.currentList[position].let { item ->
                    (item as? ItemProjectionDashboardData)?.let { projection ->
                        binding.apply {
                            // A null amount sets the text to null, which a TextView shows as
                            // empty.
                            tvProjectionAmount.text = projection.amount?.formatCurrency()
                            tvProjectionDate.text = projection.date
                        }
                        // Runs after the amount text is written, so it acts on the freshly
                        // formatted value.
                        if (amountMasked) {
                            binding.tvProjectionAmount.removeTextBeforeDollar()
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores `viewType` and always inflates the dashboard-data layout, whichever subtype the row
     * holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ProjectionDataViewHolder(
        NavigationUtils.inflate(
            parent = parent,
            layoutId = R.layout.item_projection_dashboard_data
        )
    )

    inner class ProjectionDataViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding: ProjectionItemBinding = ProjectionItemBinding.bind(itemView)
    }
}
