/*
 * Maps each result event from the shareholder save onto the edit screen's UI. The loader is always
 * hidden first, and only the Initial state brings it back, so it stays up only until the next
 * event arrives. Success shows a snackbar, and errors open a retry dialog. One pagination state
 * moves on to the address screen, and the other shows an info dialog.
 */
package app.compliance.shareholders

import app.dialog.DialogContent
import app.dialog.InfoDialogFragment
import app.dialog.TemplateDialog
import app.navigation.findNavController
import app.navigation.safeNavigate
import app.navigation.showWithTag
import app.state.PaginationState
import app.util.ViewBindings
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment
import snack.Snack
import ui.base.ServiceResult

fun ShareholderEditFragment.shareholderSaveObserver(event: LiveDataEvent<*>) {
    // This runs before the null check, so even an empty event removes a loader left over from an
    // earlier Initial.
    hideLoading()
    (event.content as ServiceResult?)?.let {
        when (it) {
            // The loader shown here stays until the next event's hideLoading call.
            ServiceResult.Initial -> {
                showLoading(parentFragmentManager)
            }

            // The snackbar is attached to the binding's root view.
            ServiceResult.Success -> showSnackbar(binding.root, Snack.build())
            is ServiceResult.Error -> TemplateDialog.newInstance(
                DialogContent.Builder().setIcon(R.drawable.ic_close_red)
                    .setTitleText(getString(R.string.error_generic_title))
                    .setDescriptionText(getString(R.string.compliance_error_documentation))
                    .setBtnPrimary(getString(R.string.error_try_again))
                    .setTextLink(getString(R.string.try_later)).build(),
                "key_dialog",
            ).showDialog(childFragmentManager)

            // The current view-model shareholder is passed along; safeNavigate is given the
            // address direction from ShareholderNavDirections.
            PaginationState.PaginationNoMoreItems -> findNavController().safeNavigate(
                ShareholderNavDirections.goToShareholderAddress(
                    viewModel.shareholder,
                ),
            )

            // Dialog content is posted through the navigation view model before InfoDialogFragment
            // is shown. This mirrors ShareWarningDialogShower, but the label here is "share
            // Success".
            PaginationState.PaginationLoading -> {
                navigationViewModel.postDialogInfo(ViewBindings.createDialogInfo())
                InfoDialogFragment.newInstance().showWithTag(
                    parentFragmentManager,
                    "dialogBaseFragment",
                    "share Success",
                )
            }
        }
    }
}
