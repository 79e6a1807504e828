/*
 * Updates the filter header from an active-filter count: a count above zero shows the badge with
 * the number, and zero shows the plain filter entry instead.
 */
package app.movements.lambdas

import com.melvalor.home.di.movements.TransferMovementsFragment
import extensions.setVisibleOrGone

class FilterCountObserver(val fragment: TransferMovementsFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        with(fragment) {
            binding.headerEstablishment.dataFilter.setVisibleOrGone(count > 0)
            binding.headerEstablishment.goToFilter.setVisibleOrGone(count == 0)
            binding.headerEstablishment.filterCountText.text = count.toString()
        }
    }
}
