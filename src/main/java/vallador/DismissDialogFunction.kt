/*
 * Function object that dismisses the held establishment dialog, allowing state loss, when invoked.
 */
package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class DismissDialogFunction(
    val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {

    override fun invoke() {
        return dialog.dismissAllowingStateLoss()
    }
}
