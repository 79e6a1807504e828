/*
 * A suspend callable: it fetches the establishments, then runs the qualification job in the
 * caller's scope with a handler built from the dialog and onEmpty.
 */
package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the establishments after an activation or deactivation; once the request is back the
 * qualification for the survey is asked (ActivationResultHandler hides the dialog's loading bar
 * and offers the survey to a qualified user) and the follow-up runs after it (it posts the
 * landing result and closes the dialog).
 */
class LoadEstablishmentsInvoker(
    private val dialog: ZenroVioEstablishmentDialog,
    private val onEmpty: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.viewModel.zenroVioRepository.getEstablishments()
        // Starts only after getEstablishments returns, and its result is not read here.
        FeatureQualificationJob(dialog.viewModel, ActivationResultHandler(dialog, onEmpty))(scope)
    }
}
