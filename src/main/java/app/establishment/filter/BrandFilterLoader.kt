/*
 * Builds the brand filter rows plus a leading "Todas" row and posts them through the view model.
 * The flow matches the bank loader: names come from the repository, availability is computed on a
 * background dispatcher, and selection comes from the selected establishments. The rows are sorted
 * with selected rows first, and within each group disabled rows come before enabled ones.
 */
package app.establishment.filter

import app.filter.ui.MainFilterItem
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrandFilterLoader(private val viewModel: CyveRioViewModel) {

    suspend fun load() {
        val allBrands = viewModel.repository.getCities()

        val availableBrandNames = withContext(Dispatchers.Default) {
            // Bank and brand are passed as the selectors in the reverse order from
            // BankFilterLoader's call, so both loaders must stay consistent with
            // computeFilteredEstablishments.
            viewModel.computeFilteredEstablishments(
                provinces = allBrands,
                saleMethods = null,
                saleMethodSelector = EstablishmentsData::saleMethod,
                brandSelector = EstablishmentsData::bank,
                bankSelector = EstablishmentsData::brand
            )
        }

        val listOfBrandItems = viewModel.repository.getCities().map {
            val isSelected = viewModel.establishments.filter { it.isSelected }.any { item ->
                item.brand == it
            }
            val enabled = availableBrandNames.contains(it)

            MainFilterItem(
                brand = it,
                title = it,
                isSelected = isSelected,
                isEnabled = enabled
            )
        }.sortedWith(SelectedFirstComparator())
            .sortedWith(LabelComparator())

        viewModel.buildSubHeaders()

        // all returns true on an empty list, so with no brands the "Todas" row shows as selected.
        val isAllSelected = listOfBrandItems.all { it.isSelected }
        val allItem = MainFilterItem(
            brand = null,
            title = "Todas",
            isSelected = isAllSelected,
            isEnabled = false
        )

        // Prepending keeps "Todas" first no matter how the sort ordered the rest.
        viewModel.brandItemsMutable.setValue(LiveDataEvent(listOf(allItem) + listOfBrandItems))
    }
    /**
     * Same ordering as BankFilterLoader's comparator: disabled rows first.
     */
    class SelectedFirstComparator : Comparator<MainFilterItem> {
        override fun compare(o1: MainFilterItem, o2: MainFilterItem): Int {
            return when {
                o1.isEnabled != o2.isEnabled -> compareValues(!o2.isEnabled, !o1.isEnabled)
                else -> 0
            }
        }
    }

    class LabelComparator : Comparator<MainFilterItem> {
        override fun compare(o1: MainFilterItem, o2: MainFilterItem): Int {
            return when {
                o1.isSelected != o2.isSelected -> compareValues(o2.isSelected, o1.isSelected)
                else -> 0
            }
        }
    }
}
