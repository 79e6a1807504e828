/*
 * Both lambdas pass a pair of string resources to the private showInfo, which builds a
 * single-button dialog with the info icon and shows it on the fragment's child manager. They
 * differ only in the strings. Neither keeps state, so each call opens a new dialog.
 */
package steptwo

import androidx.annotation.StringRes
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import utils.showDialog

/**
 * The "i" next to the user type of registration step two: explains operators and administrators.
 */
class StepTwoRolInfoLambda(private val fragment: CollaboratorsRegistrationStepTwoFragment) : () -> Unit {
    override fun invoke() {
        showInfo(fragment, R.string.collaborator_info_type_user_title, R.string.collaborator_info_type_user_body)
    }
}

/**
 * The "i" next to the permissions of registration step two: explains sales-only and full access.
 */
class StepInputInfoLambda(private val fragment: CollaboratorsRegistrationStepTwoFragment) : () -> Unit {
    override fun invoke() {
        showInfo(fragment, R.string.collaborator_info_permission_title, R.string.collaborator_info_permission_body)
    }
}

/**
 * Shows an information dialog over step two. Its answer goes under its own key, so the step's
 * "key_dialog" listener (the add-error dialog) does not react to it.
 */
private fun showInfo(
    fragment: CollaboratorsRegistrationStepTwoFragment,
    @StringRes title: Int,
    @StringRes body: Int
) {
    // The title and body go through fragment.getString, so the fragment must be attached to a
    // context when an "i" is tapped. No text link is set, so the understood button is the dialog's
    // only action.
    val content = DialogContent.Builder()
        .setIconDialog(R.drawable.ic_info_collaborators)
        .setTitleText(fragment.getString(title))
        .setDescriptionText(fragment.getString(body))
        .setBtnPrimary(fragment.getString(R.string.collaborator_info_understood))
        .build()
    TemplateDialog.newInstance(content, "key_info").showDialog(fragment.childFragmentManager)
}
