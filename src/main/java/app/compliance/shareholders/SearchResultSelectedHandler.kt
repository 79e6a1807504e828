/*
 * Turns a search-index pick, given as a field id and an optional item, into a field-selection call
 * on the address view model.
 */
package app.compliance.shareholders

import com.melvalor.core_app.adapters.searchandindex.ItemDataSearchIndex
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

class SearchResultSelectedHandler(
        private val fragment: ShareholderAddressFragment,
    ) : (Pair<Int, ItemDataSearchIndex?>) -> Unit {
        override fun invoke(pair: Pair<Int, ItemDataSearchIndex?>) {
            // If no item was picked, the id chain is null and Kotlin's toString on null yields the
            // text "null", which is passed as the value.
            fragment.viewModel.onFieldSelected(
                id = pair.first,
                value = pair.second?.id.toString(),
            )
        }
    }
