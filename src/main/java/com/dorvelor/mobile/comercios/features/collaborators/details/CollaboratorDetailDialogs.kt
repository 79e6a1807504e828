package com.dorvelor.mobile.comercios.features.collaborators.details

import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.dorvelor.mobile.comercios.R
import utils.showDialog

/** The detail's loader, shown over the screen while a call is on its way. */
internal fun CollaboratorDetailFragment.showDialogLoader() = showLoading(parentFragmentManager)

internal fun CollaboratorDetailFragment.dismissDialogLoader() = hideLoading()

/** Shows the detail's error dialog (the message and a close button) over the screen. */
internal fun CollaboratorDetailFragment.showErrorDialog(build: ErrorDialogBuilder.() -> Unit) {
    val dialog = ErrorDialogBuilder().apply(build)
    val content = DialogContent.Builder()
        .setIconDialog(R.drawable.ic_close_red)
        .setTitleText(getString(R.string.collaborator_error_title))
        .setDescriptionText(getString(dialog.messageRes))
        .setBtnPrimary(getString(R.string.close_snackBar))
        .build()
    TemplateDialog.newInstance(content, "key_error_detail").also {
        it.isCancelable = dialog.cancelable
        childFragmentManager.setFragmentResultListener("key_error_detail", viewLifecycleOwner) { _, _ -> dialog.onDismiss() }
    }.showDialog(childFragmentManager)
}

