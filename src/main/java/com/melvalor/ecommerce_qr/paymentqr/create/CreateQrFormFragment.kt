/*
 * Builds the QR creation form for a branch. It logs an analytics event and picks the toolbar and
 * step titles from the isFromStepOne navigation argument. It then hands the name field, the
 * rubric, bank and CBU pickers and the create button to helper listeners, each given the binding
 * and this fragment. Results come back through LiveData observers on the rubric filter and sale
 * point view models, and through a child fragment result listener keyed "key_dialog". The two
 * public methods update the shared binding from state held in the rubric filter view model.
 */
package com.melvalor.ecommerce_qr.paymentqr.create

import app.qr.analytics.toEvent
import app.qr.analytics.QrAnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import utils.isNetworkAvailable
import androidx.navigation.fragment.navArgs
import app.checkout.branch.QrSalePointListViewModel
import androidx.lifecycle.Observer
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateQrFormBinding
import vallador.DispatchingListener
import app.qr.establishment.BoxStrokeResetWatcher
import app.qr.establishment.CreateQrFormFragmentArgs
import app.qr.establishment.CreateQrFormObserver
import app.qr.establishment.OpenBankFilter
import app.qr.establishment.OpenCbuFilter
import app.qr.establishment.OpenItemFilter
import app.qr.establishment.CreateQrFormObserver2
import app.qr.establishment.RubricFilterViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentqr.RegisterQrViewModel
import app.ui2.disableTextSelection
import app.ui2.setDebouncedClickListener

class CreateQrFormFragment : BaseFragment<FragmentCreateQrFormBinding, RegisterQrActivity>() {
    /**
     * The toolbar and sale point view models are activity-scoped, so their state is shared with
     * other fragments of RegisterQrActivity, while the rubric filter view model is scoped to this
     * fragment alone.
     */
    val toolbarViewModel by activityViewModel<RegisterQrViewModel>()
    val qrInfoViewModel by activityViewModel<QrSalePointListViewModel>()
    val viewModel: RubricFilterViewModel by viewModel()
    val args by navArgs<CreateQrFormFragmentArgs>()

    override fun createBinding(): FragmentCreateQrFormBinding = FragmentCreateQrFormBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same isFromStepOne flag chooses the analytics event here, the toolbar title below
        // and whether the step title is replaced, so all three stay consistent for one entry path.
        when (args.isFromStepOne) {
            true -> viewModel.logGoogleAnalytics(QrAnalyticsEvents.configureFirstQr.toEvent())
            false -> viewModel.logGoogleAnalytics(QrAnalyticsEvents.branchNewQr.toEvent())
        }
        val toolbarTitle = if (args.isFromStepOne) {
            getString(
                R.string.qr_registration_toolbar_form
            )
        } else {
            getString(
                R.string.qr_registration_toolbar_form_qr
            )
        }
        toolbarViewModel.setupToolbar(toolbarTitle, false, false)
        with(binding as FragmentCreateQrFormBinding) {
            edtNameQrField.disableTextSelection()
            // Mercury color for edittext
            edtNameQr.setBoxStrokeColor(ContextCompat.getColor(requireContext(), R.color.mercury))
            txtNameSucursal.text = args.branchName
            // When the form is not reached from step one, the title text is swapped for the
            // single-step label and its height is fixed to the dimen_22 dimension.
            if (!args.isFromStepOne) {
                txtFormTitle.text = getString(R.string.qr_registration_form_step_only_two)
                txtFormTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = resources.getDimensionPixelSize(R.dimen.dimen_22)
                }
            }
        }
        with(binding as FragmentCreateQrFormBinding) {
            // Tracks changes in the name qr
            edtNameQrField.addTextChangedListener(BoxStrokeResetWatcher(this, this@CreateQrFormFragment))
            rubricField.setDebouncedClickListener(OpenItemFilter(this, this@CreateQrFormFragment))
            bankField.setDebouncedClickListener(OpenBankFilter(this, this@CreateQrFormFragment))
            cbuField.setDebouncedClickListener(OpenCbuFilter(this, this@CreateQrFormFragment))
            // The name uniqueness check runs in the activity-scoped view model against the branch
            // name from the arguments; its answer arrives through qrExists, which is observed
            // below.
            btnRegistrationCreate.setDebouncedClickListener {
                qrInfoViewModel.checkQrNameInBranch(edtNameQrField.text.toString(), args.branchName)
            }
        }
        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and are not stacked up when the view is recreated from the back stack.
        viewModel.events.observe(viewLifecycleOwner, Observer(CreateQrFormObserver(this)))
        qrInfoViewModel.qrExists.observe(viewLifecycleOwner, Observer(CreateQrFormObserver2(this)))
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DispatchingListener(this, 1))
        // The rubric fetch runs last, after every listener and observer is attached, and receives
        // the current connectivity as a plain boolean.
        viewModel.fetchRubric(requireContext().isNetworkAvailable())
    }

    /**
     * Logs the first-QR error event and asks the parent activity to show a failure message; when
     * parentActivity is null, the message is skipped.
     */
    fun showLoadError() {
        viewModel.logGoogleAnalytics(QrAnalyticsEvents.configureFirstQrError.toEvent())
        val activity = parentActivity as RegisterQrActivity?
        activity?.showResultMessage(false, R.string.qr_we_could_not_load_your_information)
    }

    /**
     * Enables the create button only when the name is not blank and selectedDetail reports all
     * parts added; a name of three spaces keeps it disabled. The infix and evaluates both sides,
     * so isFullAdded is called even for a blank name.
     */
    fun updateContinueButton() {
        (binding as FragmentCreateQrFormBinding).btnRegistrationCreate.isEnabled =
            (binding as FragmentCreateQrFormBinding).edtNameQrField.text.toString().isNotBlank() and
                viewModel.selectedDetail.isFullAdded()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
