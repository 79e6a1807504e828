/*
 * Extension functions that give CollaboratorDetailFragment its loader, error and
 * delete-confirmation dialogs. The error dialog is configured through an ErrorDialogBuilder block
 * and reports its close through a fragment result. The delete confirmation instead takes its
 * content from the dialog view model, which is filled before InfoDialogFragment is shown.
 */
package com.dorvelor.mobile.comercios.features.collaborators.details

import android.view.View
import app.dialog.DialogContent
import app.dialog.InfoDialogFragment
import collaborator.detail.CancelDeleteLambda
import collaborator.detail.ConfirmDeleteLambda
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import app.dialog.TemplateDialog
import com.dorvelor.mobile.comercios.R
import utils.showDialog

/** The detail's loader, shown over the screen while a call is on its way. */
internal fun CollaboratorDetailFragment.showDialogLoader() = showLoading(parentFragmentManager)

/**
 * Pairs with showDialogLoader, so every call outcome can take the loader down.
 */
internal fun CollaboratorDetailFragment.dismissDialogLoader() = hideLoading()

/** Shows the detail's error dialog (the message and a close button) over the screen. */
internal fun CollaboratorDetailFragment.showErrorDialog(build: ErrorDialogBuilder.() -> Unit) {
    // apply runs the caller's block over the defaults. An empty block shows
    // R.string.collaborator_error, stays cancelable and does nothing on dismiss.
    val dialog = ErrorDialogBuilder().apply(build)
    val content = DialogContent.Builder()
        .setIconDialog(R.drawable.ic_close_red)
        .setTitleText(getString(R.string.collaborator_error_title))
        .setDescriptionText(getString(dialog.messageRes))
        .setBtnPrimary(getString(R.string.close_snackBar))
        .build()
    // The dialog and the listener use the same key, or the result would never reach onDismiss. The
    // listener is bound to viewLifecycleOwner, so it is dropped along with the view.
    TemplateDialog.newInstance(content, "key_error_detail").also {
        it.isCancelable = dialog.cancelable
        childFragmentManager.setFragmentResultListener("key_error_detail", viewLifecycleOwner) { _, _ -> dialog.onDismiss() }
    }.showDialog(childFragmentManager)
}


/**
 * Asks for confirmation before deleting the collaborator (InfoDialogFragment, tag
 * "dialogBaseFragment") naming the loaded collaborator: accepting runs ConfirmDeleteLambda, cancelling
 * CancelDeleteLambda. The content is posted on the activity's dialog view model, where the dialog reads it.
 */
internal fun CollaboratorDetailFragment.showDeleteConfirmation() {
    // One alignment shared by both buttons, the title and the subtitle.
    val textAlignment = View.TEXT_ALIGNMENT_CENTER
    // The title reads the name currently shown in tvCollaboratorName, so it names the loaded
    // collaborator only once the detail has been bound.
    dialogViewModel.postDialogInfo(
        DataDialogInfo(
            negativeAction = Action(R.string.cancel_delete_collaborator, textColor = R.color.primary_text, textAlignment = textAlignment,
                styleButton = ButtonStyle.OUTLINED, onClickListener = CancelDeleteLambda(this)),
            positiveAction = Action(R.string.accept_delete_collaborator, textColor = R.color.primary_text, textAlignment = textAlignment,
                styleButton = ButtonStyle.OUTLINED, onClickListener = ConfirmDeleteLambda(this)),
            title = TextDialog(textString = getString(R.string.confirm_delete_collaborator, binding.tvCollaboratorName.text),
                textColor = R.color.neutral_text_strong, textAppearance = R.style.TextAppearance_text_preset_8_bold, textAlignment = textAlignment),
            subTitle = TextDialog(R.string.info_when_delete_collaborator, textColor = R.color.neutral_text,
                textAppearance = R.style.TextAppearance_text_preset_9, textAlignment = textAlignment)
        )
    )
    InfoDialogFragment.newInstance().show(parentFragmentManager, "dialogBaseFragment")
}
