/*
 * Displays one payment-history record. Once the view exists, it colors the status bar from the
 * record, binds two observers to the view model's detail and result streams, makes the close icon
 * navigate up, and then asks the view model to load details. The title, payment-type name and
 * origin label passed to that load are resolved to strings here from the record's fields, so the
 * view model receives display text rather than ids.
 */
package com.melvalor.ecommerce_qr.paymentqr.history.details

import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import b4.getQrPaymentTypeName
import b4.getStatusBarColorByInt
import b4.isQrPhysicalIntegrator
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import app.ui.DetailsDataObserver
import app.ui.FooterDetailsObserver
import app.ui.NavigateUpAction
import app.ui.FenteViaDetailViewModel
import app.ui.FenteViaDetailsArgs
import app.ui2.setDebouncedClickListener
import jh.FenteViaDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.detailData

class FenteViaDetailsFragment : BaseFragment<FenteViaDetailsBinding, PaymentFenteViaActivity>() {

    private val viewModel: FenteViaDetailViewModel by viewModel()
    private val navArgs by navArgs<FenteViaDetailsArgs>()

    override fun createBinding(): FenteViaDetailsBinding {
        return FenteViaDetailsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(
            getStatusBarColorByInt(
                getArgs().detailData
            )
        )

        val detailsObserver = DetailsDataObserver(this)
        // Observing with viewLifecycleOwner ties each subscription to the current view, so a
        // recreated view does not stack duplicate observers.
        viewModel.detailsEvent.observe(viewLifecycleOwner) { detailsObserver(it) }

        val footerObserver = FooterDetailsObserver(this)
        viewModel.resultEvent.observe(viewLifecycleOwner) { footerObserver(it) }

        (binding as FenteViaDetailsBinding).icClose.setDebouncedClickListener(NavigateUpAction(this))

        // A null paymentMethodId yields an empty type name, while a non-null one must parse as an
        // integer or toInt throws.
        viewModel.loadDetails(
            getArgs().detailData,
            requireContext().getString(
                if (getArgs().detailData.paymentMethodId == "112") {
                    R.string.qr_immediate_history_detail_title
                } else {
                    R.string.qr_type
                }
            ),
            getArgs().detailData.paymentMethodId?.let { id ->
                requireContext().getString(id.toInt().getQrPaymentTypeName())
            }.orEmpty(),
            requireContext().getString(
                // A missing integrator is treated as a physical terminal
                getArgs().detailData.integrator.let { integrator ->
                    if (integrator != null && !integrator.isQrPhysicalIntegrator()) {
                        // Only a non-null integrator that isQrPhysicalIntegrator rejects is
                        // labeled as the QR portal.
                        R.string.qr_history_details_qr_portal
                    } else {
                        R.string.qr_history_details_physical_terminal
                    }
                }
            )
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun getArgs() = navArgs

    /** The screen's arguments, as its footer and refund actions read them. */
    val args: FenteViaDetailsArgs
        /**
         * JvmName is needed because the default getter would compile to getArgs(), clashing with
         * the function above.
         */
        @JvmName("argsOfScreen") get() = navArgs
}
