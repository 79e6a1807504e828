/*
 * Shows establishments as rows with a brand logo, id, bank and a checkbox, keeping at most one row
 * checked. setItems must run before any row is bound, because it sets the lateinit callback and
 * resets the choice; setSelectedItem can then check a preselected row. selectedPosition is shared
 * by both methods and by each row's click listener, and is -1 when nothing is checked.
 */
package cyverio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import ui.binding.ItemFilterEstablishmentBinding

class EstablishmentAdapter : RecyclerView.Adapter<EstablishmentAdapter.EstablishmentViewHolder>() {

    lateinit var action: ((EstablishmentItem?) -> Unit)
    var items: List<EstablishmentItem> = emptyList()
    private var selectedPosition = -1

    /** Shows [items]; [onSelected] is told the establishment tapped (a tap that clears the choice is not reported). */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<EstablishmentItem>, onSelected: (EstablishmentItem) -> Unit) {
        this.items = items
        action = { item -> if (item != null) onSelected(item) }
        selectedPosition = -1
        notifyDataSetChanged()
    }

    /** Checks [item] (one of the items shown), as chosen before the screen opened. */
    fun setSelectedItem(item: EstablishmentItem) {
        val previous = selectedPosition
        // indexOf matches by equals, so an item not in the list gives -1 and no row ends up
        // checked. With the choice moving from index 3 to index 0, rows 3 and 0 are both redrawn.
        selectedPosition = items.indexOf(item)
        if (previous >= 0) notifyItemChanged(previous)
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
    }

    inner class EstablishmentViewHolder(val binding: ItemFilterEstablishmentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.context
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EstablishmentViewHolder, position: Int) {
        val item = items[position]
        // The click listener keeps the callback that was in place when this row was bound.
        val action = this.action
        with(holder.binding){
            CardBrandImageLoader().loadBrandLogo(item.brand, imvEstablishmentBrandIcon)
            txvEstablishmentId.setText(item.id)
            txvEstablishmentBank.setText(item.bank)
            cEstablishmentsSelected.setChecked(selectedPosition == holder.bindingAdapterPosition)
            // Tapping the already selected item clears the selection
            root.setOnClickListener {
                cEstablishmentsSelected.setChecked(true)
                // The position is read at tap time rather than taken from the bind-time position,
                // which can be stale once rows move.
                val newPosition = holder.bindingAdapterPosition
                if (selectedPosition != newPosition) {
                    // Redrawing the old row unchecks it: with row 2 chosen, tapping row 5 redraws
                    // row 2, stores 5 and reports the item at row 5.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = newPosition
                    action(item)
                } else {
                    selectedPosition = -1
                    cEstablishmentsSelected.setChecked(false)
                    action(null)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstablishmentViewHolder {
        return EstablishmentViewHolder(
            ItemFilterEstablishmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
