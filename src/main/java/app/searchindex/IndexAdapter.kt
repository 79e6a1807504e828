/*
 * Shows the letter index as a RecyclerView of text rows fed by setSections. Each row binds a pair
 * of list position and letter, colours the letter and, on tap, scrolls the separate search list to
 * that position.
 */
package app.searchindex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.TwoTextViewBinding

/**
 * The letter index beside the search list: one row per section header (its position in the list
 * and its letter). Tapping a letter scrolls [filterRecyclerView] to that header. Letters use the
 * colour resource [colorIndexTextList].
 */
class IndexAdapter(
    private val filterRecyclerView: RecyclerView,
    @ColorRes private val colorIndexTextList: Int
) : RecyclerView.Adapter<IndexAdapter.IndexViewHolder>() {

    /**
     * Starts empty, so the index shows no rows until setSections is called.
     */
    private var sections: List<Pair<Int, String>> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setSections(sections: List<Pair<Int, String>>) {
        this.sections = sections
        // The whole list is replaced, so every row is rebound; no per-item diff is made.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder =
        IndexViewHolder(TwoTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
        val (listPosition, letter) = sections[position]
        holder.binding.titleView.text = letter
        holder.binding.titleView.setTextColor(ContextCompat.getColor(holder.itemView.context, colorIndexTextList))
        // The listener captures this row's list position. For example, with sections [(0, "A"),
        // (12, "B")], a tap on row 1 puts position 12 at the top with offset 0. If the layout
        // manager is not a LinearLayoutManager, the cast yields null and the tap does nothing.
        holder.itemView.setOnClickListener {
            (filterRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(listPosition, 0)
        }
    }

    class IndexViewHolder(val binding: TwoTextViewBinding) : RecyclerView.ViewHolder(binding.root)
}
