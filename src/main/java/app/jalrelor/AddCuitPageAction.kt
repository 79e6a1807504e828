/*
 * Opens an external web page from the dialog's context, then dismisses that dialog.
 */
package app.jalrelor

import utils.openUrl
import com.melvalor.core_app.features.renlarel.RenlaRelDialog

class AddCuitPageAction(val dialog: RenlaRelDialog): ()->Unit {

    override fun invoke() {
        dialog.requireContext().openUrl("https://portal.example/perfil/agregar-cuit")
        dialog.dismiss()
    }
}
