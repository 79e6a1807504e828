/*
 * Routes fragment results to the screen that registered this listener. fragmentId picks the
 * handling, and target is cast to that screen's type, or to a callback for two ids. Several
 * screens read an Int under requestKey and act on 0 or 2 by calling their view model, presenter or
 * navigation. The filter screens instead read a count under KEY_COUNT_FILTER, update the header
 * badge and reload their data. The listener holds only the target and id given at construction, so
 * each registration needs a target of the type its id's branch expects.
 */
package app.establishments

import utils.isNetworkAvailable
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui2.setVisibleOrGone
import app.analytics.events2.PlanAhoraEvents
import app.qr.analytics.QrAnalyticsEvents
import app.qr.analytics.toAnalyticsEvent
import com.melvalor.core_app.features.establishment.establishmentShown.ListEstablishmentsShownFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.create.AddEstablishmentToQrFormFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.ShowQrFragment
import com.melvalor.ecommerce_qr.paymentqr.qrList.QrListCreatedFragment
import com.melvalor.home.di.balance.BalanceFragment
import com.melvalor.home.di.dashboard.DashboardFragment
import com.melvalor.home.di.movements.TransferMovementsFragment
import com.dorvelor.mobile.comercios.features.landing.setting.SettingsFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderListFragment
import ui.base.ServiceResult
import selvalin.ui.GovernmentDeactivatePlanFragmentDirections
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

