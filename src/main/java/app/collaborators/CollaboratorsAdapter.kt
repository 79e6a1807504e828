/*
 * Shows collaborator rows in a RecyclerView, and every row comes from the AsyncListDiffer's list.
 * Pages passed to add are appended to the rows already shown, clearCollaborators empties the list,
 * and the name filter replaces the shown rows with a subset of a snapshot. That snapshot is taken
 * the first time filtering runs, so pages added later are not searched. A tap on a row hands its
 * item to onClick.
 */
package app.collaborators

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CollaboratorItemBinding
import app.ui2.hideView
import app.ui2.showView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData

class CollaboratorsAdapter(
    private val onClick: (item: CollaboratorsData) -> Unit,
    private val searchEmpty: (isEmpty: Boolean) -> Unit
) : RecyclerView.Adapter<CollaboratorsAdapter.CollaboratorViewHolder>(),
    Filterable {

    /** Appends a page of rows after the ones shown; a null page changes nothing. */
    fun add(page: List<CollaboratorsData>?) {
        page ?: return
        // Builds a new list of the old rows plus the page. The differ compares it with the current
        // list off the main thread and then dispatches the changes.
        differ.submitList(differ.currentList + page)
    }

    /** Empties the list at once, so a retry or reload starts again from the first page. */
    fun clearCollaborators() {
        differ.submitList(null)
    }

    // Snapshot of the list shown before the first filtering
    private val firstList: List<CollaboratorsData> by lazy { differ.currentList }
    /**
     * Item count and binding both read differ.currentList, so they follow the list the differ last
     * committed rather than any local copy.
     */
    val differ = AsyncListDiffer(this, CollaboratorsDiffCallback())
    override fun getFilter(): Filter = CollaboratorsFilter()

    override fun getItemCount(): Int = differ.currentList.size

    inner class CollaboratorsFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filteredSuggestions = mutableListOf<CollaboratorsData>()
            val results = FilterResults()
            // A query that is empty or shorter than three characters restores the snapshot. For
            // example, "An" shows every row, while "Ana" keeps only names containing "Ana",
            // matched case-sensitively.
            if (constraint.isEmpty() || constraint.length < 3) {
                results.values = firstList
            } else {
                firstList.filter {
                    it.name.contains(constraint)
                }.toList().apply {
                    filteredSuggestions.addAll(this)
                }
                results.values = filteredSuggestions
            }
            return results
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            // A missing or differently typed result becomes null. searchEmpty reports null as
            // empty, and submitList clears the rows.
            val filtered = results?.values as? List<CollaboratorsData>
            searchEmpty(filtered.isNullOrEmpty())
            differ.submitList(filtered)
        }
    }

    class CollaboratorViewHolder(val binding: CollaboratorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        companion object { const val DEFAULT_VALUE = 0 }
    }

    class CollaboratorsDiffCallback : DiffUtil.ItemCallback<CollaboratorsData>() {
        /**
         * Identity combines name, state and establishment count, so a collaborator whose state
         * changes counts as a different item and is redrawn as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: CollaboratorsData, newItem: CollaboratorsData): Boolean =
            oldItem.name == newItem.name &&
                    oldItem.state == newItem.state &&
                    oldItem.countEstablishments == newItem.countEstablishments

        override fun areContentsTheSame(oldItem: CollaboratorsData, newItem: CollaboratorsData): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollaboratorViewHolder =
        CollaboratorViewHolder(CollaboratorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CollaboratorViewHolder, position: Int) {
        val collaborator = differ.currentList[position]
        val onClick = onClick
        holder.binding.run {
            tvCollaboratorName.text = collaborator.name
            // The count selects the plural form and is also passed as the format argument that
            // fills the text.
            tvCollaboratorEstablishments.text = holder.context.resources.getQuantityString(
                R.plurals.collaborator_establisments_count,
                collaborator.countEstablishments,
                collaborator.countEstablishments.toString()
            )
            cpCollaboratorRol.text = collaborator.role?.type
            root.setOnClickListener { onClick(collaborator) }
            // Both branches set visibility because holders are recycled. Without the else branch,
            // a reused row could keep an earlier row's state label and icon.
            when (collaborator.state) {
                CollaboratorState.PENDING, CollaboratorState.ENABLED -> {
                    tvCollaboratorState.showView()
                    ivwState.showView()
                    ivwState.setImageResource(collaborator.getStateIconRes())
                    tvCollaboratorState.text = collaborator.state?.state
                }

                else -> {
                    tvCollaboratorState.hideView()
                    ivwState.hideView()
                }
            }
        }
    }
}
