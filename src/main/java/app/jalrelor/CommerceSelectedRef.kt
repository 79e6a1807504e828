/*
 * Handles a tap on a commerce row. It stores the chosen commerce on the dialog, then asks the view
 * model to select it, passing current network availability and the origin screen.
 */
package app.jalrelor

import utils.isNetworkAvailable
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import com.melvalor.core_app.features.renlarel.RenlaRelDialog

class CommerceSelectedRef(val dialog: RenlaRelDialog): (CommerceData)->Unit {

    override fun invoke(commerceData: CommerceData) {
        dialog.commerceData = commerceData

        dialog.viewModel.selectCommerce(
            dialog.requireContext().isNetworkAvailable(),
            commerceData,
            dialog.args.originScreen
        )
    }
}