// Handles the fragment results of several screens; fragmentId selects the screen that target belongs to.
// Result codes: 0 retries the failed action, 2 leaves the screen.
class FragmentResultRouter(
    private val target: Any,
    private val fragmentId: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A target whose type does not match its id's branch makes the cast throw
        // ClassCastException.
        when (fragmentId) {

            ID_ESTABLISHMENTS_SHOWN -> {
                val f = target as ListEstablishmentsShownFragment
                // Bundle.getInt returns 0 when requestKey is absent, so a result without that key
                // takes the retry branch here and in the other 0/2 branches; other values do
                // nothing.
                when (result.getInt(requestKey)) {
                    // Retry reloads with the ids from the navigation arguments; the view model
                    // reposts its cached list if it already has one.
                    0 -> f.viewModel.loadEstablishments(
                        f.navArgs.listOfEstablishments.toList()
                    )
                    2 -> f.activity?.finish()
                }
            }

            ID_GOV_UNSUBSCRIBE -> {
                val f = target as GovernmentUnsubscribePlanFragment
                when (result.getInt(requestKey)) {
                    0 -> {
                        f.unsubscribeViewModel.logGoogleAnalytics(
                            PlanAhoraEvents.planAhoraBajaTapRetry.build(),
                            null,
                        )
                        f.unsubscribe()
                    }
                    2 -> {
                        f.unsubscribeViewModel.logGoogleAnalytics(
                            PlanAhoraEvents.planAhoraBajaTapLater.build(),
                            null,
                        )
                        // Leaving navigates to the state screen with governmentReloadPlan set,
                        // rather than popping back.
                        f.findNavController().navigate(
                            GovernmentDeactivatePlanFragmentDirections.toSelvaLinStateFragment(
                                null,
                                governmentReloadPlan = true,
                            ),
                        )
                    }
                }
            }

            ID_SEARCH_QUERY -> {
                // This id carries a String instead of a code: target must be a (String?) -> Unit,
                // and it receives null when the bundle has no String under requestKey.
                @Suppress("UNCHECKED_CAST")
                (target as (String?) -> Unit)
                    .invoke(result.getString(requestKey))
            }

            ID_ADD_QR_FORM -> {
                val f = target as AddEstablishmentToQrFormFragment
                when (result.getInt(requestKey)) {
                    0 -> {
                        // isFromStepOne only picks which analytics event is logged; retry and exit
                        // act the same either way.
                        if (f.args.isFromStepOne) {
                            f.formViewModel.logGoogleAnalytics(
                                QrAnalyticsEvents.salePointErrorRetryTap.toAnalyticsEvent(),
                                null,
                            )
                        } else {
                            f.formViewModel.logGoogleAnalytics(
                                QrAnalyticsEvents.newQrErrorRetryTap.toAnalyticsEvent(),
                                null,
                            )
                        }
                        f.submitQr()
                    }
                    2 -> {
                        if (f.args.isFromStepOne) {
                            f.formViewModel.logGoogleAnalytics(
                                QrAnalyticsEvents.salePointErrorLaterTap.toAnalyticsEvent(),
                                null,
                            )
                        } else {
                            f.formViewModel.logGoogleAnalytics(
                                QrAnalyticsEvents.newQrErrorLaterTap.toAnalyticsEvent(),
                                null,
                            )
                        }
                        (f.activity as RegisterQrActivity?)?.finish()
                    }
                }
            }

            // The result content is not read: any result for this id navigates up one level.
            ID_SHOW_QR -> (target as ShowQrFragment)
                .findNavController()
                .navigateUp()

            ID_QR_LIST_SALE_POINT -> {
                val f = target as QrListCreatedFragment
                when (result.getInt(requestKey)) {
                    // Retry repeats the delete of the branch the presenter still holds as selected.
                    0 -> f.qrPresenter.deleteSellPoint()
                    // A null activity casts to null and skips finish; a non-null activity of
                    // another type throws.
                    2 -> (f.activity as RegisterQrActivity?)?.finish()
                }
            }

            ID_BALANCE_FILTER -> {
                val f = target as BalanceFragment
                // Filter screens read the applied-filter count from the fixed KEY_COUNT_FILTER
                // key, not requestKey, and a missing count reads as 0, which hides the badge. For
                // example, a count of 3 shows the badge with text 3.
                val count = result.getInt(KEY_COUNT_FILTER)
                f.binding.headerEstablishment.dataFilter.setVisibleOrGone(count != 0 || false)
                f.binding.headerEstablishment.count.text = count.toString()
                // Reloads for the period already selected, so the new filter applies without
                // changing the period.
                f.loadBalances(period = f.selectedPeriod)
            }

            ID_DASHBOARD_FILTER -> {
                val f = target as DashboardFragment
                val count = result.getInt(KEY_COUNT_FILTER)
                val shouldShow = count != 0 || false
                f.binding.headerEstablishment.dataFilter.setVisibleOrGone(shouldShow)
                f.binding.headerEstablishment.count.text = count.toString()

                // The dashboard refreshes through onSessionChanged with the current connectivity
                // instead of a direct load call.
                f.viewModel.onSessionChanged(f.requireContext().isNetworkAvailable())
            }

            ID_MOVEMENTS_FILTER -> {
                val f = target as TransferMovementsFragment
                val count = result.getInt(KEY_COUNT_FILTER)
                f.binding.headerEstablishment.dataFilter.setVisibleOrGone(count != 0 || false)
                f.binding.headerEstablishment.count.text = count.toString()
                // The reload passes the filter view model's selected filter and the screen's
                // movements type along with connectivity.
                f.transactionViewModel.loadTransactions(
                    connection = f.requireContext().isNetworkAvailable(),
                    filterData = f.filterViewModel.selectedFilter,
                    movementsType = f.movementsType,
                )
            }

            ID_SETTINGS_ESTABLISHMENT_UPDATED -> {
                val f = target as SettingsFragment
                with(f.viewModel) {
                    // Offline, Success is posted at once and no settings load starts; online,
                    // Initial is posted before loadSettings is launched in the view model's scope.
                    if (f.requireContext().isNetworkAvailable().not()) {
                        mutableSettingsEvent.postValue(LiveDataEvent(ServiceResult.Success))
                    } else {
                        mutableSettingsEvent.postValue(LiveDataEvent(ServiceResult.Initial))
                        viewModelScope.launch {
                            loadSettings()
                        }
                    }
                }
                // User services load in every case, offline included, in a separate coroutine that
                // runs independently of loadSettings.
                f.viewModel.viewModelScope.launch {
                    f.viewModel.loadUserServices()
                }
            }

            ID_COMPLIANCE_UPLOAD -> {
                // Only code 1 triggers the callback here, which must be a () -> Unit; 0, 2 and a
                // missing key do nothing.
                @Suppress("UNCHECKED_CAST")
                if (result.getInt(requestKey) == 1) {
                    (target as () -> Unit).invoke()
                }
            }

            ID_SHAREHOLDER_EDIT -> {
                val f = target as ShareholderEditFragment
                when (result.getInt(requestKey)) {
                    // Retry resubmits with the current connectivity; 2 pops back one destination.
                    0 -> f.viewModel.submit(f.requireContext().isNetworkAvailable())
                    2 -> f.findNavController().navigateUp()
                }
            }

            // Shareholder list: any other id
            else -> {
                // Ids 12 and above, and negative ids, all land here, so target must be a
                // ShareholderListFragment for any of them.
                val f = target as ShareholderListFragment
                when (result.getInt(requestKey)) {
                    0 -> f.viewModel
                        .requestShareholders(f.requireContext().isNetworkAvailable())
                    2 -> f.findNavController().navigateUp()
                }
            }
        }
    }

    companion object {
        /**
         * These constants must stay distinct, because two equal ids would send the later branch's
         * screens into the earlier branch.
         */
        const val ID_ESTABLISHMENTS_SHOWN      = 0
        const val ID_GOV_UNSUBSCRIBE           = 1
        const val ID_SEARCH_QUERY              = 2
        const val ID_ADD_QR_FORM               = 3
        const val ID_SHOW_QR                   = 4
        const val ID_QR_LIST_SALE_POINT        = 5
        const val ID_BALANCE_FILTER            = 6
        const val ID_DASHBOARD_FILTER          = 7
        const val ID_MOVEMENTS_FILTER          = 8
        const val ID_SETTINGS_ESTABLISHMENT_UPDATED = 9
        const val ID_COMPLIANCE_UPLOAD         = 10
        const val ID_SHAREHOLDER_EDIT          = 11

        private const val KEY_COUNT_FILTER     = "COUNT_FILTER"
    }
}
