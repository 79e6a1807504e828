/*
 * Shows a list of sections, each drawn as a nested vertical list bound by ComplianceDataAdapter.
 * setItems replaces every section at once, turning null values into empty strings so the inner
 * adapter marks those rows pending, then redraws everything.
 */
package app.compliance.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerLayoutBinding

class ComplianceSectionsAdapter : RecyclerView.Adapter<ComplianceSectionsAdapter.SectionViewHolder>() {

    /**
     * Shared by every section's inner list, so row views that scroll out of one section can be
     * reused by another.
     */
    private val sharedPool = RecyclerView.RecycledViewPool()

    var sections: List<List<Pair<Int, String>>> = emptyList()

    override fun getItemCount() = sections.size

    /** Shows [items], one page per section; a field without value shows as empty. */
    fun setItems(items: List<List<Pair<Int, String?>>>) {
        sections = items.map { section -> section.map { (title, value) -> title to value.orEmpty() } }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val itemsData = sections[position]
        // A new inner adapter and layout manager are set on each bind because the holder may now
        // show a different section.
        holder.binding.list.apply {
            setRecycledViewPool(sharedPool)
            adapter = ComplianceDataAdapter(itemsData)
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = RecyclerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    inner class SectionViewHolder(val binding: RecyclerLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
