/*
 * Shows a list of strings where a tap selects one row. The tapped position is stored in
 * selectedStates, then every row is rebound so that each reads its checked state from there, and
 * the callback runs last.
 */
package app.newuser

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemNewUserSingleSelectionBinding

class SingleSelectionAdapter : RecyclerView.Adapter<SingleSelectionAdapter.SingleSelectionViewHolder>() {

    var items: List<String> = emptyList()
    var values: List<Any> = emptyList()
    /**
     * Must be assigned before the first bind, because binding reads it and reading an unset
     * lateinit property throws.
     */
    lateinit var onItemSelected: (Boolean) -> Unit

    val selectedStates = SparseBooleanArray()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SingleSelectionViewHolder, position: Int) {
        val item = items[position]
        // Copied at bind time, so each click listener keeps the callback that was set when its row
        // was last bound.
        val onItemSelected = this.onItemSelected
        holder.binding.itemNewUser.text = item
        // Positions with no entry read as false, so rows start unchecked.
        holder.binding.itemNewUser.isChecked = selectedStates[holder.adapterPosition]
        holder.binding.container.setOnClickListener {
            // Only the tapped position stays selected
            holder.binding.itemNewUser.isChecked = true
            // The other rows are rebound, so the one checked before loses its check.
            selectedStates.clear()
            selectedStates.put(holder.adapterPosition, true)
            notifyDataSetChanged()
            // The callback only ever receives true from here.
            onItemSelected(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectionAdapter.SingleSelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SingleSelectionViewHolder(
            ItemNewUserSingleSelectionBinding.inflate(inflater, parent, false)
        )
    }

    inner class SingleSelectionViewHolder(val binding: ItemNewUserSingleSelectionBinding): RecyclerView.ViewHolder(binding.root)
}
