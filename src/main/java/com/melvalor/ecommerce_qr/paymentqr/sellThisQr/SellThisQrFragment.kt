package com.melvalor.ecommerce_qr.paymentqr.sellThisQr

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import common.isMissing
import databinding.SellThisQrFragmentBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import extensions.setDebouncedClickListener
import extensions.setVisibleOrGone
import listener.DialogResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentqr.RegisterQrViewModel
import app.ui.sellqr.EstablishmentAdapter
import app.ui.sellqr.GoToPaymentQrAction
import app.ui.sellqr.QrObserverReference
import app.ui.sellqr.SellThisQrFragmentArgs
import util.isNetworkAvailable

/**
 * Shows the static QR of the checkout passed in navigation args, with its branch name and
 * establishments.
 */
class SellThisQrFragment : BaseFragment<SellThisQrFragmentBinding>() {
    companion object{
        const val INITIAL_STATE = 0
    }
    private val viewModel: RegisterQrViewModel by viewModel()
    private val args by navArgs<SellThisQrFragmentArgs>()

    private val establishmentAdapter = EstablishmentAdapter()

    override fun createBinding() = SellThisQrFragmentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val staticQrId = args.checkoutSelected.staticQrId

        // Reports a missing connection, then starts loading the QR
        viewModel.loadQrBase64(staticQrId, isNetworkAvailable(requireContext()))

        binding.apply {
            val toolbarTitle = getString(R.string.qr_registration_toolbar_sell_this_qr)
            viewModel.setupToolbar(toolbarTitle,
                isVisibleNavigateUp = false,
                showToolbar = true
            )
            txtMultiQrBranch.text = args.checkoutSelected.name
            // Events are bound to viewLifecycleOwner so they stop arriving when the view is
            // destroyed and are not delivered twice after the view is recreated.
            viewModel.events.observe(viewLifecycleOwner,
                QrObserverReference(this@SellThisQrFragment)
            )
            // The sell button is shown only when the selected checkout has an integrator; without
            // one the user can view the QR but cannot proceed to payment.
            btnSell.setVisibleOrGone(!args.checkoutSelected.integrator.isMissing())
            rvEstablishments.adapter = establishmentAdapter
            rvEstablishments.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val decorator = DataDecorator.Builder().addMarginTop(
                marginTop = rvEstablishments.resources.getDimension(R.dimen.dimen_30).toInt()
            ).build()
            rvEstablishments.addItemDecoration(DividerDecoration(decorator))

            // The same "key_dialog" request key is passed to the dialog built in
            // showGenerateQrError; changing one without the other stops its result from reaching
            // this listener.
            childFragmentManager.setFragmentResultListener(
                "key_dialog",
                viewLifecycleOwner,
                DialogResultListener(this@SellThisQrFragment, 8)
            )

            btnSell.setDebouncedClickListener(GoToPaymentQrAction(this@SellThisQrFragment))
        }
    }

    fun showGenerateQrError() {
        // The loading indicator is hidden before the dialog appears so it does not stay over the
        // error.
        hideLoading()
        val title: String =
            getString(R.string.qr_registration_fail_registration_generate_qr_title)
        val subtitle: String =
            getString(R.string.qr_registration_fail_registration_generate_qr_subtitle)

        val content = DialogContent.Builder()
            .setIconDialog(R.drawable.ic_close_red)
            .setTitleText(title)
            .setDescriptionText(subtitle)
            .setBtnPrimary(getString(R.string.qr_error_btn_new_qr))
            .setTextLink(getString(R.string.try_later))
            .build()
        val templateDialog = TemplateDialog.Factory.newInstance(content, "key_dialog")
        templateDialog.apply {
            // Shown through childFragmentManager, which is the manager the result listener is
            // registered on.
            showDialog(childFragmentManager)
        }
    }
}
