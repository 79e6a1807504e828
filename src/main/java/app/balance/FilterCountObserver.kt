/*
 * Shows the active filter count on the balance header: a positive count shows dataFilter with the
 * count as text, while zero shows goToFilter instead.
 */
package app.balance

import app.ui2.setVisibleOrGone
import com.melvalor.home.di.balance.BalanceFragment
import databinding.FragmentBalanceBinding
import kotlin.jvm.functions.Function1

class FilterCountObserver(private val fragment: BalanceFragment) : Function1<Int, Unit> {
    override fun invoke(count: Int) {

        with(this) {
            (fragment.binding as FragmentBalanceBinding).headerEstablishment.dataFilter.setVisibleOrGone(count > 0)
            (fragment.binding as FragmentBalanceBinding).headerEstablishment.goToFilter.setVisibleOrGone(count == 0)
            (fragment.binding as FragmentBalanceBinding).headerEstablishment.count.text = count.toString()
        }
    }
}
