/*
 * Lets the user pick a point of sale and then a QR name from the QR list in the navigation
 * arguments, confirm the pair, and move on to the payment intention screen. Each field opens the
 * selector screen with a result key. The chosen QrFilterdData comes back through the fragment
 * result listener and is stored in the view model: the point-of-sale key fills checkSelected, and
 * the QR-name key fills branchSelected. The QR name field stays disabled until a point of sale is
 * chosen, and the select button stays disabled until a QR name is chosen. Pressing select calls
 * onConfirmSelection, and the view model answers on qrEvents with either an error snackbar or a
 * confirmation dialog whose confirm button navigates on.
 */
package com.melvalor.ecommerce_qr.paymentqr.salePoint

import com.melvalor.core_app.base.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.setClickableLink
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import app.qr.analytics.QrAnalyticsEvents
import databinding.FragmentQrMultiSelectorBinding
import app.ui2.empty
import app.ui2.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.qr.ui.PaymentSelectionQrFragmentArgs
import app.qr.ui.PaymentSelectionQrViewModel
import app.qr.state.QrEvent
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.qr.ui.PaymentSelectionQrDirections
import snack.Snack

class PaymentSelectionQrFragment : BaseFragment<FragmentQrMultiSelectorBinding, BaseActivity<*>>() {

    val viewModel by viewModel<PaymentSelectionQrViewModel>()
    val args by navArgs<PaymentSelectionQrFragmentArgs>()

    companion object{
        private const val defaultIndex = 0
        private const val KEY_CONFIRM_DIALOG = "key_confirm_qr_selection"
    }

    // Variables
    var resultKey: String = String.empty()

    // Functions
    override fun createBinding(): FragmentQrMultiSelectorBinding =
        FragmentQrMultiSelectorBinding.inflate(layoutInflater)

