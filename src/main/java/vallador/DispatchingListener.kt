/*
 * Receives fragment results, activity results, toolbar menu clicks and LiveData changes, and sends
 * each to handling for one screen. Each callback looks at kind, casts target to the type that its
 * branch expects, and then works on that target's view model, binding or nav controller. The
 * listener keeps no state of its own beyond these two values, so all effects land in the target.
 * Each method has its own set of kinds and a final else. The creator must pair each kind with the
 * matching target type, because a wrong pairing makes the cast throw ClassCastException.
 */
package vallador

import utils.isNetworkAvailable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import balancemodel.BalanceDetailsArgs
import balance.state.BalanceDetailsState
import balancestate.ProjectionsState
import collaboratorflow.AddCollaboratorAction
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.melvalor.core_app.extensions.PermissionHelper
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.paymentbutton.create.PaymentLinkEstablishmentFragment
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.WeldaNiaFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.melvalor.ecommerce_qr.paymentqr.salePointsList.QrSalePointListFragment
import com.melvalor.home.di.balance.details.BalanceDetailsFragment
import com.melvalor.home.di.dashboard.projections.ProjectionsFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderPreviewFragment
import app.compliance.settings.ComplianceDismissAltNavigationAction
import app.compliance.settings.ComplianceSaveAltNavigationAction
import app.compliance.settings.ComplianceStateViewModelAction
import androidx.core.content.ContextCompat
import databinding.BalanceDetailsBinding
import databinding.ProjectionsBinding
import errorhandling.ErrorSheetHandler
import filecallback.FileResultCallback
import filepicker.PickedFileProcessor
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import paymentlink.ui.PaymentEstablishmentViewModel
import paymentlink.PaymentLinkFilterViewModel
import projections.LoadProjectionsJob
import projection.ui.ProjectionsAdapter
import projections.ProjectionsListType
import projections.ProjectionsRetryAction
import projection.ui.ProjectionsViewModel
import app.qrpayment.generate.PaymentQrDirections
import registrationproof.RegistrationProofInvoker
import ui.base.ServiceResult
import uistate.ViewState

