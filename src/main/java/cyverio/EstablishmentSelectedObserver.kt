/*
 * Callback for an establishment choice: it enables the fragment's apply control only for a
 * non-null item and stores that item, or null, on the fragment.
 */
package cyverio

import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.features.filters.establishment.FilterEstablishmentFragment

class EstablishmentSelectedObserver(private val fragment: FilterEstablishmentFragment) : (EstablishmentItem?) -> Unit {

    override fun invoke(item: EstablishmentItem?) {
        fragment.apply.isEnabled = item != null
        fragment.selectedEstablishment = item
    }
}
