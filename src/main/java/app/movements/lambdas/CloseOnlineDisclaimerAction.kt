package app.movements.lambdas

import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.di.movements.TransferMovementsFragment
import movements.adapter.TransactionSection

/** Acción que se ejecuta al cerrar el disclaimer en línea. Según el tipo de movimientos cancela el timer o muestra la carga, deja solo las secciones en línea y notifica al adaptador. */
internal class CloseOnlineDisclaimerAction(
    private val fragment: TransferMovementsFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.transactionViewModel
        // The timer is cancelled only when the current type is online; any other type shows
        // loading instead.
        if (fragment.movementsType == TransactionViewModel.MovementsType.ON_LINE) {
            viewModel.movementsApi.cancelTimer()
        } else {
            viewModel.movementsApi.showLoading()
        }
        // Non-online sections are dropped, so an empty list results when none are online.
        fragment.sharedState.sections = fragment.sharedState.sections
            .filterIsInstance<TransactionSection.OnlineTransaction>()
        // The adapter is told only about the range starting at 0 with count 1.
        fragment.sharedState.c
            .f(0, 1)
    }
}
