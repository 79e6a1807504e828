/*
 * Shows sale methods as a single-choice list of checkable rows. Clicks go to ClickDispatcher,
 * which updates the items, selectedPosition and selectionObserver with the chosen titles, then
 * redraws.
 */
package app.filter.ui

import ui.binding.SaleMethodItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui2.capitalizeWords
import app.ui2.setEnabledRecursive

class SaleMethodFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MainFilterItem> = listOf()
    var selectionObserver: (List<String>) -> Unit = {}
    /**
     * -1 means no row is chosen yet, so the first click on any row, row 0 included, takes effect.
     */
    var selectedPosition = -1

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SaleMethodViewHolder
        val items = items

        val binding = vh.binding
        val item = items[position]

        // Rows whose isEnabled is true are disabled.
        binding.root.setEnabledRecursive(!item.isEnabled)

        binding.filterEstablishmentHeader.text =
            item.title.capitalizeWords()
        binding.itemSelection.isChecked = item.isSelected

        // A new dispatcher on each bind holds the list current at this bind, and it flags items
        // and reports titles from that list.
        binding.root.setOnClickListener(
            ClickDispatcher(vh, this, items, ClickDispatcher.KIND_SALE_METHOD),
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = SaleMethodItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SaleMethodViewHolder(binding)
    }

    inner class SaleMethodViewHolder(val binding: SaleMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: android.content.Context = binding.root.context
    }
}
