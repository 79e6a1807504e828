package app.details.adapter

import android.util.SparseBooleanArray
import ui.binding.MultiVariantCardBinding

/**
 * Wraps toggleSection as a no-argument callback, reading headerSection when invoked rather than
 * when built.
 */
class ToggleSectionAction(
    val holder: SectionViewHolder,
    val binding: MultiVariantCardBinding,
    val section: DetailItem.ItemHeaderSectionDetails,
    val selection: SparseBooleanArray,
    val onChanged: (SparseBooleanArray) -> (Unit)
) : () -> Unit {
    override fun invoke() =
        SectionViewHolder.toggleSection(
            holder, binding, section.headerSection, selection, onChanged
        )
}
