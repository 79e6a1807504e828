/*
 * Shows filter chips in a RecyclerView using two layouts. Items of type NONE become checkable
 * chips with single selection across the list. Every other type becomes a chip whose close icon
 * reports that item. Both kinds report through the single action callback passed at construction.
 * submitList must be called to fill the adapter, and it also resets the selection.
 */
package app.filters

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ChipPostRunnable
import app.dispatch.ChipPostRunnable2
import app.ui2.setDebouncedClickListener
import com.dorvelor.mobile.comercios.R
import ui.binding.ChipBinding
import ui.binding.ChipBinding2

class FilterChipAdapter(
    private val action: (type: String, data: FilterChipAdapter.FilterType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class FilterType {
        DATE,
        DATE_BY_MONTH,
        AMOUNT,
        LIST_ESTABLISHMENT,
        MOVEMENTS_TYPE,
        NONE
    }

    data class FilterItem(
        val text: String,
        val type: FilterType,
    )

    private var items = emptyList<FilterItem>()
    /**
     * Maps adapter position to checked state for the NONE chips; a position with no key reads as
     * unchecked.
     */
    private val selected = SparseBooleanArray()

    fun submitList(list: List<FilterItem>) {
        items = list
        /**
         * Marks every new index unchecked, but keys left over from a longer previous list are not
         * removed.
         */
        items.forEachIndexed { index, _ -> selected.put(index, false) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 is reserved for NONE items; onCreateViewHolder relies on these same two
        // values to pick a layout.
        return if (items[position].type == FilterType.NONE) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding =
                ChipBinding2.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    // The post defers this runnable until the chip's view has been attached.
                    root.post(ChipPostRunnable(this, 8))
                }
            return ChipViewHolder(binding)
        } else {
            val binding =
                ChipBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                    root.post(ChipPostRunnable2(this, 13))
                }
            return FilterViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChipViewHolder) {
            val item = items[position]
            if (item.type == FilterType.NONE) {
                holder.binding.root.apply {
                    isCloseIconVisible = false
                    text = item.text
                    // Absent keys default to false, so a chip is unchecked until it is tapped.
                    isChecked = selected.get(holder.bindingAdapterPosition, false)

                    setDebouncedClickListener {
                        selected.run {
                            // Keys are stored in order as 0..n-1, so index i equals position;
                            // tapping position 1 of 3 yields {0:false, 1:true, 2:false}.
                            val size = size()
                            if (size > 0) {
                                for (i in 0 until size) {
                                    val paymentType = keyAt(i)
                                    put(paymentType, i == holder.bindingAdapterPosition)
                                }
                            }
                        }

                        // A full rebind is needed so every other chip redraws as unchecked, not
                        // just the tapped one.
                        notifyDataSetChanged()
                        // The callback always receives MOVEMENTS_TYPE here, whatever the item's
                        // own type.
                        action(item.text, FilterType.MOVEMENTS_TYPE)
                    }
                }
            }
        } else if (holder is FilterViewHolder) {
            val item = items[position]
            holder.apply {
                when (item.type) {
                    FilterType.LIST_ESTABLISHMENT -> {
                        // The establishment name goes into a string resource, and the callback
                        // gets this formatted text rather than the raw item text.
                        val text =
                            context.getString(
                                R.string.filter_establishment,
                                item.text
                            )
                        binding.root.text = text
                        binding.root.setOnCloseIconClickListener {
                            action(text, item.type)
                        }
                    }

                    else -> {
                        binding.root.text = item.text
                        binding.root.setOnCloseIconClickListener {
                            action(item.text, item.type)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount() = items.size

    inner class FilterViewHolder(val binding: ChipBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }

    inner class ChipViewHolder(val binding: ChipBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }
}
