/*
 * Runs the screen that builds a payment link from the navigation arguments' amount and detail. The
 * user picks a brand, then a payment method, then an establishment, then installments, and the
 * create button opens a summary sheet. Choices are held in PaymentLinkViewModel. Its event
 * LiveData feeds processResult and a second observer built around this fragment. A new brand or
 * payment method clears and disables every later step and the create button, which only
 * showInstallments turns back on. Cancel, toolbar navigation and back presses all show a warning
 * dialog whose callback finishes the activity.
 */
package com.melvalor.ecommerce_lp.paymentbutton.create

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import utils.showDialog
import app.paymentlink.PaymentWarningDialogFactory
import app.paymentlink.analytics.PaymentLinkAnalytics
import app.ui.clicks.ViewClickListener
import app.ui2.hideView
import app.ui2.showView
import app.viewmodel2.fragmentViewModel
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.setClickableLinkWithDefaults
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import com.dorvelor.mobile.comercios.R
import databinding.PaymentButtonCreateBinding
import paymentlink.ui.BrandsAdapter
import paymentlink.ui.NewPaymentLinkClickListener
import paymentlink.ui.NewPaymentLinkFragmentArgs
import paymentlink.ui.NewPaymentLinkInstallmentsClickListener
import paymentlink.ui.OpenLegalsAction
import paymentlink.ui.PaymentLinkViewModel
import app.payment.state.PaymentLinkState
import paymentlink.ui.PaymentTypeAdapter
import paymentlink.ui.StateViewClickAdapter
import ui.state.ButtonStyle
import ui.state.StateData

class NewPaymentLinkFragment : BaseFragment<PaymentButtonCreateBinding, BaseActivity<*>>() {
    private val navArgsLazy by navArgs<NewPaymentLinkFragmentArgs>()
    private val args get() = navArgsLazy

    val viewModel by fragmentViewModel<PaymentLinkViewModel>()

    /**
     * Receives the warning dialog's content in showWarningDialog before the InfoDialogFragment is
     * shown.
     */
    private val resultManager by fragmentViewModel<CountdownViewModel>()

    private val warningDialogTag = "dialog_warning_link_pay"

    /**
     * Each adapter reports a tap through the method reference given here, so a tap runs the same
     * reset chain as the rest of the screen.
     */
    private val brandAdapter = BrandsAdapter(::updateBrandSelection)
    private val paymentMethodAdapter = PaymentTypeAdapter(::updatePaymentMethodSelection)

