/*
 * Shows the screen for editing an existing payment QR's name and linked bank account, seeded from
 * the navigation arguments of the selected checkout. onViewCreated sets the toolbar, fills the
 * name field, attaches the watcher and click actions, and subscribes to the view model's events
 * and to the activity-scoped qrExists flag. It then loads the banks using the current connectivity
 * state. Saving sends the QR id and the typed name to BankSelectionViewModel.editQr. Both retry
 * helpers re-run these same loading and saving calls. Dialog outcomes come back through the
 * "key_dialog" fragment result key.
 */
package com.melvalor.ecommerce_qr.paymentqr.edit

import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.navigation.fragment.navArgs
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.changepassword.DialogResultListener
import app.ui2.capitalizeWords
import app.ui2.disableTextSelection
import app.ui2.setDebouncedClickListener
import app.paymentqr.RegisterQrViewModel
import app.checkout.branch.QrSalePointListViewModel
import databinding.EditQrFormBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import qr.bankselect.BankSelectionViewModel
import qr.bankselect.BranchTextWatcher
import qr.bankselect.EditQrFormFragmentArgs
import qr.bankselect.FormObserver
import qr.bankselect.QrFormObserver
import qr.bankselect.SelectBankAction
import qr.bankselect.SelectCbuAction
import selvalin.ui.FragmentResultHandler
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity

class EditQrFormFragment :
    BaseFragment<EditQrFormBinding, RegisterQrActivity>() {

    /**
     * Scoped to the host activity, so toolbar and sale point state are shared with the activity's
     * other screens, unlike the fragment-scoped viewModel below.
     */
    val toolbarViewModel: RegisterQrViewModel by activityViewModel<RegisterQrViewModel>()
    private val secondaryViewModel: QrSalePointListViewModel by activityViewModel<QrSalePointListViewModel>()
    val viewModel: BankSelectionViewModel by viewModel<BankSelectionViewModel>()
    val navArgs : EditQrFormFragmentArgs by navArgs()
    companion object {
        const val ZERO = 0
    }

    override fun createBinding(): EditQrFormBinding = EditQrFormBinding.inflate(layoutInflater)

    // The save button is only enabled when the bank data is complete and the QR has a name
    fun updateSaveButtonState() {
        val hasName = binding.edtNameQrField.text.toString().isNotBlank()
        // Uses the non-short-circuit `and`, so both sides are evaluated. With complete bank data
        // but a name of only spaces, hasName is false and the button stays disabled.
        binding.btnSaveChanges.isEnabled = viewModel.formData.isFullAdded() and hasName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarViewModel.setupToolbar(
            getString(R.string.qr_toolbar_edit_form_qr),
            false,
            false
        )

        binding.txtBranchAndQrName.text = "${navArgs.branchName} - ${navArgs.checkoutSelected.name}".capitalizeWords()
        binding.edtNameQrField.setText(navArgs.checkoutSelected.name)
        binding.edtNameQrField.disableTextSelection()
        // The watcher receives this fragment so that edits to the name can update the screen state
        // while the user types.
        binding.edtNameQrField.addTextChangedListener(BranchTextWatcher(binding, this))
        binding.bankEditText.setDebouncedClickListener( SelectBankAction(binding, this))
        binding.cbuEditText.setDebouncedClickListener(SelectCbuAction(binding, this))
        binding.btnSaveChanges.setOnClickListener { saveChanges() }
        viewModel.events.observe(viewLifecycleOwner, FormObserver(this))
        secondaryViewModel.qrExists.observe(viewLifecycleOwner,QrFormObserver(this))
        // The key must match the tag passed to TemplateDialog.newInstance in showErrorDialog, or
        // dialog results are not delivered here.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DialogResultListener(this, 4))
        refreshBankData()

    }

    fun refreshBankData(){
        // Connectivity is read again on every call, so a retry after the network returns can
        // succeed.
        viewModel.loadBanks(navArgs.checkoutSelected.bankName,navArgs.checkoutSelected.cbu,requireContext().isNetworkAvailable())
    }

    fun saveChanges() {
        val hasConnection = requireContext().isNetworkAvailable()
        // The name is read from the field at click time, not taken from navArgs, so the latest
        // typed value is sent.
        viewModel.editQr(navArgs.checkoutSelected.staticQrId, binding.edtNameQrField.text.toString(), hasConnection)
    }

    /** Retry of the bank error dialog: loads the banks again. */
    fun onBankErrorRetry() = refreshBankData()

    /** Retry of the editing error dialog: saves the changes again. */
    fun onEditingErrorRetry() = saveChanges()

    fun showErrorDialog(message: String) {
        val dialogContent = DialogContent.DialogGenericBuilder(iconDialog = R.drawable.ic_close_red).apply {
            titleText(getString(R.string.qr_the_qr_could_not_be_edited))
            descriptionText(getString(R.string.qr_an_error_appeared_on_editing_the_qr))
            btnPrimary(getString(R.string.qr_error_btn_new_qr))
            textLink(getString(R.string.try_later))
        }.build()

        // FragmentManager keeps one listener per key, so this call replaces the
        // DialogResultListener set in onViewCreated for every later dialog result.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, FragmentResultHandler(2, this, message))
        val dialog = TemplateDialog.newInstance(dialogContent, "key_dialog")
        dialog.showDialog(childFragmentManager)

    }

}
