/*
 * Collects a sale amount and the QR to charge it on, then navigates to the generated payment QR.
 * On view creation it wires the listeners, asks the view model for the points of sale, and reacts
 * once to each result in onQrList. The selected branch and QR live in the view model, which
 * showSelection, validateAmount and generateQr all read. validateAmount runs on every edit, after
 * a selection and on generate, which keeps the continue button and the inline text in step with
 * the current text and QR.
 */
package com.melvalor.ecommerce_qr.paymentqr.generateQr

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentPaymentQrBinding
import app.changepassword.DialogResultListener
import app.details.adapter.ClickListener
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.navigation.navigateSafe
import app.qr.analytics.QrAnalyticsEvents
import app.qr.analytics.toEvent
import app.qr.state.QrClearAction
import app.qr.state.QrDefault
import app.qrpayment.generate.PaymentQrFragmentArgs
import app.qrpayment.generate.PaymentQrViewModel
import app.qrpayment.generate.QrNavDirections
import app.ui.clicks.ClickDispatcher
import app.ui2.capitalizeWords
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import format.currency.CurrencyFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ServiceResult
import utils.isNetworkAvailable
import vallador.DispatchingListener

/**
 * Charge with a QR, the start of the payment_qr graph: the amount of the sale and the point of
 * sale and QR it is charged with (the default QR, or the one chosen on PaymentSelectionQrFragment,
 * which comes back as [args]). Generating opens the payment QR (GeneratedQrPaymentFragment).
 *
 * The toolbar menu (DispatchingListener kind 17), the change button (ClickDispatcher kind 21), the
 * generate button (ClickListener kind 24), the error dialog (DialogResultListener kind 5) and the
 * no-QR dialog (DispatchingListener kind 3) go through the shared dispatchers.
 */
class PaymentQrFragment : BaseFragment<FragmentPaymentQrBinding, PaymentQrActivity>() {

    val viewModel: PaymentQrViewModel by viewModel()

    /** The same view model, under the name the listeners use for the screen's actions. */
    val presenter: PaymentQrViewModel
        get() = viewModel

    val args by navArgs<PaymentQrFragmentArgs>()

