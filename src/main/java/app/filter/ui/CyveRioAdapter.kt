/*
 * Lists establishments as checkable rows and keeps each row's selection in the data object itself.
 * Every change, whether a new list, select-all or a row tap, reports the selected count through
 * countSelected. Select-all and taps also send the selected ids to selectionObserver, which
 * callers set after construction.
 */
package app.filter.ui

import ui.binding.EstablishmentItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.melvalor.core_app.helper.LiveDataEvent

import app.ui2.setDebouncedClickListener
import app.ui2.setEnabledRecursive

class CyveRioAdapter(
    val countSelected: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var establishments = listOf<FilterEstablishmentData>()
    var selectionObserver: (List<String>) -> Unit = {}

    override fun getItemCount() = establishments.count()

    /** Shows the establishments the view model sent (the event's list, even if read before). */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun submitList(items: LiveDataEvent<List<FilterEstablishmentData>>) {
        establishments = items.getContentForced()
        notifyDataSetChanged()
        // E.g. a list with two of five entries preselected reports 2.
        countSelected(establishments.count { it.isSelected })
    }

    /** Checks (or clears) every establishment that can be chosen, and reports the new count. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun selectAll(selected: Boolean) {
        // Changes only rows whose isEligible is false, the same rows onBindViewHolder leaves
        // enabled; rows with isEligible true keep their state but still count.
        establishments.filter { !it.isEligible }.forEach { it.isSelected = selected }
        notifyDataSetChanged()
        countSelected(establishments.count { it.isSelected })
        // Ids follow list order, not the order in which rows were checked.
        selectionObserver(establishments.filter { it.isSelected }.map { it.idEstablishment })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as EstablishmentViewHolder
        // Captured at bind time, so the tap reports ids from this list even if establishments is
        // replaced later.
        val establishments = establishments
        val selectionObserver = selectionObserver

        val binding = vh.binding
        val establishment = establishments[position]

        // Rows with isEligible true are disabled.
        binding.root.setEnabledRecursive(!establishment.isEligible)

        binding.labelIdEstablishment.text = establishment.idEstablishment
        binding.labelFantasyName.text = establishment.fantasyName
        binding.selectionCheck.isChecked = establishment.isSelected

        // Toggle the row, then report the adapter-wide count and the selected ids of the bound list
        binding.root.setDebouncedClickListener {
            // The checkbox flips first and is then copied into the model, so a later rebind shows
            // the same state.
            binding.selectionCheck.isChecked = !binding.selectionCheck.isChecked
            establishment.isSelected = binding.selectionCheck.isChecked

            countSelected(this.establishments.count { it.isSelected })

            selectionObserver(establishments.filter { it.isSelected }
                .map { it.idEstablishment })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = EstablishmentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EstablishmentViewHolder(binding)
    }

    /**
     * Holds the row binding that onBindViewHolder fills.
     */
    inner class EstablishmentViewHolder(val binding: EstablishmentItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
