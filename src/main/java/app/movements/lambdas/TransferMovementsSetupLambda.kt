/*
 * Prepares the fragment by calling its tracker, resetting navigation and listening for
 * "COUNT_FILTER" results from child fragments.
 */
package app.movements.lambdas

import app.navigation.NavigationUtils
import com.melvalor.home.di.movements.TransferMovementsFragment

class TransferMovementsSetupLambda(
    private val fragment: TransferMovementsFragment,
) :
    () -> Unit {
    override fun invoke() {
        this.fragment.tracker.AssistantTracker(false, false)

        NavigationUtils.reset(NavigationUtils.from(this.fragment))

        // Tied to viewLifecycleOwner, so the fragment's view must exist and the listener is
        // dropped when that view is destroyed.
        fragment.childFragmentManager.setFragmentResultListener(
            "COUNT_FILTER",
            this.fragment.viewLifecycleOwner, this.fragment::handleCountFragmentResult
        )
    }
}
