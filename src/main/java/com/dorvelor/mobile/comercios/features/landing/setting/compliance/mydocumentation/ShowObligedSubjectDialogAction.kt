/*
 * Shows the obliged-subject information dialog in two steps: the title, description and
 * highlighted-description resources are first posted to the fragment's consentViewModel, then the
 * dialog is shown on the parent fragment manager with a fixed tag and the fragment's dialogTag.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.R
import app.dialog.InfoDialogFragment
import navigation.NavigationUtils

class ShowObligedSubjectDialogAction(
    private val fragment: ComplianceDocumentationFragment
) : () -> Unit {

    override fun invoke() {
        fragment.consentViewModel.postDialogInfo(
            b_2.M(
                R.string.compliance_dialog_obliged_subject_doc_title,
                R.string.compliance_dialog_obliged_subject_doc_description,
                R.string.compliance_dialog_obliged_subject_doc_description_highlight
            )
        )

        // Posting comes first, so the content is already in the view model when the dialog is
        // shown.
        NavigationUtils.showDialog(
            dialog = android.support.v4.media.b_2.p(InfoDialogFragment.Companion),
            fragmentManager = fragment.parentFragmentManager,
            tag = "dialogBaseFragment",
            dialogTag = fragment.dialogTag
        )
    }
}
