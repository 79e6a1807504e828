/*
 * Shows active QR filters as closable chips in a RecyclerView. The caller sets items,
 * filteredItems and chipItemsWithPosition, then calls refreshItems; the row count and binding come
 * from filteredItems. Binding writes a label based on the filter's kind and wires the chip's close
 * icon to the view holder. The holder maps the row's adapter position through
 * chipItemsWithPosition to an original position before calling onFilterClick.
 */
package qr.filter.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvalor.ecommerce_qr.paymentqr.filters.extensions.hasSelectedValues
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.domain.entity.qr.QrChipFilterItemWithPosition
import databinding.ItemChipQrFilterBinding
import app.ui2.empty

/**
 * onFilterClick gets the original position from chipItemsWithPosition, not the adapter position,
 * together with the closed filter.
 */
class WeldaNiaAdapter2(
    val onFilterClick: (Int, WeldaNiaSealedClass) -> Unit
) : RecyclerView.Adapter<WeldaNiaAdapter2.ChipViewHolder>() {

    var items: List<WeldaNiaSealedClass> = listOf()
    /**
     * Row n of the list shows filteredItems[n].
     */
    var filteredItems: List<WeldaNiaSealedClass> = listOf()
    /**
     * Looked up by adapter position, so entry n must describe the chip at row n of filteredItems;
     * rows past its end report no clicks.
     */
    var chipItemsWithPosition: List<QrChipFilterItemWithPosition> = listOf()


    override fun getItemCount(): Int = filteredItems.size

    /** Redraws the chips after items, filteredItems and chipItemsWithPosition were set. */
    fun refreshItems() = notifyDataSetChanged()

    /**
     * Values 0, 1 and 2 stand for date, single and multi selector, but onCreateViewHolder ignores
     * them, so every row uses the same chip layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= filteredItems.size) throw IllegalArgumentException("Invalid position")
        // The when covers every subtype of the sealed class, so adding a subtype will not compile
        // until it is given a value here.
        return when (filteredItems[position]) {
            is WeldaNiaSealedClass.WeldaNiaDate -> 0
            is WeldaNiaSealedClass.FilterUniSelector -> 1
            is WeldaNiaSealedClass.FilterMultiSelector -> 2

        }
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        // Rows whose filter has nothing selected are left as they are, keeping any text and close
        // listener the recycled view already had.
        if (filteredItems[position].hasSelectedValues()) {
            filteredItems[position].let { filter ->
                holder.binding.root.post {
                    // Posted to run after the current layout pass; the row's own params (they
                    // carry its holder for the list) wrap the chip and drop the item's margins.
                    holder.binding.root.layoutParams =
                        (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            setMargins(0, 0, 0, 0)
                        }

                }
                // Selector labels come from the filter's chipValue string resource, formatted with
                // the selection.
                when (filter) {
                    is WeldaNiaSealedClass.FilterUniSelector -> {

                        holder.binding.root.text = holder.context.getString(
                            filter.chipValue, filter.filterItemDataSelected?.text
                        )

                        // Closing a single selector chip reports it through the holder, which
                        // resolves the original position.
                        holder.binding.root.setOnCloseIconClickListener {

                            filter.let {
                                holder.dispatchClick(it)
                            }

                        }
                    }

                    is WeldaNiaSealedClass.FilterMultiSelector -> {

                        // Two or more selected items show the count, e.g. "3"; one item shows its
                        // text; an empty list falls back to String.empty(); a null list passes
                        // null to getString.
                        val sizeOrFirst = filter.filterItemDataListSelected?.let {
                            if (it.size >= 2) it.size
                                .toString() else it.firstOrNull()?.text
                                ?: String.empty()
                        }
                        holder.binding.root.text =
                            holder.context.getString(filter.chipValue, sizeOrFirst)

                        holder.binding.root.setOnCloseIconClickListener {
                            holder.dispatchClick(filter)
                        }

                    }

                    is WeldaNiaSealedClass.WeldaNiaDate -> {
                        // Date chips show the filter's stringDate directly, without a format
                        // resource.
                        holder.binding.root.text = filter.stringDate

                        holder.binding.root.setOnCloseIconClickListener {
                            holder.dispatchClick(filter)
                        }
                    }

                }

            }
        }


    }

    /**
     * Passing false leaves attaching the inflated chip to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding =
            ItemChipQrFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ChipViewHolder(binding)
    }

    inner class ChipViewHolder(val binding: ItemChipQrFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the root view and used to resolve the chip's string resources.
         */
        val context: Context = binding.root.context

        /**
         * Reports the clicked filter together with the original position stored for this chip,
         * if there is one.
         */
        fun dispatchClick(data: WeldaNiaSealedClass) {
            // adapterPosition is read at click time, so it reflects the row's current place; while
            // the row is being removed it is NO_POSITION (-1), and getOrNull then yields null.
            val originalPosition =
                chipItemsWithPosition.getOrNull(adapterPosition)
                    ?.originalPosition
            originalPosition?.let { onFilterClick(it, data) }
        }

    }

}
