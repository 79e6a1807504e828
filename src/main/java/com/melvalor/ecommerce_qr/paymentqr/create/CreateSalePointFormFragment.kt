/*
 * Shows the sale point naming step of QR registration. It logs the identify-sale-point analytics
 * event and sets the toolbar to the form title. It then passes the branch name field and continue
 * button to BranchNameWatcher and SalePointBranchCheckAction, each receiving the binding and this
 * fragment. Both view models are activity-scoped, so toolbar and sale point state are shared with
 * the rest of RegisterQrActivity.
 */
package com.melvalor.ecommerce_qr.paymentqr.create

import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import app.qr.analytics.toEvent
import app.qr.analytics.QrAnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.checkout.branch.QrSalePointListViewModel
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateSalePointFormBinding
import app.qr.establishment.BranchNameWatcher
import app.qr.establishment.SalePointBranchCheckAction
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.paymentqr.RegisterQrViewModel
import app.ui2.disableTextSelection
import app.ui2.setDebouncedClickListener

class CreateSalePointFormFragment : BaseFragment<FragmentCreateSalePointFormBinding, RegisterQrActivity>() {
    /**
     * Internal rather than private, so code in the same module holding a reference to this
     * fragment can reach the shared view models.
     */
    internal val toolbarViewModel by activityViewModel<RegisterQrViewModel>()
    internal val qrInfoViewModel by activityViewModel<QrSalePointListViewModel>()

    override fun createBinding(): FragmentCreateSalePointFormBinding = FragmentCreateSalePointFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrInfoViewModel.logGoogleAnalytics(QrAnalyticsEvents.identifySalePointQr.toEvent())
        val toolBarTitle = getString(
            R.string.qr_registration_toolbar_form
        )
        toolbarViewModel.setupToolbar(toolBarTitle, false, false)
        with(binding as FragmentCreateSalePointFormBinding) {
            // Tracks changes in the sale point name
            etBranch.addTextChangedListener(BranchNameWatcher(this, this@CreateSalePointFormFragment))
            btnContinue.setDebouncedClickListener(
                SalePointBranchCheckAction(this, this@CreateSalePointFormFragment)
            )
        }
        with(binding as FragmentCreateSalePointFormBinding) {
            // Gives the branch field the same mercury outline and disabled text selection that
            // CreateQrFormFragment applies to its QR name field.
            tilBranch.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.mercury))
            etBranch.disableTextSelection()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
