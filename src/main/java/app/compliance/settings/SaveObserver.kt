/*
 * Handles document-send result events on InformationSettingsFragment. After hiding the loader it
 * shows a retry snackbar on Success, the loader on Initial and an error dialog on Error. For any
 * other result it posts success dialog content to dialogViewModel and then shows an
 * InfoDialogFragment, whose confirm and dismiss actions both hide the send controls and navigate
 * up.
 */
package app.compliance.settings

import utils.showDialog
import app.dialog.InfoDialogFragment
import app.dialogcontent.InfoDialogContent
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment
import ui.base.ServiceResult

class SaveObserver(
    private val receiver: InformationSettingsFragment
) : (LiveDataEvent<*>) -> Unit {
    override fun invoke(event: LiveDataEvent<*>) {
        with(receiver) {
            hideLoading()
            // A null content returns at once, so after the loader is hidden no snackbar or dialog
            // appears.
            when (event.content as ServiceResult? ?: return) {
                ServiceResult.Success -> showTryAgainSnackbar(
                    ComplianceSaveAltNavigationAction(this)
                )
                ServiceResult.Initial -> showLoading(
                    parentFragmentManager
                )
                is ServiceResult.Error -> showErrorDialog("SAVE")
                else -> {
                    // The dialog content is posted before the dialog fragment is created, so the
                    // new InfoDialogFragment can read it from dialogViewModel.
                    dialogViewModel.postDialogInfo(
                        InfoDialogContent.create(
                            R.drawable.ic_success,
                            R.string.information_documentation_success_title,
                            R.string.information_documentation_success_subtitle,
                            R.string.information_documentation_success_btn,
                            ComplianceSuccessConfirmAction(
                                this
                            ),
                            ComplianceSuccessDismissAction(
                                this
                            )
                        )
                    )
                    InfoDialogFragment.newInstance().showDialog(
                        parentFragmentManager,
                        "dialogBaseFragment",
                        "settings Success"
                    )
                }
            }
        }
    }
}
