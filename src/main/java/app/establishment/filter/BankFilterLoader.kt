/*
 * Builds the bank filter rows and publishes them through the view model, which holds every piece
 * of state read or written here. Repository names become rows. Each row is selected when a
 * selected establishment has that bank, and enabled when the background computation still reports
 * the name. The rows are then sorted, sub-headers are rebuilt and the list is posted wrapped in a
 * LiveDataEvent.
 */
package app.establishment.filter

import app.filter.ui.MainFilterItem
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BankFilterLoader(private val viewModel: CyveRioViewModel) {

    suspend fun load() {
        val provinces = viewModel.repository.getProvinces()

        // Runs on Dispatchers.Default with no sale-method restriction. withContext resumes on the
        // caller's dispatcher before the rows are built.
        val availableBankNames = withContext(Dispatchers.Default) {
            viewModel.computeFilteredEstablishments(
                provinces = provinces,
                saleMethods = null,
                saleMethodSelector = EstablishmentsData::saleMethod,
                brandSelector = EstablishmentsData::brand,
                bankSelector = EstablishmentsData::bank
            )
        }

        val listOfBankItems = viewModel.repository.getProvinces().map {
            val isSelected = viewModel.establishments.filter { it.isSelected }.any { item ->
                item.bank == it
            }
            val enabled = availableBankNames.contains(it)

            MainFilterItem(
                title = it,
                isSelected = isSelected,
                isEnabled = enabled
            )
        }.sortedWith(SelectedFirstComparator())
            .sortedWith(LabelComparator())

        viewModel.buildSubHeaders()
        viewModel.bankItemsMutable.setValue(LiveDataEvent(listOfBankItems))
    }
    /**
     * Orders disabled rows before enabled ones. With o1 enabled and o2 disabled it returns
     * compareValues(true, false), which is positive, so o1 goes after o2.
     */
    class SelectedFirstComparator : Comparator<MainFilterItem> {
        override fun compare(o1: MainFilterItem, o2: MainFilterItem): Int {
            return when {
                o1.isEnabled != o2.isEnabled -> compareValues(!o2.isEnabled, !o1.isEnabled)
                else -> 0
            }
        }
    }

    /**
     * Orders selected rows first. Because sortedWith is stable, this second sort keeps the
     * disabled-then-enabled order inside each group.
     */
    class LabelComparator : Comparator<MainFilterItem> {
        override fun compare(o1: MainFilterItem, o2: MainFilterItem): Int {
            return when {
                o1.isSelected != o2.isSelected -> compareValues(o2.isSelected, o1.isSelected)
                else -> 0
            }
        }
    }
}
