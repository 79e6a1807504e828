/*
 * Runs when continue is tapped on the sale point form. It logs the tap, then checks the typed
 * branch name against the branch of every point sale already held by the fragment's
 * qrInfoViewModel. On a match it logs an error event, shows a failure message through the hosting
 * RegisterQrActivity and turns the branch outline to the danger color. Otherwise it navigates to
 * the QR form with the branch name.
 */
package app.qr.establishment

import androidx.navigation.fragment.findNavController
import app.checkout.branch.QrSalePointListViewModel
import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.create.CreateSalePointFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateSalePointFormBinding
import app.navigation.navigateSafe

internal class SalePointBranchCheckAction(
    private val binding: FragmentCreateSalePointFormBinding,
    private val fragment: CreateSalePointFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.qrInfoViewModel.logGoogleAnalytics(
            QrAnalyticsEvents.identifySalePointQrContinueTap.build(), null
        )

        val qrInfoViewModel = fragment.qrInfoViewModel
        // Comparison ignores case but not spacing: "Centro" matches an existing "centro", while "
        // Centro" does not.
        val branchDuplicated = qrInfoViewModel.pointSales.find {
            binding.etBranch.text.toString().equals(it.branch, ignoreCase = true)
        }

        if (branchDuplicated != null) {
            fragment.qrInfoViewModel.logGoogleAnalytics(
                QrAnalyticsEvents.identifySalePointQrError.build(), null
            )
            (fragment.parentActivity as RegisterQrActivity?)?.showResultMessage(
                false,
                failMessage = R.string.qr_registration_form_error_branch_duplicated
            )
            binding.tilBranch.setBoxStrokeColor(
                fragment.requireContext().getColor(R.color.danger_border)
            )
        } else {
            fragment.findNavController().navigateSafe(
                CreateQrFormDirections.goToCreateQrFormAction(
                    isFromStepOne = true,
                    branchName = binding.etBranch.text.toString()
                )
            )
        }
    }
}
