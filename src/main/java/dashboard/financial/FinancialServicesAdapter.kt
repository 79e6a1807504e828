/*
 * Shows financial service cards whose contents follow adapterState. Each assignment runs
 * AdapterStateProperty.afterChange, which submits a SuccessSection's data to the AsyncListDiffer,
 * or an empty list for any other state, and then redraws every row. getItemCount and
 * onBindViewHolder both read the differ's current list. Tapping a card passes its keyAction and
 * the item to the action callback given to the constructor.
 */
package dashboard.financial

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import com.dorvelor.mobile.comercios.R
import dashboard.section.AdapterState
import dashboard.section.HiddenSection
import dashboard.section.PlaceholderSection
import dashboard.section.SuccessSection
import dashboard.section.VariableSection
import dashboard.section.ZeroSection
import kotlin.collections.emptyList
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.binding.CardVariantBinding
import ui.utils.inflate

class FinancialServicesAdapter(
    private val action: (action: Int, extras: Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computes list diffs off the main thread and notifies this adapter when each one finishes.
     */
    private val differ = AsyncListDiffer(this, FinancialServicesDiffCallback())
    /**
     * Starts as PlaceholderSection, so nothing shows until a state is assigned.
     */
    var adapterState: AdapterState
            by AdapterStateProperty(
                initialValue = PlaceholderSection,
                adapter = this
            )

    /**
     * The four listed states report zero rows even while the differ's list is still non-empty.
     */
    override fun getItemCount(): Int {
        return when (adapterState) {
            PlaceholderSection,
            HiddenSection,
            VariableSection,
            ZeroSection, -> 0
            else -> differ.currentList.size
        }
    }

    /**
     * All rows share one view type; onCreateViewHolder ignores it and always inflates the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return adapterState.getOrder()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        (holder as FinancialServicesViewHolder).binding.apply {
            val imageView = secondCard as ImageView
            imageView.setImageResource(R.drawable.ic_home_financial_services)
            titleView.text = currentItem.description
            root.setDebouncedClickListener {
                action(
                    currentItem.keyAction,
                    currentItem
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FinancialServicesViewHolder(
            parent.inflate(R.layout.item_financial_services)
        )
    }

    // Submits the success data (or an empty list) to the differ whenever the state changes.
    class AdapterStateProperty(
        initialValue: AdapterState,
        private val adapter: FinancialServicesAdapter,
    ) : ObservableProperty<AdapterState>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: AdapterState,
            newValue: AdapterState,
        ) {
            // Only a changed state resubmits the list. For example, assigning an equal
            // SuccessSection again keeps the current list, while any other new state submits an
            // empty list.
            if (oldValue != newValue) {
                if (newValue is SuccessSection) {
                    adapter.differ.submitList(
                        newValue.data as List<DashboardFinancialServices>
                    )
                } else {
                    adapter.differ.submitList(
                        emptyList()
                    )
                }
            }
            // Runs on every assignment, changed or not, because the row count depends on the
            // state.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        class FinancialServicesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = CardVariantBinding.bind(itemView)
        }

        class FinancialServicesDiffCallback : DiffUtil.ItemCallback<DashboardFinancialServices>() {
            override fun areContentsTheSame(
                oldItem: DashboardFinancialServices,
                newItem: DashboardFinancialServices
            ): Boolean {
                // Differences in keyAction, action or isExternalLink don't count as changed
                // contents.
                return oldItem.icon == newItem.icon && oldItem.description == newItem.description
            }

            override fun areItemsTheSame(
                oldItem: DashboardFinancialServices,
                newItem: DashboardFinancialServices
            ): Boolean {
                // The icon alone identifies an item, so entries that share an icon match here.
                return oldItem.icon == newItem.icon
            }
        }
    }
}
