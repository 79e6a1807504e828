/*
 * Shows the details of one liquidation for a chosen period and lets the user save them as a PDF
 * and share it. onViewCreated wires the close and share controls, hides the share sheet, then asks
 * the controller to load the liquidation and log the screen. The controller answers through two
 * observed streams: detailsState fills the header and rows, and liquidationEvent drives the flow
 * from the document picker, through the uri handed back to the controller, to the send chooser.
 * Both closing the screen and finishing a share can lead to the feedback survey through
 * validateAccountId.
 */
package com.melvalor.home.di.balance.details

import app.details.adapter.DetailsAdapter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.content.Intent
import app.ui2.hideView
import balance.details.BalanceDetailsClickListener
import balancemodel.BalanceDetailsArgs
import balance.details.BalanceDetailsController
import balance.details.BalanceDetailsFragmentArgs
import balance.details.FeedbackNavigationCoroutine
import balance.state.BalanceDetailsState
import balance.state.ShareFileState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.RequestPermissions
import com.dorvelor.mobile.comercios.R
import balance.state.CreatePdfDocumentContract
import databinding.FragmentBalanceDetailsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import snack.Snack
import ui.base.ServiceResult

class BalanceDetailsFragment : BaseFragment<FragmentBalanceDetailsBinding, BaseActivity<*>>() {

    /**
     * Resolved by Koin for this fragment; it owns loading, downloading, saving and the survey
     * check.
     */
    val viewModel: BalanceDetailsController by viewModel()

    /**
     * Null until onViewCreated builds it, so the permission callback uses a safe call and does
     * nothing if the result arrives earlier.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Supplies filterType and liquidationData, read both by onViewCreated and by args.
     */
    val navArgs: BalanceDetailsFragmentArgs by navArgs()

    private val detailsAdapter = DetailsAdapter()

    /** The screen's arguments as the details observers read them: the period and the liquidation. */
    val args: Lazy<BalanceDetailsArgs> = lazy { BalanceDetailsArgs(navArgs.filterType, navArgs.liquidationData) }

    /** The adapter of the details rows. */
    val adapter: DetailsAdapter get() = detailsAdapter

