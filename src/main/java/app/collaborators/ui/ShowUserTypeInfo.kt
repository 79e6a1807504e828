/*
 * Shows an information dialog about collaborator user types. It follows the same steps as
 * ShowPermissionInfo, differing only in the strings: the two title and body pairs come from the
 * user-type resources, and the model is passed under "model_arg_information" before the dialog is
 * shown.
 */
package app.collaborators.ui

import android.os.Bundle

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

import app.ui3.CollaboratorsInfoDialog
import app.ui3.CollaboratorsInfoModel

class ShowUserTypeInfo(private val fragment: CollaboratorsRegistrationStepTwoFragment) :
        Function0<Unit> {

    override fun invoke() {
        val model = CollaboratorsInfoModel(
                titleItemOne = R.string.dialogInfoTypeUserOperator,
                bodyItemOne = R.string.dialogInfoTypeUserOperatorBody,
                titleItemTwo = R.string.dialogInfoTypeUserAdmistrator,
                bodyItemTwo = R.string.dialogInfoTypeUserAdmistratorBody
        )
        val dialog = CollaboratorsInfoDialog()
        val args = Bundle()
        args.putParcelable("model_arg_information", model)
        dialog.arguments = args
        dialog.showDialog(childFragmentManager = fragment.childFragmentManager)
    }


}
