package app.establishment.filter

import app.filter.ui.MainFilterItem
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Observes brand list changes and updates brand filter UI.
 */
class BrandFilterObserver(val fragment: MainFilterFragment) : (LiveDataEvent<List<MainFilterItem>>) -> Unit {
    // Updates brand UI with new data when brand list changes.
    override fun invoke(event: LiveDataEvent<List<MainFilterItem>>) {
        // A null content leaves the current brand items, observer and filter view unchanged.
        event.getContent()
            ?.let { brands ->
                fragment.brandHolder.items = brands
                // The observer is replaced before the notify so rows rebound by it report to this
                // fragment.
                fragment.brandHolder.selectionObserver = SelectionChangedHandler(fragment)
                fragment.brandHolder.notifyDataSetChanged()
                // The holder is passed only after its items are refreshed, so the filter view gets
                // the new list.
                fragment.binding.filterBrand.setFilterData(fragment.brandHolder)
            }
    }
}
