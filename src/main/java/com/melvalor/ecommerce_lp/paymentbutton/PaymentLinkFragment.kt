/*
 * Shows an amount keypad for creating a payment link, keeps its sections hidden while card brands
 * load, and shows a not-available or retryable error state when that load fails. Keypad data goes
 * from KeypadViewModel.liveData into PaymentLinkInputObserver, and brand events go from
 * BrandSelectViewModel.events into PaymentLinkAmountObserver. Both observers receive this
 * fragment, whose public methods change the screen. The brand fetch starts only after both
 * observers are registered and the sections are hidden.
 */
package com.melvalor.ecommerce_lp.paymentbutton

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import utils.isNetworkAvailable
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import app.dialog.CountdownViewModel
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import ui.state.ButtonStyle as ButtonStyle2
import ui.state.StateData
import og.FragmentPaymentButtonBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentlink.BrandSelectViewModel
import app.paymentlink.PaymentLinkAmountObserver
import app.paymentlink.PaymentLinkFragmentArgs
import app.paymentlink.PaymentLinkInputObserver
import app.ui.clicks.KeypadAdapter
import app.ui.clicks.KeypadViewModel

class PaymentLinkFragment : BaseFragment<FragmentPaymentButtonBinding, BaseActivity<*>>() {

    /**
     * Koin scopes both to this fragment, so they are not shared with the activity.
     */
    private val configViewModel: KeypadViewModel by viewModel()
    val paymentViewModel: BrandSelectViewModel by viewModel()

    val dependencyHelper: CountdownViewModel by activityViewModel()

    val navArgs: PaymentLinkFragmentArgs by navArgs()
    lateinit var adapter: KeypadAdapter

    override fun createBinding(): FragmentPaymentButtonBinding =
        FragmentPaymentButtonBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.color.neutral_bg)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        configViewModel.liveData
            .observe(viewLifecycleOwner, PaymentLinkInputObserver(this))

        paymentViewModel.events
            .observe(viewLifecycleOwner, PaymentLinkAmountObserver(this))

        // The keys come from buildKeys() on the same view model whose liveData feeds the input
        // observer; reading adapter before this point throws UninitializedPropertyAccessException.
        adapter = KeypadAdapter(configViewModel.buildKeys())

        adapter.let { binder ->
            (binding as FragmentPaymentButtonBinding).rvSellWithType.adapter = binder
        }

        (binding as FragmentPaymentButtonBinding).btnSellWithType.setOnClickListener {
            // Validation reads whatever text tvAmount shows at tap time, not a stored amount.
            paymentViewModel.validAmount(
                amount = (binding as FragmentPaymentButtonBinding).tvAmount.text.toString()
            )
        }

        (binding as FragmentPaymentButtonBinding).tvSellWithTypeConcept.setOnClickListener {
            // With concept equal to "-", taps do nothing, and showAmountConcept is not called at
            // startup either, so the view keeps its layout text.
            if (paymentViewModel.concept != "-")
                paymentViewModel.onEditPaymentLinkAmountConcept()
        }

        (binding as FragmentPaymentButtonBinding).tblPaymentButton.setNavigationOnClickListener {
            // The toolbar arrow goes through the activity's onBackPressed, so it gets the same
            // destination-based handling as the system back button.
            requireActivity().onBackPressed()
        }

        if (paymentViewModel.concept != "-")
            showAmountConcept(paymentViewModel.concept)

        // nofRefresh gets the connectivity state at this moment; the sections stay hidden until an
        // observer shows them.
        setSectionsVisible(false)
        paymentViewModel.fetchBrands(nofRefresh = requireContext().isNetworkAvailable())
    }

    /**
     * Both branches first hide the sections and the state view, then show itemState again with
     * their own content. Only the generic error gets a reload button.
     */
    fun errorServices(showNotAvailableState: Boolean) {
        setSectionsVisible(false)

        if (showNotAvailableState)
            with((binding as FragmentPaymentButtonBinding).itemState) {
                showView(this)
                this.setUI(
                    StateData(
                        iconState = R.drawable.ic_pl_unavailable_state,
                        titleText = R.string.payment_link_title_unavailable_state,
                        descriptionText = R.string.payment_link_unavailable_state,
                    )
                )
            }
        else
            with((binding as FragmentPaymentButtonBinding).itemState) {
                showView(this)
                this.setUI(
                    StateData(
                        iconState = R.drawable.ic_connection_error_generics,
                        descriptionText = R.string.msg_error_generics,
                        btnSecondary = ButtonStyle2(R.string.txt_reload)
                    )
                )
                this.setButtonActions {
                    // Reload checks connectivity again at tap time instead of reusing the value
                    // from startup.
                    paymentViewModel.fetchBrands(requireContext().isNetworkAvailable())
                }
            }
    }

    fun showAmountConcept(concept: String) {
        // An empty concept shows the placeholder text in the weak color
        val (message, colorId) = concept
            .takeIf { it.isNotEmpty() }
            ?.let { it to R.color.neutral_text }
            ?: (getString(R.string.payment_link_amount_concept)
                .let { it to R.color.primary_text_weak })

        (binding as FragmentPaymentButtonBinding).tvSellWithTypeConcept.apply {
            text = message
            setTextColor(ContextCompat.getColor(requireContext(), colorId))

            // The edit icon goes in the right-hand slot in both cases.
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_pl_edit_outline),
                null
            )
        }
    }

    /**
     * All six content views change together, and itemState is hidden whatever isVisible is, so an
     * error state shows only if errorServices shows it again afterwards.
     */
    fun setSectionsVisible(isVisible: Boolean) {
        (binding as FragmentPaymentButtonBinding).divider.setVisibleOrGone(isVisible)
        (binding as FragmentPaymentButtonBinding).tvSellWithType.setVisibleOrGone(isVisible)
        (binding as FragmentPaymentButtonBinding).tvSellWithTypeAmount.setVisibleOrGone(isVisible)
        (binding as FragmentPaymentButtonBinding).tvSellWithTypeConcept.setVisibleOrGone(isVisible)
        (binding as FragmentPaymentButtonBinding).rvSellWithType.setVisibleOrGone(isVisible)
        (binding as FragmentPaymentButtonBinding).btnSellWithType.setVisibleOrGone(isVisible)
        (binding as FragmentPaymentButtonBinding).itemState.hideView()
    }

    /**
     * What the brand observer calls: true shows the "not available" state (no brands or no
     * permission), false the generic error with reload.
     */
    fun showErrorState(showNotAvailableState: Boolean) = errorServices(showNotAvailableState)

    companion object
}
