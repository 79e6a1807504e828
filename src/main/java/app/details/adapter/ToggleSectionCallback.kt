/*
 * Captures one section's toggle arguments as a no-argument function, so calling it later runs
 * toggleSection with that section's headerSection and callback.
 */
package app.details.adapter

import android.util.SparseBooleanArray
import databinding.ItemSectionHeaderBinding

class ToggleSectionCallback(
    val holder: SectionViewHolder,
    val binding: ItemSectionHeaderBinding,
    val section: DetailItem.ItemHeaderSectionDetails,
    val selection: SparseBooleanArray,
    val onChanged: (SparseBooleanArray) -> (Unit)
) : () -> Unit {
    override fun invoke() =
        SectionViewHolder.toggleSection(
            holder, binding, section.headerSection, selection, onChanged
        )
}