// One listener shared by many callbacks; [kind] selects the behaviour that runs against [target].
class DispatchingListener(
    val target: Any,
    val kind: Int,
) 
    : FragmentResultListener,
    ActivityResultCallback<Any?>,
    Toolbar.OnMenuItemClickListener,
    Observer<Any?> {
    /**
     * Most branches read an int code stored under the same requestKey the listener was registered
     * with. Codes that a branch does not list are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // Kind 0 passes the string to a (String?) -> Unit, such as EstablishmentTextAction.
            // Bundle.getString returns null when the key is missing or holds a non-string value.
            0 -> (target as Function1<Any?, Unit>)(result.getString(requestKey))

            // Bundle.getInt returns 0 for a missing key, so a result without the key takes the
            // code 0 branch and refetches.
            1 -> (target as CreateQrFormFragment).let { fragment ->
                when (result.getInt(requestKey)) {
                    0 -> {
                        with(fragment.viewModel) {
                            // The connectivity check is made here and passed in as a flag.
                            fetchRubric(fragment.requireContext().isNetworkAvailable())
                        }
                    }

                    // The cast is to a nullable type, so it does nothing when no activity is
                    // attached, but it throws if the activity is of another type.
                    2 -> {
                        (fragment.activity as RegisterQrActivity?)?.finish()
                    }
                }
            }

            // Only code 0 leaves the screen; any other code keeps it open.
            2 -> (target as GeneratedQrPaymentFragment).let { fragment ->
                if (result.getInt(requestKey) == 0) {
                    fragment.findNavController().popBackStack()
                }
            }

            // Kind 3 does not read the bundle, so any result for this key starts the navigation.
            3 -> (target as PaymentQrFragment).findNavController().navigateSafe(
                PaymentQrDirections.FlaggedAction(true, null)
            )
            // Code 0 retries loading the sale points and code 1 clears the chosen branch.
            4 -> (target as QrSalePointListFragment).let { fragment ->
                when (result.getInt(requestKey)) {
                    0 -> {
                        fragment.salePointsViewModel.let { viewModel ->
                            // Without a connection only the offline state is published; otherwise loading starts.
                            if (!fragment.requireContext().isNetworkAvailable()) {
                                // postValue hands the event to the main thread, so observers
                                // receive it after this callback returns.
                                viewModel.actions.postValue(LiveDataEvent(ServiceResult.Success))
                            } else {
                                // The load posts Initial and runs in the view model's scope, so it
                                // stops when the view model is cleared.
                                viewModel.fetchPointSales(true)
                            }
                        }
                    }
                    // The branch is cleared without a reload, so the list keeps its current data.
                    1 -> {
                        fragment.salePointsViewModel.let { viewModel ->
                            viewModel.selectedBranch = null
                        }
                    }
                }
            }
            // Only code 1 continues the login; a missing key reads as 0 and does nothing.
            5 -> (target as LoginPasswordFragment).let { fragment ->
                if (1 == result.getInt(requestKey)) {
                    fragment.continueLogin()
                }
            }
            // Kinds 6 and 7 act the same way on two upload screens: code 2 pops back and every
            // other code is ignored.
            6 -> {
                (target as ComplianceUpLoadIdFragment).let { fragment ->
                    if (result.getInt(requestKey) == 2) {
                        // The nav controller is looked up only when the code is 2.
                        val navController = fragment.findNavController()
                        navController.popBackStack()
                    }
                }
            }

            // Same rule as kind 6, applied to the registration proof screen.
            7 -> {
                (target as ComplianceUploadRegistrationProofFragment).let { fragment ->
                    if (result.getInt(requestKey) == 2) {
                        val navController = fragment.findNavController()
                        navController.popBackStack()
                    }
                }
            }

            // Kind 8 chooses by which key is present rather than by requestKey. If several keys
            // are present, SAVE wins over COMPLIANCE_STATE, which wins over CATALOGS. If none is
            // present, nothing runs.
            8 -> {
                (target as InformationSettingsFragment).let { fragment ->
                    when {
                        result.containsKey("SAVE") -> {
                            // Each key is paired with its own action object built around the
                            // fragment, and the fragment's onDialogResult receives the bundle, the
                            // key and that action.
                            fragment.onDialogResult(result, "SAVE", ComplianceSaveAltNavigationAction(fragment))
                        }
                        result.containsKey("COMPLIANCE_STATE") -> {
                            fragment.onDialogResult(result, "COMPLIANCE_STATE", ComplianceDismissAltNavigationAction(fragment))
                        }
                        result.containsKey("CATALOGS") -> {
                            fragment.onDialogResult(result, "CATALOGS", ComplianceStateViewModelAction(fragment))
                        }
                    }
                }
            }

            // Code 0 submits again using the current connectivity and code 2 pops back.
            9 -> {
                (target as ShareholderAddressFragment).let { fragment ->
                    when (result.getInt(requestKey)) {
                        0 -> {
                            fragment.viewModel.let { viewModel ->
                                viewModel.submit(fragment.requireContext().isNetworkAvailable())
                            }
                        }
                        2 -> {
                            fragment.findNavController().popBackStack()
                        }
                    }
                }
            }
            else -> {
                (target as ShareholderPreviewFragment).let { fragment ->
                    when (result.getInt(requestKey)) {
                        // Any kind not matched above lands here, so this branch requires a
                        // ShareholderPreviewFragment target. Code 0 reloads the shareholder data
                        // and code 2 pops back.
                        0 -> {
                            fragment.viewModel.let { viewModel ->
                                viewModel.loadShareholderData(fragment.requireContext().isNetworkAvailable())
                            }
                        }
                        2 -> {
                            fragment.findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * The type of o depends on the contract that was launched. Kind 14 expects the permission map
     * and every other kind expects an ActivityResult.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            // For example, {A=true, B=false} counts one false and passes false to invoker. An
            // empty map counts zero false values and passes true.
            14 -> {
                (target as PermissionHelper).apply request@{
                    // Granted only when no requested permission was denied.
                    invoker((o as Map<*, *>).values.count { it == false } == 0)
                }
            }
            else -> {
                (target as ComplianceUploadRegistrationProofFragment).let { fragment ->
                    with(o as ActivityResult) {
                        // When the result has no intent or no URI, processing is skipped entirely.
                        data?.data?.let { fileUri ->
                            val fragmentRequireActivity = fragment.requireActivity()
                            // The processor receives the base context, a callback chain that ends
                            // at the fragment, and the activity.
                            with(
                                PickedFileProcessor(
                                    fragmentRequireActivity.baseContext,
                                    FileResultCallback(RegistrationProofInvoker(fragment)),
                                    fragmentRequireActivity
                                )
                            ) { process(fileUri, Build.VERSION.SDK_INT) }
                        }
                    }
                }
            }
        }
    }

    /**
     * o must be a LiveDataEvent whose content is a ViewState. Null content skips every branch, and
     * states that no branch lists are ignored.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            // Kind 18 handles the balance details screen. Every other kind is treated as the
            // projections screen.
            18-> {
                (target as BalanceDetailsFragment).apply response@ {
                    (((o as LiveDataEvent<*>).getContent() as ViewState?)?.let { view ->
                        when (view) {
                            is ViewState.Reload -> {
                                // Reloading reuses the balance type and id from the fragment's
                                // args.
                                with(viewModel) {
                                    loadDetails(
                                        (args.value as BalanceDetailsArgs).balanceType,
                                        (args.value as BalanceDetailsArgs).balanceId
                                    )
                                }
                            }

                            is BalanceDetailsState.Loaded -> {
                                // Inside apply, names such as typeAccountStringRes and
                                // accountNumber come from the account. getString, binding and
                                // requireContext fall through to the fragment.
                                view.account.apply {
                                    val accountInfo = (binding as BalanceDetailsBinding).accountInfo
                                    accountInfo.typeAccountTextView.text =
                                        getString(typeAccountStringRes)
                                    accountInfo.numberAccountTextView.text = accountNumber
                                    accountInfo.feeNumberTextView.text = availableFee
                                    (accountInfo.feeAvailableStringResourceTextView as Chip).let { chip ->
                                        chip.text = getString(feeAvailableStringRes)
                                        // The icon resource is set together with the chip text, so
                                        // both come from the same account.
                                        chip.setChipIconResource(feeAvailableIconInBrandResource)
                                    }
                                    (accountInfo.iconImageView as ShapeableImageView).background =
                                        ContextCompat.getDrawable(
                                            requireContext(), iconDrawableRes
                                        )
                                }
                                (binding as BalanceDetailsBinding).let {
                                    // The layout manager and adapter are assigned again on every
                                    // Loaded event. setItems then shows the new items.
                                    it.movementsList.layoutManager = LinearLayoutManager(requireContext())
                                    it.movementsList.adapter = adapter
                                    adapter.setItems(view.items)
                                }
                            }
                        }
                    }
                )
                }
            }
            else ->{
                (target as ProjectionsFragment).apply response@{
                    (((o as LiveDataEvent<*>).getContent() as ViewState?)?.let { view ->
                        when (view) {
                            is ProjectionsState.Loaded -> {
                                // Each Loaded event builds a new detailed adapter, then marks the
                                // projection seen in the view model's scope (LoadProjectionsJob).
                                ProjectionsAdapter(ProjectionsListType.DETAILED).let { adapter ->
                                    (binding as ProjectionsBinding).projectionsList.adapter = adapter
                                    // The second list is always empty here.
                                    adapter.setData(view.projections, emptyList())
                                    with(projectionsViewModel.value as ProjectionsViewModel) {
                                        // The `this` passed to the job is the launched coroutine's
                                        // scope, so the work stops when the view model is cleared.
                                        viewModelScope.launch { LoadProjectionsJob(this@with, null)(this) }
                                    }
                                }
                            }

                            is ProjectionsState.Failed -> {
                                (errorHandler.value as ErrorSheetHandler).let {
                                    // The error is shown first and the retry action is attached
                                    // afterwards. That action wraps the fragment through the
                                    // response label.
                                    it.showError(view.error)
                                    it.retryAction = ProjectionsRetryAction(this@response)
                                }
                            }
                        }
                    }
                    )
                }
            }
        }
    }
    /**
     * The menu item's id picks the action inside each kind's branch.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            15 -> {
                (target as PaymentLinkEstablishmentFragment).apply onMenuItemClick@{
                    when (menuItem.itemId) {
                        // Filters are applied only when an establishment is selected. With no
                        // selection the screen stays open, and the click still counts as handled.
                        R.id.apply_filters_payment_link -> {
                            (establishmentViewModel.value as PaymentEstablishmentViewModel).let {
                                when (val establishmentData: PaymentEstablishmentData? = it.selectedEstablishment) {
                                    null -> Unit
                                    else -> {
                                        (filterViewModel.value as PaymentLinkFilterViewModel).let {
                                            // The pending filter is cleared before the
                                            // establishment is set on the active filter, and then
                                            // the screen closes.
                                            it.pendingFilter = null
                                            it.filter.setEstablishment(establishmentData)
                                        }
                                        this.findNavController().popBackStack()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            16 -> {
                (target as WeldaNiaFragment).apply onMenuItemClick@ {
                    when (menuItem.itemId) {
                        R.id.apply_filters -> {
                            viewModel.let { viewModel ->
                                viewModel.filters = viewModel.filtersByKey?.values?.toList()
                            }
                            this.findNavController().popBackStack()
                        }
                    }
                }
            }

            17 -> {
                (target as PaymentQrFragment).apply onMenuItemClick@{
                    when (menuItem.itemId) {
                        R.id.show_qr -> {
                            // The current branch and static QR id are read at click time and
                            // passed as navigation arguments.
                            this.findNavController().navigateSafe(
                                PaymentQrDirections.ShowQrAction(viewModel.selectedBranch.getBranch(), viewModel.selectedQr.getStaticQrId())
                            )
                        }
                    }
                }
            }

            else -> {
                (target as CollaboratorsListFragment)?.apply onMenuItemClick@{
                    when (menuItem.itemId) {
                        R.id.add_collaborato -> {
                            // The analytics parameters and an AddCollaboratorAction for this
                            // fragment are both handed to the view model, which decides when the
                            // action runs.
                            viewModel.logLegacyEvent(
                                AnalyticsEvent.EventParams(
                                    "tap_action",
                                    mapOf<String, String>(
                                        "screen" to "ver_colaboradores",
                                        "section" to "colaboradores",
                                        "details" to "colaboradores_tap_agregar_colaborador"
                                    )
                                ),
                                AddCollaboratorAction(this)
                            )
                        }
                    }
                }
            }
        }
        // Every menu item counts as handled.
        return true
    }

}
