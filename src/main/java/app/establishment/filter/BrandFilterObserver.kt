package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Observes brand list changes and updates brand filter UI.
 */
class BrandFilterObserver(val fragment: MainFilterFragment) : (LiveDataEvent<List<EstablishmentsData>>) -> Unit {
    // Updates brand UI with new data when brand list changes.
    override fun invoke(event: LiveDataEvent<List<EstablishmentsData>>) {
        // A null content leaves the current brand items, observer and filter view unchanged.
        event.getContent()
            ?.let { brands ->
                fragment.brandHolder.items = brands
                // The observer is replaced before the notify so rows rebound by it report to this
                // fragment.
                fragment.brandHolder.selectionObserver = BrandSelectionObserver(fragment)
                fragment.brandHolder.notifyDataSetChanged()
                // The holder is passed only after its items are refreshed, so the filter view gets
                // the new list.
                fragment.binding.filterBrand.setFilterData(fragment.brandHolder)
            }
    }
}
