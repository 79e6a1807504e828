/*
 * Handles a checkbox toggle by branching on filterType, which also decides which fragment type the
 * held fragment is cast to. Type 0 selects or deselects all establishments from the navigation
 * arguments. Type 1 switches the amount filter between range and simple input. Any other value
 * checks or unchecks every establishment on the ZenroVioEstablishmentsViewModel.
 */
package app.establishment.filter

import android.widget.CompoundButton
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment
import vallador.ZenroVioEstablishmentsViewModel
import app.ui2.setVisibleOrGone
import app.ui2.setVisibleOrInvisible

class FilterCheckedListener(

    private val fragment: BaseFragment<*, *>,
    private val filterType: Int

) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each branch casts with as, so a fragment of another type throws ClassCastException.
        when (filterType) {
            0 -> {
                (fragment as MainFilterEstablishmentFragment).run {
                    viewModel.selectEstablishments(
                        facturador = navArgs.establishments.toList(),
                        identificadores = navArgs.identifiers.toList(),
                        selectAll = isChecked
                    )
                }
            }
            1 -> {
                (fragment as FilterFragments).run {
                    // When checked, the range group shows and the single amount field hides; when
                    // unchecked, both reverse.
                    binding.grpAmountRange.setVisibleOrGone(isChecked)
                    binding.tiFilterAmount.setVisibleOrInvisible(!isChecked)
                    // Rebinds the first FilterAmount from the arguments with isAmountSimple set to
                    // the opposite of isChecked; nothing happens if filtersList is null or holds
                    // none.
                    args.filtersList?.filterIsInstance<FilterData.FilterAmount>()?.firstOrNull()?.let { originalFilter ->
                        bindFilter(originalFilter.copy(isAmountSimple = !isChecked))
                    }
                }
            }
            else -> {
                (fragment as ZenroVioEstablishmentsFragment).run {
                    viewModel.establishments.forEach { it.isSelected = isChecked }
                    viewModel.checkAllEstablishments(isChecked)
                    viewModel.publishEstablishments()
                }
            }
        }
    }
}
