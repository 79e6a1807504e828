/*
 * Routes each sub-header entry to the filter section matching its section id. It sets that
 * section's header text to what updateClearButtonText returns for the entry's text and count.
 */
package app.establishment.filter

import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.dorvelor.mobile.comercios.R

class SubHeaderTextFunction(private val fragment: MainFilterFragment) : (List<CyveRioViewModel.SubHeaderText>) -> Unit {
    override fun invoke(data: List<CyveRioViewModel.SubHeaderText>) {
        val entries = data
        val gate = entries
        gate.forEach { entry ->
            when (entry.section) {
                R.string.filter_header_sale_method -> fragment.binding.filterSaleMethod.setHeaderSubText(fragment.updateClearButtonText(entry.text, entry.count))
                R.string.filter_header_brand -> fragment.binding.filterBrand.setHeaderSubText(fragment.updateClearButtonText(entry.text, entry.count))
                R.string.filter_header_bank -> fragment.binding.filterBank.setHeaderSubText(fragment.updateClearButtonText(entry.text, entry.count))
                else -> fragment.binding.filterEstablishment.setHeaderSubText(fragment.updateClearButtonText(entry.text, entry.count))
            }
        }
    }
}
