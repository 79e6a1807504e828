package com.melvalor.ecommerce_qr.paymentqr.edit

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.b_2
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
import app.databinding.EditQrFormBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import qr.bankselect.BankSelectionViewModel
import qr.bankselect.BranchTextWatcher
import qr.bankselect.EditQrFormFragmentArgs
import qr.bankselect.FormObserver
import qr.bankselect.QrFormObserver
import qr.bankselect.SelectBankAction
import qr.bankselect.SelectCbuAction
import selvalin.ui.FragmentResultHandler

class EditQrFormFragment :
    BaseFragment<EditQrFormBinding>() {

    private val toolbarViewModel: RegisterQrViewModel by sharedViewModel<RegisterQrViewModel>()
    private val secondaryViewModel: QrSalePointListViewModel by sharedViewModel<QrSalePointListViewModel>()
    private val viewModel: BankSelectionViewModel by viewModel<BankSelectionViewModel>()
    private val navArgs : EditQrFormFragmentArgs by navArgs()
    companion object {
        const val ZERO = 0
    }

    override fun createBinding(): EditQrFormBinding = EditQrFormBinding.inflate(layoutInflater)

    // The save button is only enabled when the bank data is complete and the QR has a name
    fun updateSaveButtonState() {
        val hasName = binding.edtNameQrField.text.toString().isNotBlank()
        // Uses a non-short-circuit `and`, so both checks always run; either being false leaves the
        // button disabled.
        binding.btnSaveChanges.isEnabled = viewModel.formData.isFullAdded() and hasName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarViewModel.setupToolbar(
            getString(R.string.qr_toolbar_edit_form_qr),
            false,
            false
        )

        // The header joins the branch name and the QR's current name from the navigation
        // arguments, e.g. "centro - caja 1" becomes "Centro - Caja 1" after capitalizeWords.
        binding.txtBranchAndQrName.text = "${navArgs.branchName} - ${navArgs.checkoutSelected.name}".capitalizeWords()
        // Pre-fills the field with the current name, so the button can be enabled before the user
        // types anything.
        binding.edtNameQrField.setText(navArgs.checkoutSelected.name)
        binding.edtNameQrField.disableTextSelection()
        binding.edtNameQrField.addTextChangedListener(BranchTextWatcher(binding, this))
        binding.tiFilterBank.setDebouncedClickListener( SelectBankAction(binding, this))
        binding.tiFilterCbu.setDebouncedClickListener(SelectCbuAction(binding, this))
        binding.btnSaveChanges.setOnClickListener { saveChanges() }
        viewModel.events.observe(viewLifecycleOwner, FormObserver(this))
        secondaryViewModel.qrExists.observe(viewLifecycleOwner,QrFormObserver(this))
        // Dialog results come back through the child fragment manager, matching the manager that
        // shows the dialog in showErrorDialog.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DialogResultListener(this))
        refreshBankData()

    }

    fun refreshBankData(){
        // Loads banks with the QR's current bank name and CBU plus the connectivity check, so the
        // form opens with the existing selection.
        viewModel.loadBanks(navArgs.checkoutSelected.bankName,navArgs.checkoutSelected.cbu,b_2.e0(requireContext()))
    }

    fun saveChanges() {
        // Connectivity is read again at each save rather than reused from load, since it may have
        // changed in between.
        val hasConnection = b_2.e0(requireContext())
        viewModel.editQr(navArgs.checkoutSelected.staticQrId, binding.edtNameQrField.text.toString(), hasConnection)
    }

    fun showErrorDialog(message: String) {
        val dialogContent = DialogContent.Builder()
            .setIconDialog(R.drawable.ic_close_red)
            .setTitleText(getString(R.string.qr_the_qr_could_not_be_edited))
            .setDescriptionText(getString(R.string.qr_an_error_appeared_on_editing_the_qr))
            .setBtnPrimary(getString(R.string.qr_error_btn_new_qr))
            .setTextLink(getString(R.string.try_later))
            .build()

        // Registering under "key_dialog" replaces the DialogResultListener set in onViewCreated,
        // so the dialog's result goes to FragmentResultHandler with this message instead.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, FragmentResultHandler(this, message))
        val dialog = TemplateDialog.Factory.newInstance(dialogContent, "key_dialog")
        dialog.showDialog(childFragmentManager)

    }

}
