/*
 * Routes a fragment result to a screen-specific reaction chosen by the integer `type` given at
 * construction. That type must match the concrete class of `fragment`, because each branch casts
 * it. Most branches read an integer from the bundle under the same key the result arrived with. In
 * most of them 0 means retry (reload, resubmit or re-run with the current network state) and 2
 * means leave (pop the back stack, finish the activity or press back), and some log an analytics
 * tap first. Values without a branch are ignored.
 */
package app.changepassword

import androidx.navigation.fragment.findNavController
import utils.isNetworkAvailable
import analytics.AnalyticsEvent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import ui.base.ServiceResult
import app.checkout.branch.BranchCheckoutsFlow
import com.melvalor.core_app.features.changePassword.ChangePasswordFragment
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.melvalor.core_app.features.renlarel.RenlaRelDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.melvalor.ecommerce_qr.paymentqr.qrList.QrListCreatedFragment
import com.melvalor.ecommerce_qr.paymentqr.salePointsList.QrSalePointListFragment
import com.melvalor.ecommerce_qr.paymentqr.sellThisQr.SellThisQrFragment
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.UpdatePasswordFragment
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment
import selvalin.ui.GovernmentDeactivatePlanFragmentDirections
import app.qr.analytics.QrAnalyticsEvents
import app.qr.analytics.toAnalyticsEvent
import app.qrpayment.generate.CloseQrScreenAction
import app.qrpayment.generate.NavigateToQrAction
import login2.UpdatePasswordFragmentDirections
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// `type` selects the screen this listener was registered for.
class DialogResultListener(
    val fragment: Fragment,
    val type: Int
) : FragmentResultListener {

    /**
     * Bundle.getInt returns 0 when the key is absent, so a result without an integer under `key`
     * takes the 0 path in every branch that reads the value. For example, type 1 would reload
     * establishments.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (type) {
            // Type 0 ignores the bundle: any result triggers the parent activity's back handling,
            // and a null parent activity makes this a no-op.
            0 -> {
                (fragment as ChangePasswordFragment).parentActivity?.onBackPressed()
            }
            1 -> {
                // A standalone cast smart-casts `fragment` for the rest of the branch. It throws
                // ClassCastException if the listener was registered with a type that does not
                // match this fragment's class.
                fragment as ListEstablishmentsFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        fragment.viewModel.logLegacyEvent(
                            AnalyticsEvent.EventParams(
                                "tap_action",
                                mapOf(
                                    "screen" to "ver_colaboradores_error_establecimientos",
                                    "section" to "colaboradores",
                                    "details" to "colaboradores_tap_error_servicio_volver_intentar"
                                )
                            ),
                            null
                        )
                        // The reload receives connectivity sampled at the moment of the tap. This
                        // listener sends no later update if the network changes afterwards.
                        fragment.viewModel.loadEstablishments(fragment.requireContext().isNetworkAvailable())
                    }
                    2 -> {
                        fragment.viewModel.logLegacyEvent(
                            AnalyticsEvent.EventParams(
                                "tap_action",
                                mapOf(
                                    "screen" to "ver_colaboradores_error_establecimientos",
                                    "section" to "colaboradores",
                                    "details" to "colaboradores_tap_error_servicio_intentar_despues"
                                )
                            ),
                            null
                        )
                        // Value 2 logs the try-later tap and then leaves. Any other value,
                        // including 1, does nothing for this type.
                        fragment.parentActivity?.onBackPressed()
                    }
                }
            }
            2 -> {
                fragment as RenlaRelDialog
                when (bundle.getInt(key)) {
                    0 -> {
                        // Retry selects the commerce again, using the dialog's stored commerce
                        // data, its navigation origin and current connectivity.
                        fragment.viewModel.selectCommerce(
                            fragment.requireContext().isNetworkAvailable(),
                            fragment.commerceData,
                            fragment.args.originScreen
                        )
                    }
                    2 -> {
                        // Leaving pops the dialog off the navigation back stack instead of
                        // finishing an activity.
                        fragment.findNavController().popBackStack()
                    }
                }
            }
            3 -> {
                fragment as GovernmentUnsubscribePlanFragment
                // Only 0 acts here, navigating to the state screen with null and true as
                // arguments. Every other value leaves the screen as it is.
                if (bundle.getInt(key) == 0) {
                    fragment.findNavController()
                        .navigate(
                            GovernmentDeactivatePlanFragmentDirections.toSelvaLinStateFragment(
                                null,
                                true
                            )
                        )
                }
            }
            4 -> {
                fragment as EditQrFormFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        val viewModel = fragment.viewModel
                        val isConnected = fragment.requireContext().isNetworkAvailable()
                        // Retry reloads banks for the checkout passed in through the navigation
                        // arguments, so the bank name and `cbu` come from those arguments rather
                        // than from the form's fields.
                        viewModel.loadBanks(
                            fragment.navArgs.checkoutSelected.bankName,
                            fragment.navArgs.checkoutSelected.cbu,
                            isConnected
                        )
                    }
                    // The nullable cast turns a missing parent activity into a no-op, but a parent
                    // of another activity class throws ClassCastException.
                    2 -> {
                        (fragment.parentActivity as RegisterQrActivity?)?.finish()
                    }
                }
            }
            5 -> {
                fragment as PaymentQrFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        // Both choices go through logGoogleAnalytics, which receives the follow-up
                        // action as its second argument. This listener does not navigate or close
                        // the screen itself.
                        fragment.viewModel.logGoogleAnalytics(
                            QrAnalyticsEvents.qrSaleRetryErrorTap.toAnalyticsEvent(),
                            NavigateToQrAction(
                                fragment
                            )
                        )
                    }
                    2 -> {
                        fragment.viewModel.logGoogleAnalytics(
                            QrAnalyticsEvents.qrSaleLaterErrorTap.toAnalyticsEvent(),
                            CloseQrScreenAction(
                                fragment
                            )
                        )
                    }
                }
            }
            6 -> {
                fragment as QrListCreatedFragment
                when (bundle.getInt(key)) {
                    1 -> {
                        // For this type, 1 rather than 2 is the dismissal value: it only clears
                        // the presenter's selected branch and starts no reload.
                        fragment.qrPresenter.selectedBranch = null
                    }
                    0 -> {
                        val presenter = fragment.qrPresenter
                        val isConnected = fragment.requireContext().isNetworkAvailable()
                        val sellPointName = fragment.navArgs.selectedSellPointName
                        // Offline, no flow is launched and a Success event is posted straight away
                        // on the presenter's actions.
                        if (!isConnected) {
                            presenter.actions.postValue(LiveDataEvent(ServiceResult.Success))
                        } else {
                            presenter.actions.postValue(LiveDataEvent(ServiceResult.Initial))
                            // The flow runs in the presenter's viewModelScope, so it is cancelled
                            // when that view model is cleared, not when the dialog closes. It is
                            // built with the sell-point name from the navigation arguments and
                            // invoked immediately.
                            presenter.viewModelScope.launch {
                                BranchCheckoutsFlow(presenter, sellPointName)()
                            }
                        }
                    }
                }
            }
            7 -> {
                fragment as QrSalePointListFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        // Retry refetches the sale points with connectivity sampled at tap time.
                        fragment.salePointsViewModel.fetchPointSales(
                            fragment.requireContext().isNetworkAvailable()
                        )
                    }
                    2 -> {
                        (fragment.parentActivity as RegisterQrActivity?)?.finish()
                    }
                }
            }
            8 -> {
                fragment as SellThisQrFragment
                // Type 8 ignores the result value and always pops the back stack.
                fragment.findNavController().popBackStack()
            }
            9 -> {
                fragment as UpdatePasswordFragment
                val navController = fragment.findNavController()
                // Type 9 also ignores the value and navigates with the splash action, passing
                // false, false and null.
                navController.navigate(UpdatePasswordFragmentDirections.UpdateToSplashAction(false, false, null))
            }
            10 -> {
                fragment as CollaboratorsRegistrationStepTwoFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        fragment.viewModel.logLegacyEvent(
                            AnalyticsEvent.EventParams(
                                "tap_action",
                                mapOf(
                                    "screen" to "agregar_colaborador_error",
                                    "section" to "colaboradores",
                                    "details" to "colaboradores_tap_error_volver_intentar"
                                )
                            ),
                            null
                        )
                        // Retry logs the tap and then calls the fragment's own saveCollaborator
                        // again. No view model reload is involved.
                        fragment.saveCollaborator()
                    }
                    2 -> {
                        fragment.viewModel.logLegacyEvent(
                            AnalyticsEvent.EventParams(
                                "tap_action",
                                mapOf(
                                    "screen" to "agregar_colaborador_error",
                                    "section" to "colaboradores",
                                    "details" to "colaboradores_tap_error_intentar_despues"
                                )
                            ),
                            null
                        )
                        // Leaving pops this screen after logging the try-later tap. Other values,
                        // including 1, are ignored.
                        fragment.findNavController().popBackStack()
                    }
                }
            }
            11 -> {
                fragment as ComplianceDataRootFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        val viewModel = fragment.profileViewModel
                        val isConnected = fragment.requireContext().isNetworkAvailable()
                        // The complianceType argument is compared with LEGAL.type, and any other
                        // value is loaded as HUMAN. The two completion flags are forwarded
                        // unchanged from the navigation arguments.
                        viewModel.loadCompliance(
                            if (fragment.args.complianceType == ComplianceType.LEGAL.type) ComplianceType.LEGAL else ComplianceType.HUMAN,
                            isConnected,
                            fragment.args.isDocumentationCompleted,
                            fragment.args.isFormCompleted
                        )
                    }
                    2 -> {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
            else -> {
                // Every type outside 0 to 11 lands here and is treated as the compliance
                // documentation screen. An unexpected type number therefore throws
                // ClassCastException unless the fragment really is that class.
                fragment as ComplianceDocumentationFragment
                when (bundle.getInt(key)) {
                    0 -> {
                        // Retry here does not reload anything: it re-evaluates whether saving is
                        // enabled from current connectivity.
                        fragment.viewModel.setSavedEnabled(fragment.requireContext().isNetworkAvailable())
                    }
                    2 -> {
                        fragment.findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
