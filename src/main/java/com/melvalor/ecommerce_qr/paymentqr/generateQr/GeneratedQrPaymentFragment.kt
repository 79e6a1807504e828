/*
 * Shows a generated payment QR and reacts to what the user does with it. On view creation it logs
 * an analytics event, wires the buttons and dialog result listeners, observes two LiveData streams
 * from PaymentQrViewModel and only then asks it to load the QR. QrEvents fill the image, amount
 * and plan list, or open an error dialog. statusEvent results fill the status label or open their
 * own error dialog. Every dialog answer and action button ends either in navigateToQrResult, which
 * opens a new payment screen, or in going back.
 */
package com.melvalor.ecommerce_qr.paymentqr.generateQr

import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import app.qr.analytics.toEvent
import app.qr.ui.SelvaLinAdapter
import app.qr.analytics.QrAnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.BaseDialog.Companion.BUTTON_DISCARD
import com.melvalor.core_app.dialogs.BaseDialog.Companion.BUTTON_POSITIVE
import com.melvalor.core_app.dialogs.BaseDialog.Companion.DIALOG_RESULT
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import databinding.FragmentQrBinding
import app.dialog.CountdownViewModel
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.empty
import extensions.formatCurrencySymbol
import extensions.loadImg
import app.ui2.setDebouncedClickListener
import extensions.stringToDoubleOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.qrpayment.generate.DialogResultListener
import app.qrpayment.generate.GeneratedQrPaymentFragmentArgs
import app.qrpayment.generate.IntentionRequestLambda
import app.qrpayment.generate.PaymentQrDirections
import app.qrpayment.generate.PaymentQrViewModel
import app.qrpayment.generate.QRStatus
import app.qrpayment.generate.StatusDefaultState
import qrpayment.QrEvents
import qrpayment.isDefaultPlan
import ui.base.ServiceResult

/**
 * The binding comes from createBinding and is read again through getBinding in each handler.
 */
class GeneratedQrPaymentFragment : BaseFragment<FragmentQrBinding, PaymentQrActivity>() {

    val paymentViewModel: PaymentQrViewModel by viewModel()
    val activityViewModel: CountdownViewModel by viewModel()
    /**
     * Supplies checkId, sucursalName, qrName and amount; null strings are replaced by the empty
     * string before use.
     */
    val args by navArgs<GeneratedQrPaymentFragmentArgs>()
    /**
     * Filled by qrEventObserver when an intention arrives, and shown in the horizontal plan list.
     */
    val plansAdapter = SelvaLinAdapter()

    companion object {
        private const val DEFAULT_INDEX = 0
        // Ties showStatusErrorDialog to the listener registered in onViewCreated, which receives
        // that dialog's results.
        private const val KEY_STATUS_ERROR = "DIALOG_STATUS_KEY_ERROR"
    }

