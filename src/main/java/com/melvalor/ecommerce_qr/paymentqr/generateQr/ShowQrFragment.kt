/*
 * Shows the payment QR for the branch passed in navigation args. On view creation it wires the
 * toolbar and buttons to back and history actions, then asks the activity-scoped view model to
 * download the QR by its selected id. Results arrive as downloadState events, which qrObserver
 * turns into either a decoded image or an error dialog. The dialog answers under "key_dialog"
 * through the child fragment manager, and the listener there either repeats the same download or
 * leaves the screen.
 */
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
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.qrpayment.generate.OpenHistoryAction
import app.qrpayment.generate.PopBackAction

class ShowQrFragment : BaseFragment<FragmentShowQrBinding, PaymentQrActivity>() {

    val viewModel: PaymentQrViewModel by activityViewModel()
    private val args: ShowQrFragmentArgs by navArgs()

    override fun createBinding(): FragmentShowQrBinding = FragmentShowQrBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setTitle(getString(R.string.qr_show_title), true)


        binding.tlbShowQr.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.tlbShowQr.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_history -> OpenHistoryAction(this).invoke()
            }
            true
        }

        binding.btnSell.setDebouncedClickListener(PopBackAction(this))

        binding.btnGoToHistory.setDebouncedClickListener(OpenHistoryAction(this))

        viewModel.downloadState.observe(viewLifecycleOwner, ::qrObserver)

        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            this.viewLifecycleOwner
        ) { _, bundle ->
            // The dialog's result maps its key to the button: 0 retries the download, the link
            // (try later) leaves the screen.
            val status = bundle.getInt("key_dialog")
            when (status) {
                0 -> viewModel.downloadQr(args.qrSelectedId)
                else -> findNavController().popBackStack()
            }
        }


        binding.txtMultiQrSucursal.text = args.sucursalName
        // The observer and the dialog listener are set up before this call, so a quick result or a
        // retry already has a handler.
        viewModel.downloadQr(args.qrSelectedId)

    }

    private fun qrObserver(event: LiveDataEvent<ServiceResult>) {
        // Loading is hidden on every event, and only Initial shows it again, so the spinner stays
        // only while Initial is the latest state.
        hideLoading()
        // Content that is null stops here, after the loading has already been hidden.
        val result = event.getContent() ?: return
        when (result) {
            ServiceResult.Initial -> {
                showLoading(parentFragmentManager)
            }

            is ShowQr -> {
                binding.imgQr.setImageBitmap(result.qr.decodeBase64Bitmap())
            }

            // A Success with no QR payload gets the same error dialog as Error.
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
            DialogContent.DialogGenericBuilder(iconDialog = R.drawable.ic_close_red).apply {
                titleText(getString(R.string.qr_error_title))
                descriptionText(getString(R.string.qr_error_title))
                btnPrimary(getString(R.string.qr_error_btn_new_qr))
                textLink(getString(R.string.try_later))
            }.build(),
            "key_dialog"
        )
        // The dialog is shown on childFragmentManager because the "key_dialog" listener is
        // registered there. A dialog on another manager would send its result where this fragment
        // does not listen.
        dialog.showDialog(childFragmentManager)
    }
    //endregion

}
