/*
 * Drives the advance-payment landing screen. Once the view exists, it builds a horizontal snapping
 * carousel and a vertical list of landing cards, and it attaches listeners that call back into
 * this fragment. It then asks the landing view model to refresh status. Adapter actions come back
 * through execute, which either opens a web page or logs a tap and moves to establishment
 * selection. A change to an establishment's state fills the activity-scoped view model, opens a
 * dialog and waits for its answer under the "establishment_dialog" result key.
 */
package com.melvalor.ecommerce_financial.landing

import app.landing.DimensionProvider
import app.landing.EstablishmentAdapter
import app.landing.LandingAdapter
import app.analytics.advancepayment.AdvancePaymentAnalytics
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import utils.isNetworkAvailable
import utils.openUrl
import navutils.navigateTo
import app.qr.analytics.event
import com.melvalor.ecommerce_financial.ZenroVioActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import bindings.EarlyPaymentLandingBinding
import app.carousel.CarouselAdapter
import app.ui.clicks.ClickDispatcher
import app.ui.clicks.ViewClickListener
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.dorvelor.mobile.comercios.R
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import vallador.ZenroVioViewModel
import daldavex.ZenroVioLandingViewModel
import daldavex.RefreshStatusCallback
import daldavex.ZenroVioLandingFragmentDirections
import daldavex.LandingEventObserver
import daldavex.NavigateToEstablishmentAction
import daldavex.RadioTabListener
import app.dialog.ForwardingObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.establishments.FragmentResultRouter
import oblano.ZenroVioStatus
import app.ui2.setDebouncedClickListener
import app.ui2.setFrameVisible
import app.ui2.setVisibleOrGone

class ZenroVioLandingFragment : BaseFragment<EarlyPaymentLandingBinding, ZenroVioActivity>(),
    LandingAdapter.ActionExecutor {
    val carouselAdapter: CarouselAdapter = CarouselAdapter()
    val establishmentsAdapter: LandingAdapter = LandingAdapter(this)
    val stateChangeListener = EstablishmentAdapter(::updateEstablishmentState)
    /**
     * Scoped to this fragment, while zenroVioViewModel below is scoped to the activity, so values
     * written to it outlive this screen.
     */
    val landingViewModel: ZenroVioLandingViewModel by viewModel()
    val zenroVioViewModel: ZenroVioViewModel by activityViewModel()

    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * Only types 1 and 2 are handled; any other type falls through and does nothing.
     */
    override fun execute(action: LandingAdapter.Action) {
        when (action.type) {
            // Opens the legal terms page
            1 -> {
                // Both checks only gate the call: a non-value action or a null extra returns
                // silently, and the value of extra is never read.
                if (action !is LandingAdapter.Action.ValueAction) return
                action.extra ?: return
                requireContext().openUrl("https://www.commerce-portal.example/anticipacion-pagos/legales")
            }
            // Goes to the establishment selection
            2 -> {
                // The tap is logged with a null second argument before navigation starts.
                landingViewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapRequestAdvancePayment.event(), null)
                findNavController().navigateTo(ZenroVioLandingFragmentDirections.goToEstablishment())
            }
        }
    }

    override fun createBinding() = EarlyPaymentLandingBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // Binding the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // events never reach a stale binding.
        landingViewModel.landingLiveData.observe(
            viewLifecycleOwner,

            ForwardingObserver(18, LandingEventObserver(this))
        )

        binding.run {
            // Each listener here gets a reference to this fragment, so their callbacks run against
            // its current binding and view models.
            toggleButton.setOnCheckedChangeListener(RadioTabListener(this@ZenroVioLandingFragment, 0))

            tblChargeBackHistory.setNavigationOnClickListener(ClickDispatcher(this@ZenroVioLandingFragment, 14))


            btnAllActive.setOnClickListener(ViewClickListener(this@ZenroVioLandingFragment, 11))

            btnAddEstablishment.setDebouncedClickListener(NavigateToEstablishmentAction(this@ZenroVioLandingFragment))
            rvCarousel.run {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = carouselAdapter
                addItemDecoration(
                    DividerDecoration(
                        DataDecorator.DataDecoratorBuilder()
                            .apply {
                                addMarginStart(
                                    resources.getDimension(R.dimen.dimen_8).toInt()
                                )
                                addMarginEnd(
                                    resources.getDimension(R.dimen.dimen_8).toInt()
                                )
                            }
                            .getDecorator()
                    )
                )
            }
            // Makes the carousel settle on the item closest to its center after a fling, page by
            // page.
            PagerSnapHelper().attachToRecyclerView(binding.rvCarousel)
            // The establishment container is hidden while the landing list is shown.
            containerLandingEstablishment.setFrameVisible(false)
            rvLanding.run {
                setVisibleOrGone(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = establishmentsAdapter
                addItemDecoration(
                    DividerDecoration(
                        DataDecorator.DataDecoratorBuilder()
                            .apply {
                                addMarginTop(resources.getDimension(R.dimen.dimen_16).toInt())
                                addMarginBottom(resources.getDimension(R.dimen.dimen_16).toInt())
                            }
                            .getDecorator()
                    )
                )
            }
            // The differ compares the new list with the old one before updating rows. Every
            // landing card must be a DimensionProvider, or this cast throws ClassCastException.
            establishmentsAdapter.differ.submitList(
                landingViewModel
                    .landingCards.map { x -> x as DimensionProvider })

            // Network availability is read once, at view creation, and sent with the ACTIVE
            // status.
            landingViewModel.refreshStatus(
                requireContext().isNetworkAvailable(),
                ZenroVioStatus.ACTIVE
            )
        }
    }

    /**
     * When the inactive tab is checked, the change is treated as an activation. For id "7",
     * listOfEstablishmentToActivate becomes (true, ["7"]). Otherwise establishmentToDeactivate
     * becomes (false, ["7"]). Only the deactivation path logs an analytics event. Either way, the
     * dialog opens afterwards.
     */
    private fun updateEstablishmentState(indexEstablishment: String, state: Boolean) {
        with(binding) {
            if (btnInactive.isChecked) {
                with(zenroVioViewModel) {
                    origin = OriginZenroVioDialogType.ORIGIN_ACTIVATE_EARLY_PAYMENT
                    listOfEstablishmentToActivate = Pair(true, listOf(indexEstablishment))
                }
            } else {
                with(zenroVioViewModel) {
                    origin = OriginZenroVioDialogType.ORIGIN_DEACTIVATE_EARLY_PAYMENT
                    establishmentToDeactivate = Pair(false, listOf(indexEstablishment))
                    landingViewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapConfirmDeactivateAdvancePayment.event(), null)
                }
            }
            showEstablishmentDialog(RefreshStatusCallback(this@ZenroVioLandingFragment))
        }

    }

    /**
     * Navigation comes first, then the listener is registered. It is tied to viewLifecycleOwner,
     * and registering again for the same key replaces the earlier listener, so repeated calls
     * don't stack callbacks. A result the dialog sets while this fragment is stopped is delivered
     * once it starts again.
     */
    fun showEstablishmentDialog(function: (String) -> Unit) {
        findNavController().navigateTo(ActionOnlyNavDirections(R.id.go_to_dialog))

        parentFragmentManager.setFragmentResultListener(
            "establishment_dialog",
            viewLifecycleOwner,
            FragmentResultRouter(function, 2)
        )
    }
}
