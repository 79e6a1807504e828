package com.melvalor.home.di.balance.details

import app.details.adapter.DetailsAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import balancedetails.AlertCustomDialogFragment
import balance.details.BalanceDetailsController
import balance.details.BalanceDetailsFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.RequestPermissions
import com.dorvelor.mobile.comercios.R
import balance.state.CreatePdfDocumentContract
import databinding.FragmentBalanceDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceDetailsFragment : BaseFragment() {

    val viewModel: BalanceDetailsController by viewModel()

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val navArgs: BalanceDetailsFragmentArgs by navArgs()

    private val detailsAdapter = DetailsAdapter()

    /**
     * Registered as a property so the launcher exists before the fragment is started; the picked
     * uri, possibly null on cancel, goes straight to the view model.
     */
    private val filePickerLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        CreatePdfDocumentContract()
    ) { uri ->
        viewModel.onFilePickedForSaving(uri)
    }

    override fun createBinding(): ViewBinding {
        return FragmentBalanceDetailsBinding.inflate(layoutInflater)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            RequestPermissions.WriteExternalStorage().value -> {
                // An empty grantResults array means the request was cancelled, so the sheet stays
                // hidden unless the first permission is granted.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.snd_1_bg_weak)
        setupViewModelObservers()
        (binding as FragmentBalanceDetailsBinding).itemHeaderDetails.btnClose.setOnClickListener {
            showConfirmDialog {
                findNavController().i()
            }
        }

        // The share sheet starts hidden and is expanded once storage permission is granted
        bottomSheetBehavior = BottomSheetBehavior.from((binding as FragmentBalanceDetailsBinding).contentShared.root)
        bottomSheetBehavior?.apply {
            I = false
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        (binding as FragmentBalanceDetailsBinding).btnShared.setOnClickListener { viewModel.ShareClicked() }
        (binding as FragmentBalanceDetailsBinding).contentShared.sharedPdf.setOnClickListener {
            viewModel.onGoToTransfer()
        }

        viewModel.getDetailList(
            navArgs.liquidationData,
            navArgs.filterType
        )
        // The period loads from the first date of the year for the current filter period, with no
        // end date.
        viewModel.loadPeriod(
            viewModel.periodStrategyFactory.create(viewModel.filterPeriod).firstDateOfTheYear(),
            null
        )
    }

    private fun setupViewModelObservers() {
        viewModel.navigationActionEvent.observe(viewLifecycleOwner) { action ->
            action.execute()
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            detailsAdapter.apply {
                submitList(state.dataLiquidation)
            }

            (binding as FragmentBalanceDetailsBinding).rvLiquidationItems.apply {
                // The same adapter instance is reassigned on each state, keeping one list that
                // submitList updates.
                adapter = detailsAdapter
            }

            // An empty messagePdf means no file to save; a non-empty one opens the PDF picker with
            // it as the suggested name on every state emission that carries it.
            if (state.messagePdf.isNotEmpty()) {
                filePickerLauncher.launch(state.messagePdf)
            }
        }
    }

    /**
     * Validates the account and, when the check succeeds, shows a dialog whose result
     * runs [onConfirm]; otherwise [onConfirm] runs right away.
     */
    fun showConfirmDialog(onConfirm: () -> Unit) {
        // The loading indicator stays up until the validateAccountId callback arrives, which hides
        // it before either branch.
        showLoading(parentFragmentManager)
        viewModel.validateAccountId { isValid: Boolean, key: String ->
            hideLoading()
            // When validation fails the dialog is skipped and onConfirm runs at once, so closing
            // is never blocked by the check.
            if (isValid) {
                lifecycleScope.b {
                    AlertCustomDialogFragment.newInstance(key)
                        .show(childFragmentManager, "TAG")
                }
                // The result listener is keyed on "KEY_DIALOG" and tied to the view lifecycle, so
                // onConfirm runs only when the dialog posts that result while the view is alive;
                // dismissing without a result never runs it.
                childFragmentManager.setFragmentResultListener(
                    "KEY_DIALOG",
                    viewLifecycleOwner
                ) { _, _ -> onConfirm() }
            } else {
                onConfirm()
            }
        }
    }
}
