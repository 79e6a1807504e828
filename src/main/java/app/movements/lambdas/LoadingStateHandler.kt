package app.movements.lambdas

import com.melvalor.home.di.movements.TransferMovementsFragment

/** Muestra u oculta el indicador de carga según el valor recibido; al mostrarlo reinicia la página del scroll infinito. */
internal class LoadingStateHandler(
    private val fragment: Any
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        // This cast throws if the host is not a TransferMovementsFragment.
        val host = fragment as TransferMovementsFragment
        if (isLoading) {
            host.showLoading(host.parentFragmentManager)
            // Resetting the page makes the infinite scroll start again from page 0 after a new
            // load.
            host.infiniteScroll.page = 0
        } else {
            host.hideLoading()
        }
    }
}
