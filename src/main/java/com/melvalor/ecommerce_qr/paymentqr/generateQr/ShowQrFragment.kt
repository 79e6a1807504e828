package com.melvalor.ecommerce_qr.paymentqr.generateQr

import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import app.qrpayment.generate.PaymentQrViewModel
import app.qrpayment.generate.ShowQrFragmentArgs
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.base.ServiceResult
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.decodeBase64Bitmap
import app.ui2.setDebouncedClickListener
import jh.FragmentShowQrBinding
import app.qr.state.ShowQr
import org.koin.androidx.viewmodel.ext.android.viewModel
import q2.ViewBinding

class ShowQrFragment : BaseFragment<FragmentShowQrBinding, PaymentQrActivity>() {

    val viewModel: PaymentQrViewModel by viewModel()
    private val args: ShowQrFragmentArgs by navArgs()

    override fun createBinding(): FragmentShowQrBinding = FragmentShowQrBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setTitle(getString(R.string.qr_show_title), true)

        // The binding is cast from the base type because createBinding returns
        // FragmentShowQrBinding.
        val binding = viewBinding as FragmentShowQrBinding

        binding.tlbShowQr.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.tlbShowQr.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_history -> viewModel.openHistory()
            }
            // Returning true marks every menu click as handled, including ids other than
            // action_history.
            true
        }

        binding.btnSell.setDebouncedClickListener {
            viewModel.popBack()
        }

        binding.btnGoToHistory.setDebouncedClickListener {
            viewModel.openLastWeekHistory()
        }

        viewModel.qrState.observe(viewLifecycleOwner, ::qrObserver)

        // The listener key must match the tag passed to TemplateDialog.newInstance, otherwise
        // button results from the error dialog never arrive here.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            this.viewLifecycleOwner
        ) { _, bundle ->
            val status = bundle.getInt(TemplateDialog.RESULT_KEY)
            when (status) {
                TemplateDialog.PRIMARY_BUTTON -> viewModel.finishError()
                TemplateDialog.SECONDARY_BUTTON -> viewModel.finish()
            }
        }


        (viewBinding as FragmentShowQrBinding).txtMultiQrSucursal.text = args.sucursalName
        // Runs on each view creation, so returning from the back stack downloads the QR again.
        viewModel.downloadQr(requireContext(), args.staticId)

    }

    private fun qrObserver(event: LiveDataEvent<ServiceResult>) {
        // Loading is hidden on every emission so the Initial branch is the only state that leaves
        // it shown.
        hideLoading()
        // getContent returns null once the event was already handled, so a redelivered event after
        // a configuration change only clears loading and does nothing else.
        val result = event.getContent() ?: return
        when (result) {
            ServiceResult.Initial -> {
                showLoading(parentFragmentManager)
            }

            is ShowQr -> {
                (viewBinding as FragmentShowQrBinding).imgQr.setImageBitmap(decodeBase64Bitmap(result.qrCode))
            }

            // Success is treated like an error here: both states show the same error dialog.
            ServiceResult.Success -> {
                showErrorDialog()
            }

            is ServiceResult.Error -> {
                showErrorDialog()
            }

            else -> {
            }
        }
    }

    //region Dialog
    private fun showErrorDialog() {
        val dialog = TemplateDialog.newInstance(
            dialogContent = DialogContent.Builder()
                .setIconDialog(R.drawable.ic_close_red)
                .setTitleText(getString(R.string.qr_error_title))
                .setDescriptionText(getString(R.string.qr_error_title))
                .setBtnPrimary(getString(R.string.qr_error_btn_new_qr))
                .setTextLink(getString(R.string.try_later))
                .build(),
            tag = "key_dialog"
        )
        // Shown on the child manager so its result reaches the childFragmentManager listener.
        dialog.showDialog(childFragmentManager)
    }
    //endregion

}
