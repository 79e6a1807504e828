/*
 * Shows a read-only preview of one shareholder taken from the navigation arguments, and lets the
 * user edit or delete it. onViewCreated stores that shareholder in the activity-scoped
 * ShareholderEditViewModel and asks it for display rows. onResume subscribes to the view model's
 * details, state and finish LiveData and to the toolbar's edit event. A delete goes through a
 * confirmation TemplateDialog whose answer comes back through the child fragment manager, and the
 * resulting ServiceResult decides between a snackbar, a retry dialog, a loading indicator or
 * leaving the screen.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders

import app.compliance.shareholders.ResultDialogPayway
import app.compliance.ui.ComplianceDataAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.FragmentShareholderPreviewBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import compliance.ComplianceViewModel2 as ComplianceViewModel
import app.dialog.DialogContent
import app.dialog.DialogInputViewModel
import app.dialog.TemplateDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ServiceResult
import app.compliance.shareholders.ShareholderEditViewModel
import app.compliance.shareholders.ShareholderFragmentDirections
import app.compliance.shareholders.ShareholderPreviewFragmentArgs
import snack.Snack
import app.state.PaginationState
import androidx.navigation.fragment.findNavController
import app.compliance.shareholders.actionToShareholderEdit
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.isNetworkAvailable
import utils.showDialog

class ShareholderPreviewFragment : BaseFragment<ViewBinding, ComplianceActivity>() {
    /**
     * Kept as a Lazy, so the DialogInputViewModel is created only when its value is first read in
     * the delete click handler.
     */
    val helperLazy = viewModel<DialogInputViewModel>()
    /**
     * Serves as the confirmation dialog's tag, as its fragment-result key and as the button tag
     * checked in the "key_dialog" listener, so all three uses must stay equal.
     */
    val shareDeleteTag = "share delete"

    private val navArgs by navArgs<ShareholderPreviewFragmentArgs>()
    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment and
     * its navigation.
     */
    val viewModel: ShareholderEditViewModel by activityViewModel()
    private val toolbarViewModel: ComplianceViewModel by activityViewModel()

    override fun createBinding(): ViewBinding = FragmentShareholderPreviewBinding.bind(
        layoutInflater.inflate(
            R.layout.fragment_sharedholders_preview,
            null,
            false
        )
    )

    override fun onResume() {
        super.onResume()
        // Observers use viewLifecycleOwner, and each handler acts only when the event's content is
        // non-null.
        viewModel.detailsLiveData.observe(viewLifecycleOwner, ::updateDataObserver)
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::deleteObserver)
        viewModel.finishLiveData.observe(viewLifecycleOwner, {
            it.content?.let {
                // Passing false keeps shareholderListFragment itself on the back stack and removes
                // only the screens above it.
                findNavController().popBackStack(R.id.shareholderListFragment, false)
            }
        })

        toolbarViewModel.editDataEvent.observe(viewLifecycleOwner, { content ->
            content.content?.let {
                // The toolbar's edit action opens the edit screen with the same shareholder this
                // preview received.
                findNavController().navigate(
                    ShareholderFragmentDirections.actionToShareholderEdit(
                        navArgs.shareholders
                    )
                )
            }
        })

        // When the flag is set, a success snackbar is shown, and its action goes back through the
        // activity.
        if (navArgs.isUpdate) {
            val snackBar = Snack.success(
                R.string.compliance_shareholders_edit_successful,
                action = { _ ->
                    activity?.onBackPressed()
                }
            )
            val root = binding as FragmentShareholderPreviewBinding
            showSnackbar(root.root, snackBar)
        }

        // The key matches the tag given to the error dialog built in deleteObserver, so that
        // dialog's answers arrive here.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
            { _, result ->
                // The error dialog's retry deletes again; its link closes the screen.
                ResultDialogPayway.deserialize(result).fold(
                    primary = { viewModel.loadShareholderData(requireContext().isNetworkAvailable()) },
                    dismiss = { findNavController().popBackStack() },
                )
                // Deletes the shareholder once the delete confirmation was accepted
                if (result.getBoolean(
                        DialogContent.BUNDLE_KEY_POSITIVE,
                        false
                    )
                ) {
                    // The bundle's positive flag alone is not enough; the button tag must also
                    // equal shareDeleteTag before a delete is requested.
                    if (result.getString(DialogContent.BUNDLE_TAG_BUTTON) == shareDeleteTag) {
                        navArgs.shareholders.identification?.let {
                            viewModel.delete(it)
                        }
                    }
                }
            }
        )

        // The delete confirmation answers under its own tag: its primary button deletes.
        childFragmentManager.setFragmentResultListener(shareDeleteTag, viewLifecycleOwner) { _, result ->
            ResultDialogPayway.deserialize(result, shareDeleteTag).fold(
                primary = { navArgs.shareholders.identification?.let { viewModel.delete(it) } },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding as FragmentShareholderPreviewBinding
        root.btnDelete.setOnClickListener {
            // Shareholders that cannot be removed get an explanatory snackbar instead
            // of the confirmation dialog.
            if (navArgs.shareholders.canRemove) {
                val helper = helperLazy.value
                val deleteText = getString(R.string.compliance_shareholders_delete_text)
                val deleteCancel = getString(R.string.cancel)
                val deleteConfirm = getString(R.string.ok)
                // Cancel is the text link and OK is the primary button; a primary answer reaches
                // the listener registered under shareDeleteTag.
                val optionsDialog = DialogContent.Builder()
                    .setTitleText(deleteText)
                    .setTextLink(deleteCancel)
                    .setBtnPrimary(deleteConfirm)
                    .build()
                val typeTitleDialog = TemplateDialog.newInstance(
                    optionsDialog,
                    shareDeleteTag
                )
                typeTitleDialog.showDialog(childFragmentManager)
            } else {
                showSnackbar(
                    root.root,
                    Snack.error(message = R.string.compliance_shareholders_delete_error)
                )
            }
        }

        val options = getString(R.string.compliance_shareholders_read_title)
        toolbarViewModel.updateTitle(options, true, true)

        // The shareholder is assigned to the view model before loadData runs, so the view model
        // already holds it when loading starts.
        viewModel.shareholder = navArgs.shareholders
        loadData()
    }

    private fun loadData() {
        viewModel.loadData(navArgs.shareholders)
    }

    private fun updateDataObserver(optionsDialog: LiveDataEvent<List<Pair<Int, String?>>>) {
        optionsDialog.content?.let { data ->
            val root = binding as FragmentShareholderPreviewBinding
            // Each row is a string-resource label paired with a nullable value; a null value
            // becomes an empty string, so a row given as (label, null) reaches the adapter as
            // (label, "").
            root.rwDataCompliance.adapter = ComplianceDataAdapter(data.map { (label, value) -> label to value.orEmpty() })
        }
    }

    private fun deleteObserver(event: LiveDataEvent<ServiceResult>) {
        // The loading indicator is hidden for every incoming state, and the Initial branch then
        // shows it again, so at most one indicator stays up.
        hideLoading()
        event.content?.let { data ->
            when (data) {
                ServiceResult.Success -> {
                    binding.root.also {
                        showSnackbar(
                            it,
                            Snack.SnackFactory.create()
                        )
                    }
                }
                is ServiceResult.ErrorServices -> {
                    val optionsDialog = DialogContent.Builder()
                        .setIcon(R.drawable.ic_close_red)
                        .setTitleText(getString(R.string.error_generic_title))
                        .setDescriptionText(getString(R.string.compliance_error_documentation))
                        .setBtnPrimary(getString(R.string.error_try_again))
                        .setTextLink(getString(R.string.try_later))
                        .build()
                    // Shown under the "key_dialog" tag so its retry and link answers are handled
                    // by the listener registered in onResume.
                    TemplateDialog.newInstance(optionsDialog, "key_dialog").showDialog(childFragmentManager)
                }
                ServiceResult.Initial -> {
                    // The loader is attached to the parent fragment manager rather than this
                    // fragment's child manager.
                    showLoading(parentFragmentManager)
                }
                // This pagination state is handled in the same when block as ServiceResult values
                // and leaves the screen through the parent activity's back press.
                PaginationState.PaginationNoMoreItems -> {
                    parentActivity?.onBackPressed()
                }
                else -> {
                }
            }
        }
    }
}
