/*
 * Packs a section header's toggle arguments into a no-argument function object; invoking it, as a
 * click handler for instance, runs toggleSection for the section's headerSection.
 */
package app.details.adapter

import android.util.SparseBooleanArray
import databinding.ItemSectionHeaderBinding

class ToggleSectionAction(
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
