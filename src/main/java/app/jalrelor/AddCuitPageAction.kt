package app.jalrelor

import androidx.navigation.fragment.ContextUtils
import com.melvalor.core_app.features.renlarel.RenlaRelDialog

class AddCuitPageAction(val dialog: RenlaRelDialog): ()->Unit {

    override fun invoke() {
        ContextUtils.openUrl(
            dialog.requireContext(),
            "https://portal.example/perfil/agregar-cuit"
        )
        // Dismissed after launching the page, so returning to the app does not show a stale list.
        dialog.dismiss()
    }
}
