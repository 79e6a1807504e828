package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog.Companion.setLoading
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the establishments after an activation or deactivation; once the request is back the
 * dialog's loading bar is hidden and the follow-up runs (it posts the landing result and closes
 * the dialog).
 */
class LoadEstablishmentsInvoker(
    private val dialog: ZenroVioEstablishmentDialog,
    private val onEmpty: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.viewModel.zenroVioRepository.getEstablishments()
        dialog.setLoading(false)
        onEmpty()
    }
}
