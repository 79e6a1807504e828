package app.movements.lambdas

import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.di.movements.TransferMovementsFragment
import movements.adapter.TransactionSection

/** Acción que se ejecuta al cerrar el disclaimer unificado. Según el tipo de movimientos cancela el timer o muestra la carga, deja solo las secciones unificadas y notifica al adaptador. */
internal class CloseUnifiedDisclaimerAction(
    private val fragment: TransferMovementsFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.transactionViewModel
        // Cancelling applies only to the unified type; every other type shows loading.
        if (fragment.movementsType == TransactionViewModel.MovementsType.UNIFIED) {
            viewModel.movementsApi.cancelTimer()
        } else {
            viewModel.movementsApi.showLoading()
        }
        // Only unified sections remain, possibly leaving an empty list.
        fragment.sharedState.sections = fragment.sharedState.sections
            .filterIsInstance<TransactionSection.UnifiedTransaction>()
        // The notification covers only the range starting at 0 with count 1.
        fragment.sharedState.c
            .f(0, 1)
    }
}
