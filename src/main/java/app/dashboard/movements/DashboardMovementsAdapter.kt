/*
 * Shows the dashboard's movements section as at most one RecyclerView item whose layout follows
 * the current Section state. Assigning adapterState runs AdapterStateDelegate, which passes
 * SuccessSection data to the nested MovementsListAdapter and then refreshes the whole outer list.
 * When the item is bound as a card, the nested adapter is attached to the card's inner list. The
 * movement rows therefore live in that inner adapter. This adapter only picks the empty, error or
 * card layout and wires the card's link to onAction.
 */
package app.dashboard.movements

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.models.LastMovementsData
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.R
import dashboard.section.HiddenSection
import dashboard.section.PlaceholderSection
import dashboard.section.Section
import dashboard.section.SuccessSection
import dashboard.section.VariableSection
import dashboard.section.ZeroSection
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.binding.DividerListBinding
import views.NavigationUtils

class DashboardMovementsAdapter(
    private val showActionCard: Boolean = true,
    private val onAction: (Int, Any) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val movementsAdapter = MovementsListAdapter(onAction)
    /**
     * Starts as PlaceholderSection, which yields zero items until a caller assigns another state.
     */
    var adapterState by AdapterStateDelegate(PlaceholderSection, this)

    /**
     * Forwarded to the nested adapter, whose delegate redraws its rows only when the flag actually
     * changes.
     */
    fun setObfuscateAmounts(obfuscate: Boolean) {
        movementsAdapter.isObfuscateAmounts = obfuscate
    }

    // Placeholder and hidden states show nothing, every other state shows a single item
    override fun getItemCount(): Int = when(adapterState) {
        VariableSection,
        ZeroSection -> 1
        PlaceholderSection,
        HiddenSection -> 0
        else -> 1
    }

    override fun getItemViewType(position: Int): Int  = adapterState.order

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the card holder needs binding; empty and error holders show their inflated layout
        // unchanged.
        when (holder) {
            is ActionCardViewHolder -> {
                with(holder.binding.rvmovements) {
                    // Reattaching the same shared adapter lets every bound card show the one
                    // submitted movements list.
                    adapter = movementsAdapter
                    // Added only when the list has none yet, so a rebind of the same holder keeps
                    // a single divider decoration on the list.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            DividerDecoration(
                                DataDecorator.Builder()
                                    .useWeakDivider()
                                    .build(),
                            ),
                        )
                    }
                }

                // Visibility of the action card comes from the constructor flag, which defaults to
                // true.
                holder.binding.actionCard.setVisibleOrGone(showActionCard)

                // The listener is set anew on each bind; a click sends the MOVEMENTS key and the
                // transaction deep-link bundle to onAction through OpenMovementsAction.
                holder.binding.goToNextScreen.setDebouncedClickListener(
                    OpenMovementsAction(onAction),
                )
            }
        }
    }

    // The view type is the order of the current state
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, a state whose order is 0 gets the empty layout, 1 gets the error layout,
        // and 2 or any other value gets the card layout.
        return when(viewType) {
                0 -> EmptyViewHolder(
                    NavigationUtils.inflate(
                        parent,
                        R.layout.item_movements_empty,
                    ),
                )
                1 -> ErrorViewHolder(
                    NavigationUtils.inflate(
                        parent,
                        R.layout.item_movements_error,
                    ),
                )
                else -> ActionCardViewHolder(
                    NavigationUtils.inflate(
                        parent,
                        R.layout.item_card_movements_dashboard,
                    ),
                )
            }
        }

    /**
     * The binding is made once per holder from the inflated view and reused on every rebind.
     */
    inner class ActionCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DividerListBinding.bind(view)
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Observes adapterState; ObservableProperty calls afterChange after every assignment, even
     * when the same value is assigned again.
     */
    class AdapterStateDelegate(
        initialValue: Section,
        private val adapter: DashboardMovementsAdapter,
    ) : ObservableProperty<Section>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: Section,
            newValue: Section,
        ) {
            // Submitting only on a real change avoids re-diffing an unchanged list; a non-success
            // state leaves the last submitted movements in the nested adapter.
            if (oldValue != newValue) {
                if (newValue is SuccessSection) {
                    adapter.movementsAdapter.differ.submitList(newValue.data as List<LastMovementsData>)
                }
            }
            // Runs on every assignment, so reassigning the same state still rebinds the item.
            adapter.notifyDataSetChanged()
        }
    }
}
