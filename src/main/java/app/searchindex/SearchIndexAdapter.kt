/*
 * Backs a searchable list of titles in a RecyclerView, shown either flat or grouped under
 * first-character headers. setItems stores the item data and titles, builds the rows through
 * groupIntoSections, reports index sections and emptiness through the constructor callbacks, and
 * refreshes the view. The filter later rebuilds the same rows from a subset of the stored titles.
 * Rows hold only text, so binding a content row looks its item up again by title, and a tap hands
 * that item to the action callback.
 */
package app.searchindex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex
import com.dorvelor.mobile.comercios.R
import ui.binding.CheckedLabelBinding
import ui.binding.TwoTextViewBinding
import app.ui2.setDebouncedClickListener
import app.ui2.toTitleCase

class SearchIndexAdapter(
    private val sectioned: Boolean,
    val highlightSelected: Boolean,
    private val searchEmptyAction: (Boolean) -> Unit,
    private val action: (ItemDataSearchIndex) -> Unit,
    private val setIndexSection: (List<Pair<Int, String>?>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Must be set by setItems before any content row is bound; reading it earlier throws.
     */
    lateinit var itemDataList: List<ItemDataSearchIndex>
    var allTitles: List<String> = listOf()
    /**
     * Sectioned-mode rows as (isHeader, text); flat mode uses flatTitles instead and leaves this
     * list empty.
     */
    private val displayItems = ArrayList<Pair<Boolean, String>>()
    private var flatTitles: List<String> = mutableListOf()

    /**
     * Null until the first sectioned update; after that it mirrors the list last sent to
     * setIndexSection.
     */
    var indexSections:List<Pair<Int,String>?>?  = null


    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CONTENT = 1
    }
    /**
     * Shows [items]: every title is listed (grouped under letter headers when sectioned) and the
     * empty state and index sections are reported as after a filter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ItemDataSearchIndex>) {
        itemDataList = items
        allTitles = items.map { it.itemTitle }
        // groupIntoSections only appends, so the old rows must be dropped first or they would be
        // listed twice.
        displayItems.clear()
        groupIntoSections(allTitles.toMutableList())
        updateIndexSections()
        searchEmptyAction(itemCount == 0)
        notifyDataSetChanged()
    }

    fun getItemAsText(position: Int): String {
        return if (sectioned) displayItems[position].second else flatTitles[position]
    }


    override fun getItemCount(): Int =
        if (sectioned) displayItems.size else flatTitles.size

    override fun getItemViewType(position: Int): Int {
        // In flat mode every row is content, even though displayItems is empty.
        return if (sectioned && displayItems[position].first) VIEW_TYPE_HEADER else VIEW_TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = TwoTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = CheckedLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ContentViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val text = getItemAsText(position)
            holder.binding.subtitleView.text = text

        } else if (holder is ContentViewHolder) {
            val text = getItemAsText(position)
            // The first item whose title equals the row text is used, so items with duplicate
            // titles all show the first one's data and pass it to the action.
            val itemData = itemDataList.first { it.itemTitle == text }
            holder.binding.checkedText.text = itemData.itemTitle.toTitleCase()
            holder.binding.checkedText.isChecked = itemData.flagSelection
            holder.binding.checkedText.setDebouncedClickListener {
                action(itemData)
                }

            // Both branches set a colour so a recycled row does not keep the previous item's
            // selection background.
            if (itemData.flagSelection) {
                holder.binding.root.setBackgroundColor(
                    ContextCompat.getColor(holder.binding.checkedText.context, R.color.neutral_bg))
            }

            else {
                holder.binding.root.setBackgroundColor(
                    ContextCompat.getColor(holder.binding.checkedText.context, android.R.color.white))
            }
        }
    }

    /**
     * Each call creates a new filter, which works on the adapter's stored titles and rows through
     * the inner class.
     */
    override fun getFilter(): Filter = SearchIndexFilter()

    inner class SearchIndexFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterList = mutableListOf<String>()
            val query = constraint.toString()
            // An empty query keeps every title; otherwise the match is a case-insensitive
            // substring test, e.g. query "ar" keeps both "Mars" and "Arte".
            if (query.isEmpty()) {
                filterList.addAll(allTitles)
            } else {
                allTitles.forEach {
                    if (it.lowercase().contains(query.lowercase())) {
                        filterList.add(it)
                    }
                }
            }

            val results = FilterResults()
            results.values = filterList
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (sectioned) {
                displayItems.clear()
                indexSections = listOf()
                groupIntoSections(results?.values as MutableList<String>)
                // Después de reconstruir displayItems
                updateIndexSections()
                searchEmptyAction(displayItems.isEmpty())
            } else {
                // flatTitles is emptied and then replaced by the filtered list inside
                // groupIntoSections; indexSections is not touched in this mode.
                flatTitles = emptyList()
                groupIntoSections(results?.values as MutableList<String>)
                searchEmptyAction(flatTitles.isEmpty())
            }

            notifyDataSetChanged()
        }
    }

    fun groupIntoSections(list: MutableList<String>) {
        if (sectioned) {
            // Titles starting with a digit go first under a single "#" header; the rest are
            // grouped by their first character in order of first appearance, without sorting and
            // case-sensitively. For example ["Beta","1x","alpha","Bravo"] gives #, 1x, B, Beta,
            // Bravo, a, alpha. An empty title would make first() throw.
            val (numbers, letters) = list.partition { it.first().isDigit() }
            val grouped = letters.groupBy { it.first().toString() }
            if (numbers.isNotEmpty()) {
                displayItems.add(true to "#")
                numbers.forEach { displayItems.add(false to it) }
            }
            grouped.keys.forEach { letter ->
                displayItems.add(true to letter)
                grouped[letter]?.forEach { displayItems.add(false to it) }
            }
        } else {
            flatTitles = list
        }
    }
    /**
     * Produces one entry per row, so list positions match adapter positions; the example above
     * yields [(0,"#"), null, (2,"B"), null, null, (5,"a"), null]. Flat mode leaves indexSections
     * and the callback untouched.
     */
    fun updateIndexSections() {
        if (sectioned) {
            // Cabeceras como (posición, letra); el resto de filas queda en null
            val sections = displayItems.mapIndexed { index, item ->
                if (item.first) index to item.second else null
            }
            indexSections = sections
            setIndexSection(sections)
        }
    }

    class HeaderViewHolder(val binding: TwoTextViewBinding) :
        RecyclerView.ViewHolder(binding.titleView)

    inner class ContentViewHolder(val binding: CheckedLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

}