    override fun createBinding(): PaymentButtonCreateBinding {
        return PaymentButtonCreateBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // Both observers watch the same event stream. processResult handles establishment and
        // installment results, and the state observer handles the rest.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::processResult)
        viewModel.eventLiveData.observe(viewLifecycleOwner, NewPaymentLinkStateObserver(this))
        // A back press shows the warning only when getContentIfNotHandled yields content, so an
        // event already handled is not shown again.
        viewModel.pressedBack.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { showWarningDialog() } }
        binding.tvAmount.text = args.amount
        binding.tvDetail.text = getString(R.string.new_payment_link_detail_label, args.detail)
        binding.tvEstablishments.setOnClickListener(NewPaymentLinkClickListener {
            viewModel.getEstablishments()
        })
        // Opens the installments sheet with the chosen establishment's bank, the chosen payment
        // method's plans and the current plan id. An empty string or empty array is passed for any
        // step not yet chosen.
        binding.tvDues.setOnClickListener(NewPaymentLinkInstallmentsClickListener {
            val bank = viewModel.getPaymentEstablishmentData()?.bankDescription.orEmpty()
            val plans = viewModel.getPaymentMethodTypeData()?.plans.orEmpty()
            val title = getString(R.string.new_payment_link_title_installment)
            navigate(
                NewPaymentLinkFragmentDirections.actionNewPaymentLinkFragmentToNewPaymentLinkInstallmentsSheetFragment(
                    title = title,
                    bank = bank,
                    selectedPlanId = viewModel.getInstallment()?.planId.orEmpty(),
                    installments = plans.toTypedArray()
                )
            )
        })
        binding.btnCreate.setOnClickListener(
            ViewClickListener {
                navigate(
                    NewPaymentLinkFragmentDirections.actionNewPaymentLinkFragmentToNewPaymentLinkSummarySheetFragment(
                        amount = args.amount.toDoubleAmount(),
                        detail = args.detail,
                        bankInEstablishment = viewModel.getPaymentEstablishmentData()?.bankDescription.orEmpty(),
                        establishmentNumber = viewModel.getPaymentEstablishmentData()?.establishmentNumber.orEmpty(),
                        installment = viewModel.getInstallment()
                    )
                )
            }
        )
        binding.tvCancel.setOnClickListener(NewPaymentLinkClickListener() {
            showWarningDialog()
        })
        binding.tblCreateButton.setNavigationOnClickListener(NewPaymentLinkInstallmentsClickListener {
            showWarningDialog()
        })
        binding.rvwBrands.adapter = brandAdapter
        binding.rvwPaymentType.adapter = paymentMethodAdapter
        binding.tvTermsConditions.setClickableLinkWithDefaults(
            textRes = R.string.new_payment_link_terms_conditions,
            linkTextRes = R.string.new_payment_link_terms_conditions,
            textColorRes = R.color.primary_text_weak,
            action = OpenLegalsAction(this)
        )
        // Runs after every observer, listener and adapter above is attached, so whatever the view
        // model posts from this data finds the screen ready.
        viewModel.setPaymentData(
            args.amount,
            args.detail,
            args.paymentMethods.toList(),
            args.paymentHistoryData
        )
        viewModel.logGoogleAnalytics(PaymentLinkAnalytics.newPaymentLink.build(), null)
    }

    /**
     * The callback ignores its String argument and always finishes the hosting activity. The
     * dialog content is posted before the dialog is shown.
     */
    fun showWarningDialog() {
        val callback: (String) -> Unit = {
            requireActivity().finish()
        }
        resultManager.postDialogInfo(PaymentWarningDialogFactory.buildWarningDialog(callback))
        val dialog = InfoDialogFragment.newInstance()
        dialog.showDialog(parentFragmentManager, "dialogBaseFragment", warningDialogTag)
    }

    /**
     * Enables the installments field. The reveal transition runs only while the dues subtitle is
     * hidden, so later calls just reset the label.
     */
    private fun showDuesPrompt() {
        binding.tvDues.isEnabled = true
        binding.tvDues.setText(R.string.new_payment_link_dues_label)
        if (!binding.tvSubtitleDues.isVisible) {
            binding.motionLayoutMain.setTransition(R.id.show_up_dues)
            binding.motionLayoutMain.transitionToEnd()
        }
    }

    private fun showEstablishment(data: PaymentEstablishmentData) {
        binding.tvEstablishments.isSelected = true
        // Shows the establishment number first, then the bank, for example "1234 - " followed by
        // the bank description.
        binding.tvEstablishments.text = "${data.establishmentNumber} - ${data.bankDescription}"
    }

    private fun showInstallments(data: InstallmentsData) {
        binding.tvDues.isSelected = true
        binding.tvDues.text = data.name
        // This is the only place in the screen that enables the create button, so a link can be
        // created only once installments are shown as chosen.
        binding.btnCreate.isEnabled = true
    }

    /**
     * A null event is ignored. The event is invoked with an error handler and a success handler,
     * and on success its type picks which field is read. An establishment result also opens the
     * installments step.
     */
    private fun processResult(eventData: PaymentMethodEventData?) {
        eventData?.let {
            it({ onError() }) {
                when (it.type) {
                    PaymentMethodEventType.PAYMENT_ESTABLISHMENT -> {
                        showEstablishment(it.establishment.orThrow<PaymentEstablishmentData>())
                        showDuesPrompt()
                    }
                    PaymentMethodEventType.INSTALLMENTS -> {
                        showInstallments(it.installmentsData.orThrow<InstallmentsData>())
                    }
                }
            }
        }
    }

    private fun onError() {
        // Replaces the form with the error state. Its reload button asks the view model for the
        // payment methods again.
        errorServices(this, R.drawable.ic_connection_error_generics, R.string.msg_error_generics) {
            viewModel.getPaymentMethods()
        }
    }

    /**
     * A new brand clears the view model's plan, stores the brand and loads that brand's payment
     * methods. It then clears establishment and dues and disables create. The payment type list is
     * revealed with a transition only the first time it becomes visible.
     */
    private fun updateBrandSelection(brand: BrandData, paymentMethods: List<PaymentMethodTypeData>) {
        viewModel.resetPaymentPlan()
        viewModel.setBrand(brand)
        paymentMethodAdapter.updateList(paymentMethods)
        resetEstablishment()
        resetDues()
        binding.btnCreate.isEnabled = false
        if (!binding.rvwPaymentType.isVisible) {
            binding.motionLayoutMain.setTransition(R.id.show_up_payment_type)
            binding.motionLayoutMain.transitionToEnd()
            showView(binding.rvwPaymentType)
        }
    }

    /**
     * Works like updateBrandSelection, one step later. The establishment prompt is enabled because
     * a payment method is now chosen, while dues stay disabled until an establishment arrives.
     */
    private fun updatePaymentMethodSelection(data: PaymentMethodTypeData) {
        viewModel.resetPaymentPlan()
        viewModel.setPaymentMethod(data)
        resetEstablishment()
        resetDues()
        binding.btnCreate.isEnabled = false
        showEstablishmentPrompt()
    }

    /**
     * Leaves the establishment field disabled. Only showEstablishmentPrompt enables it again.
     */
    private fun resetEstablishment() {
        binding.tvEstablishmentLabel.text = ""
        binding.tvEstablishments.setText(R.string.new_payment_link_establishment_label)
        binding.tvEstablishments.isSelected = false
        binding.tvEstablishments.isEnabled = false
    }

    /**
     * Leaves the installments field disabled. Only showDuesPrompt enables it again.
     */
    private fun resetDues() {
        binding.tvDuesLabel.text = ""
        binding.tvDues.setText(R.string.new_payment_link_dues_label)
        binding.tvDues.isSelected = false
        binding.tvDues.isEnabled = false
    }

    /**
     * The reveal transition runs only while the establishment subtitle is hidden. Later calls only
     * re-enable the field and reset its label.
     */
    private fun showEstablishmentPrompt() {
        binding.tvEstablishments.isEnabled = true
        binding.tvEstablishments.setText(R.string.new_payment_link_establishment_label)
        if (!binding.tvSubtitleEstablishment.isVisible) {
            binding.motionLayoutMain.setTransition(R.id.show_up_establishment)
            binding.motionLayoutMain.transitionToEnd()
        }
    }

    /** The view model the click listeners log their analytics events through. */
    val analyticsViewModel: PaymentLinkViewModel get() = viewModel

    /**
     * Fills the brand list; a preselected brand (the previous payment's) is chosen as if tapped,
     * which opens its payment methods.
     */
    fun showBrands(brands: List<BrandData>, preloadBrand: BrandData?) {
        brandAdapter.brands.clear()
        brandAdapter.brands.addAll(brands)
        brandAdapter.selectedBrand = preloadBrand?.brand
        brandAdapter.notifyDataSetChanged()
        // Tapping the preselected brand goes through updateBrandSelection, which clears the view
        // model's plan and later steps. showPreload avoids this path for that reason.
        preloadBrand?.let { updateBrandSelection(it, it.paymentMethodData) }
    }

    /**
     * The history preload: brand, payment method, establishment and installments of the previous
     * payment are shown as chosen, without resetting the selection the view model already holds.
     */
    fun showPreload(state: PaymentLinkState.SetPreload) {
        // Each pair in the state holds a full list first and the selected item, or null, second.
        // The adapters and fields are set directly rather than through the update methods, so no
        // reset reaches the view model.
        brandAdapter.brands.clear()
        brandAdapter.brands.addAll(state.brands.first)
        brandAdapter.selectedBrand = state.brands.second?.brand
        brandAdapter.notifyDataSetChanged()
        paymentMethodAdapter.updateList(state.paymentMethodData.first)
        paymentMethodAdapter.selectedName = state.paymentMethodData.second?.name
        showView(binding.rvwPaymentType)
        // The establishment field is enabled only when a payment method was preselected.
        state.paymentMethodData.second?.let { showEstablishmentPrompt() }
        // A preselected establishment is shown as chosen and opens the installments step, as a
        // live establishment result would.
        state.establishmentsData.second?.let {
            showEstablishment(it)
            showDuesPrompt()
        }
        // Preselected installments also enable the create button through showInstallments.
        state.installmentsData.second?.let { showInstallments(it) }
    }

    companion object {
        const val initialIndex = 0

        private fun errorServices(
            fragment: NewPaymentLinkFragment,
            icon: Int,
            @StringRes description: Int,
            onClickAction: (() -> Unit)
        ) {
            // Hides the whole form group and shows the state view with the given icon and
            // description. Its single secondary button, labelled reload, runs onClickAction when
            // clicked.
            fragment.binding.let {
                // Hide main components
                hideView(it.grpPaymentButton)

                // Show state
                showView(it.itemState)

                // Update UI
                it.itemState.setUI(
                    stateData = StateData(
                        iconState = icon,
                        descriptionText = description,
                        btnSecondary = ButtonStyle(
                            titleRes = R.string.txt_reload
                        )
                    )
                )

                // Set listener
                it.itemState.setButtonActions(StateViewClickAdapter(onClickAction))
            }
        }

    }

}
