/*
 * Sets the view model's origin back to ORIGIN_NONE, its initial value. It then dismisses the
 * dialog, even if state has already been saved.
 */
package vallador

import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class SetOriginNoneAndDismiss(private val dialog: ZenroVioEstablishmentDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.viewModel.origin = OriginZenroVioDialogType.ORIGIN_NONE
        dialog.dismissAllowingStateLoss()
    }
}