    override fun createBinding(): FragmentQrBinding = FragmentQrBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a recreated view logs the event again.
        paymentViewModel.logGoogleAnalytics(QrAnalyticsEvents.qrGenerated.toEvent(), null)
        val binding = getBinding() as FragmentQrBinding
        binding.tlbShowQr.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.btnGoToHistory.setDebouncedClickListener { bindHistoryAction() }
        binding.btnSell.setDebouncedClickListener { retryAction() }
        binding.btnTxtCancelIntention.setDebouncedClickListener { confirmDialogAction() }
        // The check reads the state of the QR's last payment; the state shows under the amount, a
        // failure in a dialog whose retry checks again (DialogResultListener).
        binding.btnCheckStatus.setDebouncedClickListener {
            paymentViewModel.fetchQrDetail(args.checkId ?: String.empty(), requireContext().isNetworkAvailable())
        }
        // Fragment result listeners tied to viewLifecycleOwner receive results only while that
        // lifecycle is at least started and are removed when it is destroyed.
        childFragmentManager.setFragmentResultListener(KEY_STATUS_ERROR, viewLifecycleOwner, DialogResultListener(this, 1))
        // Only events that still carry content reach statusObserver.
        paymentViewModel.statusEvent.observe(viewLifecycleOwner) { event -> event.getContent()?.let(::statusObserver) }
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner) { key, bundle -> dispatchingListener(key, bundle) }
        // Answers from the intention error dialog share the handler used for the cancel
        // confirmation.
        childFragmentManager.setFragmentResultListener("DIALOG_INTENTION_KEY_ERROR", viewLifecycleOwner) { key, bundle -> dialogResultListener(key, bundle) }

        paymentViewModel.qrEvents.observe(viewLifecycleOwner, Observer { qrEventObserver(it) })

        // Replaces the listener registered above for the same key
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner) { key, bundle -> dialogResultListener(key, bundle) }

        with(binding) {
            // With a null name, the string template shows the text null.
            txtSucursalSelected.text = "${args.sucursalName} - ${args.qrName}"
            rvPlans.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = plansAdapter
            }
        }
        // The intention is created for the amount typed on the charge screen.
        paymentViewModel.amount = args.amount
        val isTablet = requireContext().isNetworkAvailable()
        // Both observers are registered before this call, so the load result reaches
        // qrEventObserver.
        paymentViewModel.loadQr(args.checkId ?: String.empty(), isTablet)
    }

    /**
     * Asks whether to cancel the shown QR; the answer comes back under "key_dialog" and is handled
     * by dialogResultListener.
     */
    private fun confirmDialogAction() {
        TemplateDialog
            .Factory
            .newInstance(
                DialogContent.Builder()
                    .apply {
                        iconDialog = R.drawable.ic_alert_yellow
                        setTitleText(getString(R.string.ask_qr_cancel_transaction))
                        setDescriptionText(getString(R.string.ask_qr_cancel_transaction_info))
                        setBtnPrimary(getString(
                            R.string.cancel_qr_generated))
                        setBtnTertiary(getString(
                            R.string.no_go_back))
                    }
                    .build(),
                "key_dialog"
            )
            .showDialog(childFragmentManager)
    }

    /**
     * Opened on QrEvents.Failure; its answer is handled by dialogResultListener, where the
     * positive button opens a new payment as a retry.
     */
    private fun showIntentionErrorDialog() {
        TemplateDialog
            .Factory
            .newInstance(
                DialogContent.Builder()
                    .apply {
                        iconDialog = R.drawable.ic_close_red
                        setTitleText(getString(R.string.qr_error_title))
                        setDescriptionText(getString(R.string.qr_get_intention_error_subtitle))
                        setBtnPrimary(getString(R.string.qr_error_btn_new_qr))
                        setBtnTertiary(getString(R.string.try_later))
                    }
                    .build(),
                "DIALOG_INTENTION_KEY_ERROR"
            )
            .showDialog(childFragmentManager)
    }

    /** The state of the QR's last payment, or the failure to read it. */
    private fun statusObserver(result: ServiceResult) {
        // Any loader from an earlier Initial result is dismissed first, and it is shown again only
        // if the state is Initial again.
        hideLoading()
        when (result) {
            ServiceResult.Initial -> showLoading(parentFragmentManager)
            is StatusDefaultState -> with((getBinding() as FragmentQrBinding).txtQrStatus) {
                text = getString(statusText(result.status))
                isVisible = true
            }
            else -> showStatusErrorDialog()
        }
    }

    /** Static and dynamic QRs name their states alike. */
    private fun statusText(status: QRStatus): Int = when ((status as? Enum<*>)?.name) {
        "PENDING" -> R.string.qr_status_pending
        "APPROVED" -> R.string.qr_status_approved
        "CANCELED" -> R.string.qr_status_canceled
        "FAILED" -> R.string.qr_status_failed
        "AWAITING_PAYMENT" -> R.string.qr_status_awaiting_payment
        "ERROR" -> R.string.qr_status_error
        else -> R.string.qr_status_unknown
    }

    /** The state could not be read: retry checks again, "later" goes back (DialogResultListener). */
    private fun showStatusErrorDialog() = TemplateDialog.newInstance(
        DialogContent.DialogGenericBuilder(
            iconDialog = R.drawable.ic_close_red,
            titleText = getString(R.string.qr_error_title),
            descriptionText = getString(R.string.qr_status_check_error),
            btnPrimary = getString(R.string.qr_error_btn_new_qr),
            textLink = getString(R.string.try_later)
        ).build(),
        KEY_STATUS_ERROR
    ).showDialog(childFragmentManager)

    private fun bindHistoryAction() {
        // The button stays disabled for 300 ms after navigating so a second tap cannot push the
        // history screen twice.
        val button = (getBinding() as FragmentQrBinding).btnGoToHistory
        button.isEnabled = false
        findNavController().navigateSafe(
            PaymentQrDirections.GoToHistoryQr()
        )
        activityViewModel.viewModelScope.launch {
            delay(300L)
            button.isEnabled = true
        }
    }

    /**
     * The sell button always opens the new payment screen flagged as a retry.
     */
    private fun retryAction() {
        navigateToQrResult(true)
    }

    private fun dispatchingListener(
        requestKey: String,
        result: Bundle
    ) {
        // Answers under other keys are ignored; a positive answer does nothing here, and discard
        // opens a new payment that is not a retry.
        if (requestKey == "key_dialog") {
            when (result.getInt(DIALOG_RESULT)) {
                BUTTON_POSITIVE -> {
                }
                BUTTON_DISCARD ->
                    navigateToQrResult(false)
            }
        }
    }

    private fun dialogResultListener(
        requestKey: String,
        result: Bundle
    ) {
        if (requestKey == "key_dialog" ||
            requestKey == "DIALOG_INTENTION_KEY_ERROR"
        ) {
            // Result codes other than positive and discard are ignored.
            when (result.getInt(DIALOG_RESULT)) {
                BUTTON_POSITIVE ->
                    // The cancel confirmation first cancels the shown intention on the backend
                    // (IntentionRequestLambda), then opens a new payment.
                    if (requestKey == "key_dialog") paymentViewModel.viewModelScope.launch {
                        // Navigation starts only after this call returns, inside the same
                        // coroutine.
                        IntentionRequestLambda(paymentViewModel)()
                        navigateToQrResult(true)
                    } else navigateToQrResult(true)
                BUTTON_DISCARD -> {
                    // Going back waits 250 ms.
                    activityViewModel.viewModelScope.launch {
                        delay(250L)
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun qrEventObserver(it: QrEvents) {
        with(getBinding() as FragmentQrBinding) {
            when (it) {
                is QrEvents.GetIntention -> {
                    // A null or empty token leaves the image as it was.
                    if (!it.tokenQr.isNullOrEmpty()) {
                        loadImg(imgQr, it.tokenQr, R.drawable.no_qr, requireContext().isNetworkAvailable())
                    }
                    // The amount string is parsed first, so "1500.5" becomes 1500.5 and is then
                    // formatted with the currency symbol. Text that does not parse passes null to
                    // the format string.
                    cpAmmount.text = getString(
                        R.string.mount_qr,
                        it.amount.stringToDoubleOrNull()?.formatCurrencySymbol()
                    )
                    plansAdapter.submitList(it.government_plans)
                    // The plan label is shown when any plan is the default one; nothing here hides
                    // it again.
                    it.government_plans.find { plan -> plan.isDefaultPlan() }
                        ?.run {
                            txtPlanLabel.isVisible = true
                        }
                }
                is QrEvents.Failure ->
                    showIntentionErrorDialog()
            }
        }
    }

    /**
     * Builds the QR and branch pairs from the navigation arguments, using empty strings for nulls,
     * and passes isRetry to the new payment screen.
     */
    fun navigateToQrResult(isRetry: Boolean) {
        val navController = findNavController()
        val sucursal = QrFilterdData(args.sucursalName ?: String.empty(), args.sucursalName ?: String.empty())
        val qr =
            QrFilterdData(
                args.checkId ?: String.empty(),
                args.qrName ?: String.empty()
            )

        navController.navigateSafe(PaymentQrDirections.GoToNewPayment(qr, sucursal, isRetry))
    }
}
