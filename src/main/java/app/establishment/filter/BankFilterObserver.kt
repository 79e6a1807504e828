package app.establishment.filter

import app.filter.ui.MainFilterItem
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Observes bank list changes and updates bank filter UI.
 */
class BankFilterObserver(val fragment: MainFilterFragment) : (LiveDataEvent<List<MainFilterItem>>) -> Unit {
    // Updates bank UI with new data when bank list changes.
    override fun invoke(event: LiveDataEvent<List<MainFilterItem>>) {
        // A null content leaves the current bank items, observer and filter view unchanged.
        event.getContent()
            ?.let { banks ->
                fragment.bankHolder.items = banks
                // The observer is replaced before the notify so rows rebound by it report to this
                // fragment.
                fragment.bankHolder.selectionObserver = SelectionChangeHandler(fragment)
                fragment.bankHolder.notifyDataSetChanged()
                // The holder is passed only after its items are refreshed, so the filter view gets
                // the new list.
                fragment.binding.filterBank.setFilterData(fragment.bankHolder)
            }
    }
}