    override fun createBinding(): FragmentPaymentQrBinding = FragmentPaymentQrBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logGoogleAnalytics(QrAnalyticsEvents.qrSaleAmountScreen.toEvent(), null)
        with(binding) {
            tlbPaymentQr.setNavigationOnClickListener { activity?.onBackPressed() }
            tlbPaymentQr.setOnMenuItemClickListener(DispatchingListener(this@PaymentQrFragment, 17))
            btnChangeBranch.setOnClickListener(ClickDispatcher(this@PaymentQrFragment, 21))
            btnContinue.setOnClickListener(ClickListener(this@PaymentQrFragment, 24))
            etAmount.doAfterTextChanged { validateAmount(it?.toString().orEmpty()) }
        }
        // Dialog results are read on the child fragment manager, the same one the dialogs are
        // shown on, and only while the view exists.
        childFragmentManager.setFragmentResultListener(KEY_ERROR_DIALOG, viewLifecycleOwner, DialogResultListener(this, 5))
        childFragmentManager.setFragmentResultListener(KEY_NO_QR_DIALOG, viewLifecycleOwner, DispatchingListener(this, 3))
        viewModel.qrDetailEvent.observe(viewLifecycleOwner) { event -> event.getContent()?.let(::onQrList) }
        // The list is fetched on every view creation, including a return from the QR choice.
        viewModel.fetchQrList(requireContext().isNetworkAvailable())
    }

    /** The points of sale were loaded (or could not be). */
    private fun onQrList(result: ServiceResult) {
        // hideLoading runs first, so the loader shows only while the result is Initial, and any
        // later result replaces it.
        hideLoading()
        when (result) {
            ServiceResult.Initial -> showLoading(parentFragmentManager)
            is QrDefault -> {
                val branch = args.branchSelected
                val check = args.checkSelected
                // Coming back from the QR choice, the chosen QR replaces the default one.
                if (branch != null && check != null) viewModel.updateData(branch, check)
                showSelection()
            }
            QrClearAction -> showNoQrDialog()
            else -> showErrorDialog()
        }
    }

    /** Shows the point of sale and QR the sale is charged with; changing it needs a second QR. */
    private fun showSelection() {
        val qr = viewModel.selectedQr
        // The branch and the QR name are joined with " - " and capitalized word by word for
        // display.
        binding.txtSelectedBranch.text = "${viewModel.selectedBranch.branch} - ${qr.name}".capitalizeWords()
        // The count is the checkouts summed over all points of sale. Two points with one checkout
        // each give 2, so the button shows; a single checkout hides it.
        binding.btnChangeBranch.setVisibleOrGone(viewModel.pointSalesList.sumOf { it.checkouts.size } > 1)
        // Revalidates the text already typed, because the chosen QR decides whether generating is
        // enabled.
        validateAmount(binding.etAmount.text?.toString().orEmpty())
    }

    /** The amount typed ("1234,50") as a number; 0 when it is empty or not a number. */
    private fun amountOf(text: String): Double = text.replace(".", "").replace(",", ".").toDoubleOrNull() ?: 0.0

    /**
     * Checks the amount [text]: above 0, at least 1 and at most 99.999.999,99, with a QR chosen.
     * The inline text shows the rule broken, and generating is enabled only for a valid amount.
     */
    private fun validateAmount(text: String): Boolean {
        // amountOf drops the dots and turns the comma into a decimal point, so "1.234,50" becomes
        // 1234.5. Text that is not a number, such as "12a", gives 0 and so the empty-amount error.
        val value = amountOf(text)
        // The checks run in order and only the first broken rule shows: 0.50 gives the minimum
        // error, 100000000 gives the maximum error, and 150 gives none.
        val error = when {
            value <= 0.0 -> R.string.qr_amount_empty_error
            value < MIN_AMOUNT -> R.string.qr_amount_minimum_error
            value > MAX_AMOUNT -> R.string.qr_amount_max_error
            else -> null
        }
        with(binding.tvSellWithTypeInlineError) {
            // With no error, the text goes back to the information message in the neutral colour,
            // replacing an earlier error.
            setText(error ?: R.string.qr_info)
            setTextColor(ContextCompat.getColor(requireContext(), if (error != null) R.color.amaranth else R.color.manatee))
        }
        // An amount can be valid while no QR is chosen (empty staticQrId); then no error shows,
        // but the button stays disabled.
        val isValid = error == null && viewModel.selectedQr.staticQrId.isNotEmpty()
        binding.btnContinue.isEnabled = isValid
        return isValid
    }

    /** The generate button: opens the payment QR of the amount on the chosen QR. */
    fun generateQr() {
        val text = binding.etAmount.text?.toString().orEmpty()
        // Validated again at the tap, so the amount sent is checked against the current text.
        if (!validateAmount(text)) return
        // The amount is kept formatted as currency, and that text, not the number, goes to the
        // next screen.
        viewModel.amount = CurrencyFormat.formatCurrency(amountOf(text))
        val qr = viewModel.selectedQr
        findNavController().navigateSafe(
            QrNavDirections.GoToGeneratedQrPaymentFragment(
                amount = viewModel.amount,
                checkId = qr.staticQrId,
                sucursalName = viewModel.selectedBranch.branch,
                qrName = qr.name
            )
        )
    }

    /** The change button: the choice of another point of sale and QR. */
    fun navigateToMultiQr() {
        findNavController().navigateSafe(
            QrNavDirections.GoToPaymentSelectionQrFragment(viewModel.pointSalesList.toTypedArray())
        )
    }

    /** The points of sale could not be loaded: retry (code 0) or leave (code 2, the link). */
    private fun showErrorDialog() {
        // Shown on the child manager under KEY_ERROR_DIALOG, so its button and link come back to
        // the listener registered for that key in onViewCreated.
        TemplateDialog.Factory.newInstance(
            DialogContent.Builder()
                .setIconDialog(R.drawable.ic_close_red)
                .setTitleText(getString(R.string.qr_error_title))
                .setDescriptionText(getString(R.string.qr_payment_list_error))
                .setBtnPrimary(getString(R.string.qr_error_btn_new_qr))
                .setTextLink(getString(R.string.try_later))
                .build(),
            KEY_ERROR_DIALOG
        ).showDialog(childFragmentManager)
    }

    /** There is no QR to charge with: the dialog's button opens the QR registration. */
    private fun showNoQrDialog() {
        // This dialog has only a primary button, and its result comes back under KEY_NO_QR_DIALOG
        // to the listener set in onViewCreated.
        TemplateDialog.Factory.newInstance(
            DialogContent.Builder()
                .setTitleText(getString(R.string.qr_payment_no_qr_title))
                .setDescriptionText(getString(R.string.qr_payment_no_qr_subtitle))
                .setBtnPrimary(getString(R.string.qr_menu_create))
                .build(),
            KEY_NO_QR_DIALOG
        ).showDialog(childFragmentManager)
    }

    companion object {
        private const val KEY_ERROR_DIALOG = "key_dialog_payment_qr_error"
        private const val KEY_NO_QR_DIALOG = "key_dialog_payment_qr_empty"
        /**
         * These are the bounds validateAmount checks on the number amountOf gives; values between
         * 0 and MIN_AMOUNT get the minimum error.
         */
        private const val MIN_AMOUNT = 1.0
        private const val MAX_AMOUNT = 99_999_999.99
    }
}
