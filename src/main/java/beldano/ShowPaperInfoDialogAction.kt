/*
 * Shows a new LottieDialogFragment on the sheet's parent fragment manager each time it runs,
 * passing the two string arguments given to showDialog.
 */
package beldano

import app.dialogs.LottieDialogFragment
import utils.showDialog
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment

class ShowPaperInfoDialogAction(
    private val fragment: BeldaNoDevicesSheetFragment
) : () -> Unit {
    override fun invoke() {

        val dialog = LottieDialogFragment()

        dialog.showDialog(
            fragment.parentFragmentManager,
            "dialogBaseFragment",
            "dialog_paper_info"
        )
    }
}
