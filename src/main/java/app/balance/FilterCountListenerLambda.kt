/*
 * Balance screen callback that hides the balance and tabs, navigates up, then listens for a filter
 * count result on the child fragment manager.
 */
package app.balance

import app.establishments.FragmentResultRouter
import com.melvalor.home.di.balance.BalanceFragment
import navigation.NavigationUtils

internal class FilterCountListenerLambda(private val fragment: BalanceFragment) : () -> Unit {

    override fun invoke() {

        fragment
            .sharedServiceLazy
            .value.onFlagsChanged(
            showBalance = false,
            showTabs = false
        )

        NavigationUtils.navigateUp(
            NavigationUtils.findNavController(
                fragment
            )
        )

        // The listener is tied to the view's lifecycle, so it is removed once that view is
        // destroyed. Results go to FragmentResultRouter with the fragment and 6.
        fragment.childFragmentManager
            .setFragmentResultListener(
                "COUNT_FILTER", fragment.viewLifecycleOwner,
                FragmentResultRouter(fragment, 6)
            )

    }
}
