/*
 * A no-argument callback that, when invoked, passes the fragment's view model, wrapped in a
 * MovementsRefreshAction, to NavigationUtils.launch along with the scope from
 * NavigationUtils.viewModelScope.
 */
package app.movements.lambdas

import com.melvalor.home.di.movements.TransferMovementsFragment
import com.melvalor.core_app.utils.NavigationUtils

class LaunchMovementsLoad(private val fragment: TransferMovementsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        NavigationUtils.launch(NavigationUtils.viewModelScope(viewModel), null, MovementsRefreshAction(viewModel), 3)
    }
}