    /**
     * Registered as a field so the registration happens during initialization; its String input is
     * the suggested file name, and the picked uri goes back to the controller with the content
     * resolver to write the file.
     */
    val filePickerLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        CreatePdfDocumentContract()
    ) { uri ->
        viewModel.onFilePickedForSaving(uri, requireContext().contentResolver)
    }

    override fun createBinding(): FragmentBalanceDetailsBinding {
        return FragmentBalanceDetailsBinding.inflate(layoutInflater)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the write-storage request code is handled; results for any other code are ignored.
        when (requestCode) {
            RequestPermissions.WriteExternalStorage().value -> {
                // grantResults can be empty when the request is interrupted, so emptiness is
                // checked before reading the first entry; only a grant opens the share sheet.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.snd_1_bg_weak)
        // The observers are attached before loadLiquidation is called below.
        setupViewModelObservers()
        (binding as FragmentBalanceDetailsBinding).itemHeaderDetails.btnClose.setOnClickListener {
            // Closing first checks whether the survey is offered; the back stack is popped only
            // once showConfirmDialog calls back.
            showConfirmDialog {
                findNavController().popBackStack()
            }
        }

        // The share sheet starts hidden and is expanded once storage permission is granted
        bottomSheetBehavior = BottomSheetBehavior.from((binding as FragmentBalanceDetailsBinding).contentShared.root)
        bottomSheetBehavior?.apply {
            // Hideable is enabled first so the hidden state below can be applied.
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        (binding as FragmentBalanceDetailsBinding).btnShared.setOnClickListener(BalanceDetailsClickListener(this, 0))
        (binding as FragmentBalanceDetailsBinding).contentShared.sharedPdf.setOnClickListener {
            // The sheet closes before the download starts; the outcome comes back through
            // liquidationEvent.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.downloadLiquidation()
        }

        // Its result arrives on detailsState as SetItemsDetails or ErrorServices.
        viewModel.loadLiquidation(
            navArgs.liquidationData,
            navArgs.filterType
        )
        // Logs the detail screen of the period.
        viewModel.logGoogleAnalytics(
            viewModel.factoryPeriod.createStrategy(navArgs.filterType).getTotalLabel(),
            null
        )
    }

    private fun setupViewModelObservers() {
        viewModel.detailsState.observe(viewLifecycleOwner) { event ->
            when (val state = event.getContent()) {
                is BalanceDetailsState.SetItemsDetails -> {
                    // Rows are replaced first, then the header fields are filled from the same
                    // state.
                    detailsAdapter.setItems(state.itemsList)
                    (binding as FragmentBalanceDetailsBinding).itemHeaderDetails.run {
                        tvTitle.setText(state.headerDetailsData.title)
                        tvDate.text = state.headerDetailsData.date
                        tvAmount.text = state.headerDetailsData.amount
                        tvState.setText(state.headerDetailsData.state)
                    }
                    (binding as FragmentBalanceDetailsBinding).rvLiquidationItems.apply {
                        // The same adapter instance is reassigned on each state, keeping one list
                        // that setItems updates.
                        adapter = detailsAdapter
                    }
                }

                is ServiceResult.ErrorServices -> showError()

                else -> Unit
            }
        }
        viewModel.liquidationEvent.observe(viewLifecycleOwner) { event ->
            when (val state = event.getContent()) {
                // The PDF is downloaded: the picker opens with its name as the suggested one.
                ShareFileState.Idle -> filePickerLauncher.launch(viewModel.logoPath)

                // Saved: it is shared, then the survey is offered.
                is ShareFileState.SharedFile -> {
                    // Sends the saved PDF through a chooser titled with the file name.
                    startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).apply {
                                type = "application/pdf"
                                putExtra(Intent.EXTRA_STREAM, state.uri)
                                // Lets the receiving app read the content uri without holding
                                // storage permission itself.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            },
                            state.name
                        )
                    )
                    // After the chooser opens, the survey is shown only when the controller
                    // reports it as offered, with no loading indicator.
                    viewModel.validateAccountId { offered, feature ->
                        if (offered) FeedbackNavigationCoroutine(this, feature).navigate()
                    }
                }

                is ServiceResult.Error -> showError()

                else -> Unit
            }
        }
    }

    /**
     * Shared by both observers: hides the share sheet and shows the generic services-error
     * snackbar.
     */
    private fun showError() {
        (binding as FragmentBalanceDetailsBinding).contentShared.root.hideView()
        showSnackbar(
            (binding as FragmentBalanceDetailsBinding).root,
            Snack.build(R.string.text_snack_error_services, null, iconState = R.drawable.ic_services_error)
        )
    }

    /**
     * Asks whether the liquidation survey is offered and, when it is, opens it; its result
     * runs [onConfirm]. Otherwise [onConfirm] runs right away.
     */
    fun showConfirmDialog(onConfirm: () -> Unit) {
        // Loading stays visible while validateAccountId runs and is hidden in its callback before
        // either branch.
        showLoading(parentFragmentManager)
        viewModel.validateAccountId { isValid: Boolean, key: String ->
            hideLoading()
            if (isValid) {
                // Opens the survey for the returned key inside the fragment's lifecycle scope.
                lifecycleScope.launch {
                    FeedbackNavigationCoroutine(this@BalanceDetailsFragment, key).navigate()
                }
                // onConfirm waits for a result posted under KEY_DIALOG on the parent fragment
                // manager; the listener is tied to the view lifecycle, so it is dropped once the
                // view is destroyed.
                parentFragmentManager.setFragmentResultListener(
                    "KEY_DIALOG",
                    viewLifecycleOwner
                ) { _, _ -> onConfirm() }
            } else {
                // With no survey offered, the action runs immediately, e.g. the close button pops
                // the back stack straight away.
                onConfirm()
            }
        }
    }
}
