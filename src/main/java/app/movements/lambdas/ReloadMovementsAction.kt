package app.movements.lambdas

import com.melvalor.home.di.movements.TransferMovementsFragment
import extensions.NavigationUtils

/** Acción que lanza, en el scope del view model, la carga de preferencias de movimientos. */
internal class ReloadMovementsAction(
    private val fragment: TransferMovementsFragment
) : () -> Unit {

    /**
     * The work runs in the view model's scope, so it continues after this action returns.
     */
    override fun invoke() {
        val viewModel = fragment.transactionViewModel
        // The null and the trailing 3 are passed as they stand alongside the preference-loading
        // block.
        NavigationUtils.launch(
            NavigationUtils.viewModelScope(viewModel),
            null,
            { viewModel.movementsApi.loadPreferences() },
            3
        )
    }
}
