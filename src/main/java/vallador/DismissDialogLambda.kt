/*
 * Dismisses the dialog. dismissAllowingStateLoss does not throw if its state is already saved.
 */
package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class DismissDialogLambda(private val dialog: ZenroVioEstablishmentDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
