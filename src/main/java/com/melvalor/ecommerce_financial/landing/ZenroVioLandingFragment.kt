package com.melvalor.ecommerce_financial.landing

import app.landing.DimensionProvider
import app.landing.EstablishmentAdapter
import app.landing.LandingAdapter
import app.analytics.advancepayment.AdvancePaymentAnalytics
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.b_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e0_2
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
import landing.EstablishmentDialogCallback
import daldavex.LandingCompanion
import daldavex.LandingEventObserver
import daldavex.NavigateToEstablishmentAction
import daldavex.RadioTabListener
import navigation.NavigationUtils
import app.dialog.ForwardingObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.establishments.FragmentResultRouter
import oblano.ZenroVioStatus
import views.setDebouncedClickListener
import views.setFrameVisible
import views.setVisibleOrGone

class ZenroVioLandingFragment : BaseFragment<EarlyPaymentLandingBinding>(),
    LandingAdapter.ActionExecutor {
    private val carouselAdapter: CarouselAdapter = CarouselAdapter()
    private val establishmentsAdapter: LandingAdapter = LandingAdapter(this)
    private val stateChangeListener = EstablishmentAdapter(::updateEstablishmentState)
    val landingViewModel: ZenroVioLandingViewModel by viewModel()
    private val zenroVioViewModel: ZenroVioViewModel by sharedViewModel()

    companion object {
        const val NO_SELECTION = 0
    }

    override fun execute(action: LandingAdapter.Action) {
        when (action.type) {
            // Opens the legal terms page
            1 -> {
                // Action type 1 only goes ahead for a ValueAction with a non-null extra; anything
                // else is dropped without feedback.
                if (action !is LandingAdapter.Action.ValueAction) return
                action.extra ?: return
                b_2.m0(requireContext(), "https://www.commerce-portal.example/anticipacion-pagos/legales")
            }
            // Goes to the establishment selection
            2 -> {
                // The analytics event is logged before navigating, so it is recorded even if
                // navigation then fails.
                landingViewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapRequestAdvancePayment.event(), null)
                NavigationUtils.navigateTo(NavigationUtils.getNavController(this), LandingCompanion.actionGoToEstablishment())
            }
        }
    }

    override fun createBinding() = EarlyPaymentLandingBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // Observing with viewLifecycleOwner stops event delivery once the view is destroyed, even
        // though the fragment itself may live on.
        landingViewModel.landingEvents.observe(
            viewLifecycleOwner,

            ForwardingObserver(18, LandingEventObserver(this))
        )

        binding.run {
            toggleButton.setOnCheckedChangeListener(RadioTabListener(this@ZenroVioLandingFragment, 0))

            tblChargeBackHistory.setNavigationOnClickListener(ClickDispatcher(this@ZenroVioLandingFragment, 14))


            btnAllActive.setOnClickListener(ViewClickListener(this@ZenroVioLandingFragment, 11))

            btnAddEstablishment.setDebouncedClickListener(NavigateToEstablishmentAction(this@ZenroVioLandingFragment))
            rvCarousel.run {
                // A horizontal layout that is not reversed, so carousel items run from start to
                // end.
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
                                // Start and end use the same 8dp gap, so spacing is symmetric
                                // between cards.
                                addMarginStart(
                                    resources.getDimension(R.dimen.dimen_8).toInt()
                                )
                                addMarginEnd(
                                    resources.getDimension(R.dimen.dimen_8).toInt()
                                )
                            }
                            .build()
                    )
                )
            }
            e0_2().b(binding.rvCarousel)
            // The establishment container starts hidden, and the landing list below is made
            // visible.
            containerLandingEstablishment.setFrameVisible(false)
            rvLanding.run {
                setVisibleOrGone(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = establishmentsAdapter
                addItemDecoration(
                    DividerDecoration(
                        DataDecorator.DataDecoratorBuilder()
                            .apply {
                                // Top and bottom margins are both 16dp, so adjacent rows end up
                                // 32dp apart.
                                addMarginTop(resources.getDimension(R.dimen.dimen_16).toInt())
                                addMarginBottom(resources.getDimension(R.dimen.dimen_16).toInt())
                            }
                            .build()
                    )
                )
            }
            // Every landing item is cast to DimensionProvider; an item of any other type throws
            // ClassCastException here.
            establishmentsAdapter.differ.b(
                landingViewModel
                    .landingItems.map { x -> x as DimensionProvider })

            // This runs on every view creation, so returning to this screen always reloads the
            // ACTIVE status.
            landingViewModel.refreshStatus(
                b_2.e0(requireContext()),
                ZenroVioStatus.ACTIVE
            )
        }
    }

    private fun updateEstablishmentState(indexEstablishment: String, state: Boolean) {
        with(binding) {
            // With the inactive tab checked, the tap means activation; otherwise it means
            // deactivation. Both paths wrap the single id in a one-element list.
            if (btnInactive.isChecked) {
                with(zenroVioViewModel) {
                    // Origin and target are written to the shared view model before the dialog
                    // opens, so the dialog can read them.
                    setOrigin(OriginZenroVioDialogType.ORIGIN_ACTIVATE_EARLY_PAYMENT)
                    listOfEstablishmentToActivate = Pair(true, listOf(indexEstablishment))
                }
            } else {
                with(zenroVioViewModel) {
                    setOrigin(OriginZenroVioDialogType.ORIGIN_DEACTIVATE_EARLY_PAYMENT)
                    establishmentToDeactivate = Pair(false, listOf(indexEstablishment))
                    // Only the deactivation path logs an analytics event.
                    landingViewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapConfirmDeactivateAdvancePayment.event(), null)
                }
            }
            // The callback is built here and only used once the dialog posts its result.
            showEstablishmentDialog(EstablishmentDialogCallback(this@ZenroVioLandingFragment))
        }

    }

    private fun showEstablishmentDialog(function: (String) -> Unit) {
        NavigationUtils.navigateTo(
            NavigationUtils.getNavController(this),
            LandingCompanion.actionGoToDialog()
        )

        // The listener is registered after navigating. It is tied to viewLifecycleOwner and
        // dropped when the view is destroyed. Registering again under the same key replaces the
        // earlier listener, so repeated taps do not stack callbacks.
        parentFragmentManager.setFragmentResultListener(
            "establishment_dialog",
            viewLifecycleOwner,
            FragmentResultRouter(function, 2)
        )
    }
}
