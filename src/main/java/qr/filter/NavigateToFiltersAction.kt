/*
 * Prepares the fragment's filter state from the view model's current filter definitions, then
 * navigates to the filters screen with them as an array argument.
 */
package qr.filter

import androidx.navigation.fragment.findNavController
import app.weldania.WeldaNiaViewModel
import com.melvalor.ecommerce_qr.paymentqr.history.FenteViaFragment
import com.dorvelor.mobile.comercios.R
import androidx.core.os.bundleOf
import qr.filters.QrFilters

class NavigateToFiltersAction(
    private val fragment: FenteViaFragment
) : () -> Unit {

    override operator fun invoke() {

        fragment.apply {

            val qrFilters = QrFilters.Builder().apply {

                filterTypes = historyViewModel.filters

            }.build()

            with(filterState) {
                // Only an active state takes the fresh definitions, each passed through
                // copyFilter, and it is then marked inactive; otherwise the existing filters are
                // kept.
                if (active) {
                    active = false

                    filters = qrFilters.filterTypes?.map { WeldaNiaViewModel.copyFilter(it) }?.toMutableList()
                }

                // The keyed map is refilled with index strings as keys, so "0" maps to the first
                // filter; if filters is null, the map stays empty.
                filtersByKey?.clear()

                filters?.mapIndexed { index, filter ->
                    filtersByKey?.set(index.toString(), WeldaNiaViewModel.copyFilter(filter))
                }

                buildDependencies()
            }

            // When filters is null, the bundle carries a null array.
            this.findNavController().navigate(R.id.go_to_qr_filters, bundleOf("filtersTypeList" to filterState.filters?.toTypedArray()))
        }
    }
}
