/*
 * Shows projection rows (payment days, holidays and month headers) in a RecyclerView. Lists enter
 * through submitList or setData into an AsyncListDiffer, which diffs them against the current list
 * off the main thread and then notifies this adapter. Every count, type and bind lookup reads the
 * differ's current list. Each item's viewType() is a layout resource id, which selects both the
 * layout to inflate and the view holder class.
 */
package projection.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.dorvelor.mobile.comercios.R
import databinding.ItemProjectionDataBinding
import databinding.ItemProjectionHolidayBinding
import format.currency.formatCurrency
import projection.model.ProjectionItem
import projections.ProjectionsListType
import utils.inflate
import databinding.ItemProjectionMonthBinding

class ProjectionsAdapter(
    private val action: (Int, Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built with this adapter so the inserts, moves and changes it computes are dispatched
     * straight to it; ProjectionDiffCallback decides which items are the same row.
     */
    private val differ = AsyncListDiffer(this, ProjectionDiffCallback())
    var items: List<DashboardData> = emptyList()

    /** Shows [list] (month headers, payment days and holidays, in order). */
    fun submitList(list: List<ProjectionItem>) = differ.submitList(list)

    /** An adapter without row actions, for a list shown as [listType]. */
    constructor(listType: ProjectionsListType) : this({ _, _ -> })

    /** Shows [projections] followed by [extraItems]. */
    fun setData(projections: List<ProjectionItem>, extraItems: List<ProjectionItem>) = submitList(projections + extraItems)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The value is a layout id, for example R.layout.item_projection_month, which
     * onCreateViewHolder then receives as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return differ.currentList[position].viewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProjectionDataViewHolder) {
            // If the item at this position is not the subclass this holder expects, binding stops
            // here and the row keeps the text it showed before.
            val data = differ.currentList[position] as? ProjectionItem.ProjectionDataItem ?: return
            holder.binding.tvProjectionDate.text = data.title
            // A null amount sets null text, so the amount shows empty.
            holder.binding.tvProjectionAmount.text = data.amount?.formatCurrency()
        } else if (holder is ProjectionHolidayViewHolder) {
            val data = differ.currentList[position] as? ProjectionItem.ProjectionHolidayItem ?: return
            holder.binding.tvProjectionDate.text = data.title
        } else if (holder is ProjectionMonthViewHolder) {
            val data = differ.currentList[position] as? ProjectionItem.ProjectionMonthItem ?: return
            holder.binding.tvProjectionMonth.text = data.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the data and month layouts, including an unexpected one, falls
        // back to the holiday layout and holder.
        return when(viewType){
            R.layout.item_projection_data -> ProjectionDataViewHolder(parent.inflate(viewType))
            R.layout.item_projection_month -> ProjectionMonthViewHolder(parent.inflate(viewType))
            else -> ProjectionHolidayViewHolder(parent.inflate(R.layout.item_projection_holiday))
        }
    }

    /**
     * Each holder binds its layout once at creation and reuses that binding on every later bind.
     */
    inner class ProjectionHolidayViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding = ItemProjectionHolidayBinding.bind(view)
    }

    inner class ProjectionDataViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding = ItemProjectionDataBinding.bind(view)
    }

    inner class ProjectionMonthViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding = ItemProjectionMonthBinding.bind(view)
    }

    /**
     * Two items count as the same row when they are the same subclass with equal titles, for
     * example two month headers with the same title. A matching row whose contents differ is
     * rebound in place rather than removed and inserted.
     */
    class ProjectionDiffCallback : DiffUtil.ItemCallback<ProjectionItem>() {
        override fun areItemsTheSame(oldItem: ProjectionItem, newItem: ProjectionItem): Boolean {
            return when (oldItem) {
                is ProjectionItem.ProjectionDataItem -> {
                    newItem is ProjectionItem.ProjectionDataItem && oldItem.title == newItem.title
                }

                is ProjectionItem.ProjectionHolidayItem -> {
                    newItem is ProjectionItem.ProjectionHolidayItem && oldItem.title == newItem.title
                }

                is ProjectionItem.ProjectionMonthItem -> {
                    newItem is ProjectionItem.ProjectionMonthItem && oldItem.title == newItem.title
                }

                else -> {
                    true
                }
            }
        }

        override fun areContentsTheSame(oldItem: ProjectionItem, newItem: ProjectionItem): Boolean {
            // Contents are compared with equals, so a change in any compared field makes that row
            // rebind.
            return oldItem == newItem
        }
    }
}
