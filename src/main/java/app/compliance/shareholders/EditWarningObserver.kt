/*
 * Shows the edit warning dialog when an event arrives with content. It first posts a dialog
 * configuration to the fragment's helper view model: title, subtitle, and a close handler that
 * pops the back stack. It then shows a new InfoDialogFragment through the parent fragment manager.
 */
package app.compliance.shareholders

import app.dialog.InfoDialogFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment
import helpers.ServiceLocator
import utils.NavigationUtils
import com.dorvelor.mobile.comercios.R

internal class EditWarningObserver(private val fragment: ShareholderAddressFragment) :
    (LiveDataEvent<Unit>) -> Unit {

    override fun invoke(event: LiveDataEvent<Unit>) {
        if (event.getContent() != null) {
            with(fragment){
                // The configuration is posted before the dialog instance is created and shown.
                helperViewModel.value.postDialogInfo(
                    ServiceLocator.infoDialogConfiguration(
                        R.string.compliance_shareholders_edit_dialog_title,
                        R.string.compliance_shareholders_edit_dialog_subtitle,
                        CloseOnStringHandler(this)
                    )
                )
                // The save observer's success dialog uses the same "dialogBaseFragment" string;
                // only the last argument differs.
                NavigationUtils.showDialog(
                    InfoDialogFragment.newInstance(),
                    parentFragmentManager,
                    "dialogBaseFragment",
                    "share Warning"
                )
            }
        }
    }

}
