/*
 * Presents a selected checkout's static QR code. When the view is created, it either starts
 * loading the QR image through the activity-scoped RegisterQrViewModel or, when offline, shows an
 * error dialog. It also fills the branch name, sets up the toolbar and the establishments list,
 * and forwards view-model events to QrObserverReference. The error dialog and the fragment-result
 * listener share the "key_dialog" key, so the dialog's result reaches DialogResultListener.
 */
package com.melvalor.ecommerce_qr.paymentqr.sellThisQr

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import databinding.SellThisQrFragmentBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.changepassword.DialogResultListener
import androidx.lifecycle.lifecycleScope
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.paymentqr.RegisterQrViewModel
import app.ui.sellqr.EstablishmentAdapter
import app.ui.sellqr.GoToPaymentQrAction
import app.ui.sellqr.QrObserverReference
import app.ui.sellqr.SellThisQrFragmentArgs
import utils.isNetworkAvailable

class SellThisQrFragment : BaseFragment<SellThisQrFragmentBinding, RegisterQrActivity>() {
    companion object{
        const val INITIAL_STATE = 0
    }
    /**
     * Scoped to the host activity, so the QR load state and events are shared with that activity
     * rather than recreated with this fragment.
     */
    val viewModel: RegisterQrViewModel by activityViewModel()
    val args by navArgs<SellThisQrFragmentArgs>()

    val establishmentAdapter = EstablishmentAdapter()

    override fun createBinding(): SellThisQrFragmentBinding = SellThisQrFragmentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Identifies which static QR to fetch. It comes from the navigation argument's selected
        // checkout, which also supplies the branch name and integrator below.
        val staticQrId = args.checkoutSelected.staticQrId

        // Without a connection the QR error is shown; otherwise the QR starts loading
        if (!requireContext().isNetworkAvailable()) showGenerateQrError()
        else viewLifecycleOwner.lifecycleScope.launch { viewModel.loadQrBase64(staticQrId) }

        binding.apply {
            val toolbarTitle = getString(R.string.qr_registration_toolbar_sell_this_qr)
            viewModel.setupToolbar(toolbarTitle,
                progressVisible = false,
                appBarVisible = true
            )
            txtMultiQrBranch.text = args.checkoutSelected.name
            // Observing with viewLifecycleOwner stops event delivery once the view is destroyed,
            // so the observer cannot touch a dead binding.
            viewModel.events.observe(viewLifecycleOwner,
                Observer(QrObserverReference(this@SellThisQrFragment))
            )
            // The button shows only when integrator has non-whitespace text. Null, "" or "  " all
            // hide it.
            btnSell.setVisibleOrGone(!args.checkoutSelected.integrator.isNullOrBlank())
            rvEstablishments.adapter = establishmentAdapter
            rvEstablishments.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            val decorator = DataDecorator.DataDecoratorBuilder().apply {
                // getDimension returns pixels as a float, and toInt() truncates, so 45.5px becomes
                // a 45px top margin.
                addMarginTop(rvEstablishments.resources.getDimension(R.dimen.dimen_30).toInt())
            }.getDecorator()
            rvEstablishments.addItemDecoration(DividerDecoration(decorator))

            // This key must match the one passed to TemplateDialog.newInstance, or the dialog's
            // result never reaches this listener.
            childFragmentManager.setFragmentResultListener(
                "key_dialog",
                viewLifecycleOwner,
                DialogResultListener(this@SellThisQrFragment, 8)
            )

            btnSell.setDebouncedClickListener(GoToPaymentQrAction(this@SellThisQrFragment))
        }
    }

    fun showGenerateQrError() {
        // Loading is hidden before the dialog appears, so no progress indicator is left behind it.
        hideLoading()
        val title: String =
            getString(R.string.qr_registration_fail_registration_generate_qr_title)
        val subtitle: String =
            getString(R.string.qr_registration_fail_registration_generate_qr_subtitle)

        val content = DialogContent.DialogGenericBuilder(iconDialog = R.drawable.ic_close_red).apply {
            titleText(title)
            descriptionText(subtitle)
            btnPrimary(getString(R.string.qr_error_btn_new_qr))
            textLink(getString(R.string.try_later))
        }.build()
        // Uses the same "key_dialog" key that onViewCreated registered on childFragmentManager.
        val templateDialog = TemplateDialog.newInstance(content, "key_dialog")
        templateDialog.apply {
            showDialog(childFragmentManager)
        }
    }
}
