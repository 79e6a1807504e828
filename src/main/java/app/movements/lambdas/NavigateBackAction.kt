/*
 * Navigates up from the fragment's current destination using the fragment's NavController when
 * invoked.
 */
package app.movements.lambdas

import com.melvalor.home.di.movements.TransferMovementsFragment
import utils.NavigationUtils

class NavigateBackAction(val fragment: TransferMovementsFragment) : () -> Unit {
    override fun invoke() {
        NavigationUtils.navigateUp(NavigationUtils.findNavController(fragment))
    }
}
