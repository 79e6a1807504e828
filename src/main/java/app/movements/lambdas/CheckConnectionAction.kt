/*
 * Checks network availability when invoked and starts a ConnectionStateTask in the view model's
 * coroutine scope, passing it the model and that result.
 */
package app.movements.lambdas

import androidx.navigation.fragment.ContextUtils
import com.melvalor.home.di.movements.TransferMovementsFragment
import utils.NavigationUtils

class CheckConnectionAction(val fragment: TransferMovementsFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.transactionViewModel
        val context = fragment.requireContext()
        // This is a one-off boolean snapshot, so connectivity changes after this call do not reach
        // the task.
        val isConnected = ContextUtils.isNetworkAvailable(context)
        // Runs the check in the view model's coroutine scope
        NavigationUtils.launch(NavigationUtils.viewModelScope(model), null, ConnectionStateTask(model, isConnected, null), 3)
    }
}
