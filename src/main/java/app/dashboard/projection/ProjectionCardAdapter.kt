/*
 * Shows a single dashboard card that hosts the nested projection list. Assigning `adapterState`
 * goes through `AdapterStateDelegate`. When the new state is a `SuccessSection`, its data is
 * handed to the nested adapter's differ. Every assignment then redraws the card. Binding attaches
 * the nested adapter and wires the card's button to send `projections` through `action`.
 */
package app.dashboard.projection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import app.ui2.showView
import com.melvalor.home.di.dashboard.DashboardViewModel
import com.melvalor.home.di.dashboard.adapter.AdapterState
import dashboard.section.PlaceholderSection
import dashboard.section.SuccessSection
import com.melvalor.home.domain.entity.dashboard.ProjectionData
import com.dorvelor.mobile.comercios.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import navigation.NavigationUtils
import ui.binding.CardVariantBinding

class ProjectionCardAdapter(
    private val action: (actionKey: Int, data: Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shares the same `action` callback, so both adapters report to one handler.
     */
    private val projectionAdapter = ProjectionAdapter(action = action)

    /**
     * Set separately from the state's data and sent as the payload when the card's button is
     * clicked.
     */
    var projections: List<ProjectionData> = emptyList()

    var adapterState by AdapterStateDelegate(
        initialValue = PlaceholderSection,
        adapter = this,
    )

    class AdapterStateDelegate(
        initialValue: AdapterState,
        private val adapter: ProjectionCardAdapter,
    ) : ObservableProperty<AdapterState>(initialValue) {

        // Only a change to a `SuccessSection` submits a list. The cast to `List<ItemProjection>`
        // does not check element types at this point.
        override fun afterChange(property: KProperty<*>, oldValue: AdapterState, newValue: AdapterState) {
            if (oldValue != newValue) {
                when (newValue) {
                    is SuccessSection -> adapter.projectionAdapter.projectionsDiffer.submitList(
                        newValue.data as List<ItemProjection>
                    )
                    else -> {}
                }
            }
            // Runs on every assignment, even when the new state equals the old one.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The view type comes from the current state's `order`, not from the position.
     */
    override fun getItemViewType(position: Int) = adapterState.order

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because `onCreateViewHolder` always returns a `CardViewHolder`.
        with(holder as CardViewHolder) {
            binding.root.showView()
            binding.rvProjection.apply {
                // Reassigned on every bind. The nested adapter keeps its own list, so rebinding
                // does not reload rows.
                adapter = projectionAdapter
            }
            binding.goToNextScreen.setDebouncedClickListener {
                action.invoke(DashboardViewModel.KeyActionDashboard.PROJECTION.key, projections)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CardViewHolder(
        NavigationUtils.inflate(
            parent = parent,
            layoutId = R.layout.item_card_projection_dashboard
        )
    )

    /**
     * The card is always present, whatever the state.
     */
    override fun getItemCount(): Int = 1

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = CardVariantBinding.bind(view)
    }

}
