/*
 * Handles the Clear and Apply commands of the filter screen. Clear empties only the filter
 * sections that are visible, resets their hints, removes the stored establishment choice, drops
 * focus and calls enableApplyButton once at the end. Apply removes the establishment choice and
 * leaves the screen through the navigation controller.
 */
package app.filters2

import androidx.core.view.isVisible
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import androidx.navigation.fragment.findNavController

class UpdateObserver(private val fragments: FilterFragments): (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {

        val content: FilterCommand? = event.getContent() as FilterCommand?

        content?.let {
            when (content) {
                // The commands are compared by equality, so each branch matches only that single
                // command object.
                FilterCommand.ClearCommand -> {

                    // Dates Clear
                    if (fragments.binding.groupFilterDate.isVisible || fragments.binding.groupFilterDateByMonth.isVisible) {
                        // One shared date field serves both the day and month date groups, so
                        // clearing it once covers both.
                        fragments.binding.tiFilterDate.setText("")
                    }

                    // Amount/s Clear
                    if (fragments.binding.grpAmount.isVisible || fragments.binding.grpAmountRange.isVisible) {
                        // All three amount fields are emptied whichever mode is active; setText
                        // also fires the watchers added in AmountObserver.
                        fragments.binding.tiFilterAmount.setText("")
                        fragments.binding.tiFilterAmountStart.setText("")
                        fragments.binding.tiFilterAmountEnd.setText("")

                        val filters = fragments.args.filtersList
                        val filterAmount = filters?.filterIsInstance(FilterData.FilterAmount::class.java)?.firstOrNull()
                        filterAmount?.hintSimpleInput?.let {
                            fragments.binding.tilFilterAmount.hint = fragments.getString(R.string.hint_filter_net_total)
                        } ?: run {
                            fragments.binding.tiFilterAmount.hint = fragments.getString(R.string.hint_filter_net_total)
                        }

                        // The From and To hints are reset to the general net-total hint, not the
                        // From/To hints that AmountObserver sets.
                        fragments.binding.tilFilterAmountStart.hint = fragments.getString(R.string.hint_filter_net_total)
                        fragments.binding.tilFilterAmountEnd.hint = fragments.getString(R.string.hint_filter_net_total)
                    }

                    // Establishment Clear
                    if (fragments.binding.tilSelectedList.isVisible) {

                        fragments.binding.tiSelectedList.setText("")
                        fragments.binding.tilSelectedList.hint = fragments.getString(R.string.hint_filter_establishment)
                        // The view-model selection is cleared along with the text, so the choice
                        // is gone from the view model too.
                        fragments.establishmentViewModel.selectedEstablishment = null
                    }

                    // List Clear
                    if (fragments.binding.grpList.isVisible) {

                        fragments.binding.tiFilterList.setText("")
                        // This restores the placeholder that ListObserver compares against, so the
                        // list is treated as unselected again.
                        fragments.binding.tilFilterList.hint = fragments.getString(R.string.hint_filter_list_movements)
                    }

                    // Clearing focus from the root means no field keeps focus after the reset.
                    fragments.binding.root.clearFocus()
                    fragments.enableApplyButton()
                }

                FilterCommand.ApplyCommand -> {

                    // Establishment Clear
                    fragments.establishmentViewModel.selectedEstablishment = null

                    // The selection is cleared before navigating up, so it is already null when
                    // the screen is left.
                    fragments.findNavController().navigateUp()
                }
            }
        }
    }
}
