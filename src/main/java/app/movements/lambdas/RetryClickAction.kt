package app.movements.lambdas

import android.view.View
import androidx.navigation.fragment.b_2
import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.di.movements.TransferMovementsFragment

/** Acción que se ejecuta al pulsar la vista. Cierra el snackbar y relanza la carga de movimientos. */
internal class RetryClickAction(
    private val fragment: TransferMovementsFragment
) : (View) -> Unit {

    override fun invoke(button: View) {
        // The snackbar is dismissed before reloading, so it does not stay visible over the new
        // load.
        fragment.dismissSnackbar()
        val viewModel = fragment.transactionViewModel
        val context = fragment.requireContext()
        // The reload reuses the current filter and movements type, so a retry repeats the same
        // query.
        TransactionViewModel.loadMovements(
            viewModel,
            b_2.e0(context),
            fragment.filterViewModel.currentFilter,
            fragment.movementsType,
            14
        )
    }
}
