/*
 * Shows an information dialog about collaborator permissions. A CollaboratorsInfoModel with two
 * title and body string resource pairs is stored in a Bundle under "model_arg_information", set as
 * the dialog's arguments, and the dialog is shown on the fragment's child fragment manager.
 */
package app.collaborators.ui

import android.os.Bundle

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

import app.ui3.CollaboratorsInfoDialog
import app.ui3.CollaboratorsInfoModel

class ShowPermissionInfo(private val fragment: CollaboratorsRegistrationStepTwoFragment) : Function0<Unit> {
    override fun invoke() {
        val model = CollaboratorsInfoModel(
                titleItemOne = R.string.dialogInfoPermissionSale,
                bodyItemOne = R.string.dialogInfoPermissionSaleBody,
                titleItemTwo = R.string.dialogInfoPermissionAll,
                bodyItemTwo = R.string.dialogInfoPermissionAllBody
        )
        val dialog = CollaboratorsInfoDialog()
        val args = Bundle()
        args.putParcelable("model_arg_information", model)
        // Arguments are set before showDialog so they are already in place when the dialog is
        // shown.
        dialog.arguments = args
        dialog.showDialog(childFragmentManager = fragment.childFragmentManager)
    }
}
