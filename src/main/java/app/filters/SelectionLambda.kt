/*
 * Function object that, when invoked, sets only one entry of the owner's selected
 * SparseBooleanArray to true, redraws the owner's adapter, then reports the item's text and type
 * through onResult.
 */
package app.filters

import android.util.SparseBooleanArray
import app.filters.FilterChipAdapter

class SelectionLambda(
    private val owner: FilterChipAdapter,
    private val onResult: (query: String?, type: FilterChipAdapter.FilterType) -> Unit,
    private val item: FilterChipAdapter.FilterItem,
    private val viewHolder: FilterChipAdapter.ChipViewHolder
) : () -> Unit {

    override fun invoke() {
        owner.selected.apply {
            // Matches on the iteration index rather than the key; every existing key keeps its
            // slot and only its flag is rewritten.
            for(index in 0 until size()) {
                val key = keyAt(index)
                val value = valueAt(index)

                // Only the chip at the holder's position stays selected
                put(key, index == viewHolder.c())
            }
        }
        owner.notifyDataSetChanged()

        onResult(item.text, item.type)
    }

}
