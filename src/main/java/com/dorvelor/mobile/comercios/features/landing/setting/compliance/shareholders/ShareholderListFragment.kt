/*
 * Shows the shareholder list in the compliance flow and reacts to the events emitted by
 * ComplianceViewModel. onViewCreated sets the toolbar title, turns dropdown and add-button clicks
 * into view model actions, attaches the adapter and makes the first shareholder request. onResume
 * observes the view model's events and listens for the error dialog's result. The observer hides
 * any loading indicator, then picks one branch per event: show a dialog or snackbar, show loading,
 * navigate to the edit screen, or fill the adapter. The "key_dialog" string links the dialog built
 * in the observer to the listener registered in onResume.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders

import app.compliance.shareholders.ResultDialogPayway
import app.compliance.shareholders.ShareholdersAction
import app.compliance.ui.ShareholdersAdapter
import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.compliance.shareholders.ComplianceViewModel
import app.compliance.shareholders.ShareholderSelectHandler
import app.binding.ShareholderListBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ServiceResult
import snack.Snack
import app.state.ShareholdersState
import compliance.ComplianceViewModel2 as ToolbarViewModel
import androidx.navigation.fragment.findNavController
import app.compliance.shareholders.ShareholderNavDirections2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.showDialog

class ShareholderListFragment : BaseFragment<ViewBinding, ComplianceActivity>() {

    /**
     * Created once per fragment instance and attached to the RecyclerView in onViewCreated, so
     * list events only need to submit new data.
     */
    private val adapter = ShareholdersAdapter()

    val viewModel: ComplianceViewModel by viewModel()

    /**
     * Scoped to the host activity, so the title set here reaches the activity's toolbar rather
     * than a fragment-local copy.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModel()

    override fun createBinding(): ViewBinding = ShareholderListBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        viewModel.events.observe(viewLifecycleOwner, ::shareholderListObserver)

        // The "key_dialog" key has to match the key passed to TemplateDialog.Factory.newInstance,
        // and the listener uses childFragmentManager because the dialog is shown there. Otherwise
        // the dialog's result would not reach this listener.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
        ) { _: String, bundle: Bundle ->
            val result = ResultDialogPayway.deserialize(bundle)

            // The primary button retries the request and checks network availability again at tap
            // time. Dismissing only clears the loading indicator.
            result.fold(
                primary = { viewModel.requestShareholders(requireContext().isNetworkAvailable()) },
                dismiss = { hideLoading() },
            )
        }
    }

    private fun shareholderListObserver(event: LiveDataEvent<ServiceResult>) {
        // This runs before every branch, so the loading shown for Initial is cleared by whichever
        // event comes next.
        hideLoading()
        val content = event.getContent()
        if (content == ServiceResult.Success) {
            (binding as ShareholderListBinding).root.showSnackbar(
                Snack.error(),
            )
        } else if (content is ServiceResult.ErrorServices) {
            DialogContent.Builder()
                .setIconDialog(R.drawable.ic_close_red)
                .setTitleText(getString(R.string.error_generic_title))
                .setDescriptionText(getString(com.dorvelor.mobile.comercios.R.string.compliance_error_documentation))
                .setBtnPrimary(getString(R.string.error_try_again))
                .setTextLink(getString(R.string.try_later))
                .build()
                .let { TemplateDialog.Factory.newInstance(it, "key_dialog") }
                .showDialog(childFragmentManager)
        } else if (content == ServiceResult.Initial) {
            showLoading(parentFragmentManager)
        } else if (content == ShareholdersState.OpenEdit) {
            findNavController().navigate(ShareholderNavDirections2.goToShareholderEdit())
        } else if (content is ShareholdersState.ListShareholders) {
            // A ShareholderSelectHandler bound to this fragment is passed with every new list.
            adapter.submitList(
                content.previews,
                ShareholderSelectHandler(this),
            )
        }
    }

    /**
     * The snackbar on [this] view, through the fragment's own snackbar handling.
     */
    @JvmName("showSnackbarOn")
    private fun View.showSnackbar(snack: Snack) = showSnackbar(this, snack)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewModel.updateTitle(getString(R.string.compliance_shareholders_list_title), false, true)
        (binding as ShareholderListBinding).run {
            dropdownTitle.setOnClickListener {
                // Sends the dropdown text as it reads at click time, not when the listener was
                // set.
                viewModel.onAction(ShareholdersAction.SelectionChanged(dropdownText.text.toString()))
            }

            btnAddShareholder.setDebouncedClickListener {
                viewModel.onAction(ShareholdersAction.OpenEditAction)
            }
            rvShareholderList.run {
                adapter = this@ShareholderListFragment.adapter
                addItemDecoration(DividerDecoration(DataDecorator.Builder().useWeakDivider().build()))
            }
            // Makes the initial fetch, passing the network state as a Boolean read once at this
            // point.
            viewModel.requestShareholders(requireContext().isNetworkAvailable())
        }
    }
}
