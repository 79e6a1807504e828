/*
 * Handles save results on the shareholder address screen. Every event first hides the loading
 * indicator and then branches on the event content. Success shows a snackbar, an error shows a
 * retry dialog, and the initial state shows loading again. One pagination state navigates to the
 * preview, and the other shows a success info dialog. Null content matches no branch, so in that
 * case the observer only hides the loading indicator.
 */
package app.compliance.shareholders

import app.dialog.DialogContent
import app.dialog.InfoDialogFragment
import app.dialog.TemplateDialog
import app.state.PaginationState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment
import extensions.ViewBindings
import snack.Snack
import ui.base.ServiceResult
import utils.NavigationUtils

internal class ShareholderSaveObserver2(private val fragment: ShareholderAddressFragment) :
    (LiveDataEvent<ServiceResult>) -> Unit {

    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        with(fragment) {
            // hideLoading runs before the branch, so the Initial case shows loading again right
            // after hiding it.
            hideLoading()
            when (event.getContent()) {
                ServiceResult.Success -> showSnackbar(binding.root, Snack.build())
                is ServiceResult.Error -> TemplateDialog.newInstance(
                    DialogContent.Builder()
                        .setIcon(R.drawable.ic_close_red)
                        .setTitleText(getString(R.string.error_generic_title))
                        .setDescriptionText(getString(R.string.compliance_error_documentation))
                        .setBtnPrimary(getString(R.string.error_try_again))
                        .setTextLink(getString(R.string.try_later))
                        .build(),
                    "key_dialog"
                ).showDialog(childFragmentManager)
                ServiceResult.Initial -> showLoading(parentFragmentManager)
                // The second argument tells the preview whether this fragment was opened with a
                // shareholder navigation argument.
                PaginationState.PaginationNoMoreItems -> NavigationUtils.navigate(
                    NavigationUtils.findNavController(this),
                    ShareholderNavDirections.goToPreviewAfterEdit(
                        viewModel.shareholder,
                        navArgs.value.shareholder != null
                    )
                )
                PaginationState.PaginationLoading -> {
                    // As with the edit warning, the configuration is posted to the helper view
                    // model before the dialog is shown.
                    helperViewModel.value.postDialogInfo(ViewBindings.successDialogConfiguration())
                    NavigationUtils.showDialog(
                        InfoDialogFragment.newInstance(),
                        parentFragmentManager,
                        "dialogBaseFragment",
                        "share Success"
                    )
                }
            }
        }
    }

}
