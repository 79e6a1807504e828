/*
 * Shows the shareholder share warning when an edit-screen event carries Unit. It first posts the
 * dialog content through the navigation view model and then shows InfoDialogFragment with a fixed
 * tag. The dialog's callback is a NavigateBackAction, which pops the edit screen.
 */
package app.compliance.shareholders

import app.common.ServiceLocator
import app.dialog.InfoDialogFragment
import app.navigation.showWithTag
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class ShareWarningDialogShower (
        private val fragment: ShareholderEditFragment,
        ) : (LiveDataEvent<*>) -> Unit {
        override fun invoke(event: LiveDataEvent<*>) {
            // Only Unit content gets through; null content does nothing.
            if ((event.content as Unit?) != null) {
                // Title, subtitle and NavigateBackAction are passed to ServiceLocator.create, and
                // its result is posted as the dialog info.
                fragment.navigationViewModel.postDialogInfo(
                    ServiceLocator.create(
                        R.string.compliance_shareholders_edit_dialog_title,
                        R.string.compliance_shareholders_edit_dialog_subtitle,
                        NavigateBackAction(fragment),
                    ),
                )
                // The dialog is shown after the info is posted, under the tag "dialogBaseFragment"
                // with the label "share Warning".
                InfoDialogFragment.newInstance().showWithTag(fragment.parentFragmentManager, "dialogBaseFragment", "share Warning")
            }
        }
    }