    /**
     * Runs on every return to this screen, including after the selector pops. It rewrites both
     * fields and their enabled state from the view model, so earlier choices reappear. An empty
     * selection leaves its field untouched.
     */
    override fun onResume() {
        super.onResume()
        with(requireBinding() as FragmentQrMultiSelectorBinding){
            if(!viewModel.checkSelected.isEmpty()) {
                enableSearchField()
                tiFilterPointSell.setText(viewModel.checkSelected.name)
            }
            if(!viewModel.branchSelected.isEmpty()) {
                btnSelect.isEnabled = true
                tiFilterQrName.setText(viewModel.branchSelected.name)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding() as FragmentQrMultiSelectorBinding) {
            // resultKey is set before navigating so the selector returns its choice under
            // "qrFragmentFilterBranc" and logs its point-of-sale event.
            tiFilterPointSell.setDebouncedClickListener {
                // Mapeo de botones
                resultKey = "qrFragmentFilterBranc"

                // Google
                viewModel.logGoogleAnalytics(
                    QrAnalyticsEvents.clickSelectField.eventName,
                    null
                )

                findNavController().navigate(
                    PaymentSelectionQrFragmentDirections.actionFragmentPaymentSelectionQrToWeldaNiaSelector(
                        filterTitle = getString(R.string.select_point_sell_title),
                        keyResult = resultKey,
                        listItemSelection = viewModel.getFilterSelectorData(resultKey, null)
                    )
                )
            }

            // Reachable only once enableSearchField has enabled this field, which happens after a
            // point of sale is chosen.
            tiFilterQrName.setDebouncedClickListener {

                // Mapeo de botones
                resultKey = "qrFragmentFilterCheckouts"

                // Google
                viewModel.logGoogleAnalytics(
                    QrAnalyticsEvents.clickSelectField.eventName,
                    null
                )

                findNavController().navigate(
                    PaymentSelectionQrFragmentDirections.actionFragmentPaymentSelectionQrToWeldaNiaSelector(
                        filterTitle = getString(R.string.qr_name_modal_head),
                        keyResult = resultKey,
                        listItemSelection = viewModel.getFilterSelectorData(
                            resultKey,
                            null
                        )
                    )
                )
            }

            // The analytics label uses checkSelected.name. onConfirmSelection then lets the view
            // model answer through qrEvents rather than navigating directly.
            btnSelect.setDebouncedClickListener {

                with(viewModel) {

                    // FA
                    logGoogleAnalytics(
                        QrAnalyticsEvents.clickSelectButton.eventName,
                        "Nombre de QR: ${checkSelected.name}"
                    )

                    onConfirmSelection()
                }
            }

            // Returning false leaves menu item clicks unconsumed.
            tlbQr.setOnMenuItemClickListener {
                false
            }

            tlbQr.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // Each QR in listMultiQr becomes a selector item from its tempId as text and its branch.
        // For example, tempId 7 with branch "Centro" gives ("7", "Centro"). Order is kept.
        // pointSales keeps the full QR objects alongside.
        viewModel.branchList = args.listMultiQr.map {
            QrFilterdData(it.tempId.toString(), it.branch)
        }.toMutableList()
        viewModel.pointSales = args.listMultiQr.toList()

        viewModel.logGoogleAnalytics(
            QrAnalyticsEvents.myQrScreen.eventName,
            null
        )

        with(requireBinding() as FragmentQrMultiSelectorBinding) {
            // Starts disabled; it is enabled only by enableSearchField, either from a
            // point-of-sale result or from onResume.
            tiFilterQrName.isEnabled = false
            // The highlighted part of the header acts as a link that goes back, like the toolbar's
            // navigation button.
            tvHeader.setClickableLink(
                R.string.qr_multi_selector_header_highlight,
                R.string.qr_multi_selector_header,
                R.color.primary_text_weak,
                R.style.TextAppearance_text_preset_8){
                findNavController().popBackStack()
            }
        }

        // Results are told apart by requestKey. A bundle whose "resultFilter" is missing or is not
        // a QrFilterdData is ignored.
        setFragmentResultListener(resultKey){ requestKey, bundle ->
            val weldaNia = bundle.get("resultFilter") as? QrFilterdData ?: return@setFragmentResultListener

            if(requestKey == "qrFragmentFilterBranc"){
                viewModel.checkSelected = weldaNia

                // An empty choice is still stored, but the field and the QR name lock stay as they
                // were.
                if(!viewModel.checkSelected.isEmpty()) {
                    enableSearchField()
                    (requireBinding() as FragmentQrMultiSelectorBinding).tiFilterPointSell.setText(viewModel.checkSelected.name)
                }
            }

            if(requestKey == "qrFragmentFilterCheckouts"){
                viewModel.branchSelected = weldaNia

                // Only a non-empty QR name enables the select button, so confirmation needs both
                // choices.
                if(!viewModel.branchSelected.isEmpty()){
                    with(requireBinding() as FragmentQrMultiSelectorBinding) {
                        btnSelect.isEnabled = true
                        tiFilterQrName.setText(viewModel.branchSelected.name)
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so events are handled only while this view exists.
        viewModel.qrEvents.observe(viewLifecycleOwner){
            when(it){
                is QrEvent.QrError -> {
                    viewModel.logGoogleAnalytics(
                        QrAnalyticsEvents.errorResponse.eventName,
                        getString(it.messageId)
                    )
                    showErrorResponseQr(it.messageId)
                }
                is QrEvent.ShowConfirmationDialog -> {
                    viewModel.logGoogleAnalytics(
                        QrAnalyticsEvents.clickSelectButton.eventName,
                        null
                    )
                    // The event itself is passed on, so navigation uses its qr and pointOfSale
                    // values, not whatever the view model fields hold later.
                    setDialogConfirmDetailsBtnListener { navigateToPaymentQr(it) }
                }
            }
        }
    }

    /** The binding of the current view (this screen's [FragmentQrMultiSelectorBinding]). */
    fun requireBinding(): ViewBinding = binding

    /** Shows the error [messageId] of the choice in a snackbar. */
    private fun showErrorResponseQr(messageId: Int) {
        showSnackbar(binding.root, Snack.buildFromRes(messageId, null))
    }

    /**
     * Asks to confirm the chosen point of sale and QR; [onConfirm] runs on the dialog's confirm
     * button. The shown event is then cleared, so coming back to the screen does not ask again.
     */
    private fun setDialogConfirmDetailsBtnListener(onConfirm: () -> Unit) {
        // The dialog reports the pressed button as an Int under its request key. 0 runs onConfirm,
        // and any other value, such as the secondary button, does nothing. The listener is
        // registered before the dialog is shown so the result cannot arrive unheard.
        childFragmentManager.setFragmentResultListener(KEY_CONFIRM_DIALOG, viewLifecycleOwner) { key, result ->
            if (result.getInt(key) == 0) onConfirm()
        }
        TemplateDialog.Factory.newInstance(
            DialogContent.Builder()
                .setTitleText(getString(R.string.qr_multi_selector_confirm_title))
                .setDescriptionText(
                    getString(
                        R.string.qr_multi_selector_confirm_description,
                        viewModel.checkSelected.name,
                        viewModel.branchSelected.name
                    )
                )
                .setBtnPrimary(getString(R.string.qr_multi_selector_confirm_button))
                .setBtnSecondary(getString(R.string.qr_concept_dialog_negative))
                .build(),
            KEY_CONFIRM_DIALOG
        ).showDialog(childFragmentManager)
        viewModel.qrEvents.value = QrEvent.QrEventDismiss
    }

    /** Opens the charge screen with the confirmed QR (as its checkout) and point of sale (as its branch). */
    private fun navigateToPaymentQr(event: QrEvent.ShowConfirmationDialog) {
        findNavController().navigate(
            PaymentSelectionQrDirections.GoToPaymentIntention(
                checkSelected = event.qr,
                branchSelected = event.pointOfSale,
                isCancelingIntention = false
            )
        )
    }

    /**
     * Called only after a non-empty point of sale is known. A white box background marks the QR
     * name field as usable.
     */
    private fun enableSearchField(){
        with(requireBinding() as FragmentQrMultiSelectorBinding) {
            tiFilterQrName.isEnabled = true
            tilSelectedQrName.boxBackgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
        }
    }
}
