/*
 * A callable that only dismisses the given dialog, allowing state loss.
 */
package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class DismissDialogAction(private val dialog: ZenroVioEstablishmentDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
