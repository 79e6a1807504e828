/*
 * Turns each landing result for ZenroVioLandingFragment into view updates on that fragment. Every
 * event first hides the loading indicator, and then its content, if there is any, picks a branch
 * by result type. Initial shows loading again. The landing data, init and establishment results
 * switch which container is visible, log analytics and feed a list adapter's differ.
 * SetAllEstablishments stores activation state on zenroVioViewModel and opens the establishment
 * dialog with a ToggleStatusCallback that can reload the list.
 */
package daldavex

import app.dispatch.EventBuilderFactoryAlt as EventFactory
import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import com.dorvelor.mobile.comercios.R
import zenrovio.ZenroVioAction
import ui.base.ServiceResult

/**
 * All work runs inside receiver.run, so binding, the adapters and the view models used below are
 * the fragment's own members.
 */
class LandingEventObserver(
    private val receiver: ZenroVioLandingFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {

    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        receiver.run {
            hideLoading()
            // Null content ends the call once loading is hidden, and result types not listed here
            // fall through the when with no effect.
            event.getContent()?.let {
                when (it) {
                    is ServiceResult.Initial -> showLoading(parentFragmentManager)
                    is ZenroVioAction.LandingData -> {
                        binding.containerLandingEstablishment.showView()
                        // The carousel branch and the init branch show opposite views, so after
                        // either one only the establishment container or rvLanding is visible.
                        binding.rvLanding.hideView()

                        carouselAdapter.differ.submitList(it.carouselData)
                    }
                    is ZenroVioAction.LandingInit -> {
                        landingViewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenRequestAdvancePayment.build(), null)

                        binding.containerLandingEstablishment.hideView()
                        binding.rvLanding.showView()

                        establishmentsAdapter.differ.submitList(it.itemLanding)
                    }
                    is ZenroVioAction.LandingEstablishment -> {
                        val eventBuilder = EventFactory.create(null, null, 3, null, "cobro_anticipado_general")
                        eventBuilder.setSection("cobro_anticipado")
                        // With activeCount 3 and inactiveCount 2, the method reads
                        // cobro_ant_gral_act_[3]_inac[2].
                        eventBuilder.setMethod("cobro_ant_gral_act_[${it.activeCount}]_inac[${it.inactiveCount}]")
                        landingViewModel.logGoogleAnalytics(eventBuilder.build(), null)

                        binding.containerLandingEstablishment.showView()

                        binding.rvEstablishments.apply {
                            // stateChangeListener is the adapter whose differ gets the
                            // establishment list further down.
                            adapter = stateChangeListener
                            // The divider is added once, so repeated events don't stack
                            // decorations on the same list.
                            if (itemDecorationCount == 0) addItemDecoration(DividerDecoration(
                                DataDecorator.DataDecoratorBuilder().apply {
                                    useWeakDivider()
                                    addMarginBottom(resources.getDimension(R.dimen.dimen_16).toInt())
                                }.getDecorator()
                                )
                            )
                        }

                        // Each item is copied with copy(), so the differ receives new instances
                        // rather than the objects held by the action.
                        stateChangeListener.differ.submitList(it.establishmentData.map { it.copy() } )

                        // The all-active group shows only while isAllActive is false.
                        binding.grpAllActive.setVisibleOrGone(!it.isAllActive)
                        binding.btnAllActive.setVisibleOrGone(it.showAllActiveAction)
                        binding.btnAddEstablishment.setVisibleOrGone(it.showAddEstablishment)

                        // When all are active, the title is early_payment_active_all_count
                        // formatted with activeCount, for example 4, in preset 6 bold. Otherwise
                        // it is the generic establishment title in preset 5 bold.
                        val (text, style) = when {
                            it.isAllActive -> Pair(
                                getString(R.string.early_payment_active_all_count, it.activeCount),
                                R.style.TextAppearance_text_preset_6_bold
                            )
                            else -> Pair(
                                getString(R.string.early_payment_establishment),
                                R.style.TextAppearance_text_preset_5_bold
                            )

                        }
                        binding.txtTitle.setText(text)
                        binding.txtTitle.setTextAppearance(requireContext(), style)

                        binding.btnActive.text = getString(R.string.early_payment_active_count, it.activeCount)
                        binding.btnInactive.text = getString(R.string.early_payment_inactive_count, it.inactiveCount)


                        // stateEmpty gives the icon as first and the description as second, and
                        // when it is null the state view is hidden instead.
                        it.stateEmpty?.run {
                            binding.stateView.setUI(ui.state.StateData(
                                iconState = first,
                                descriptionText = second
                            ))
                        } ?: binding.stateView.hideView()

                    }
                    is ZenroVioAction.SetAllEstablishments -> {
                        // All three view model fields are set before the dialog opens.
                        zenroVioViewModel.isActivating = true
                        val establishments = it.establishments
                        zenroVioViewModel.origin = OriginZenroVioDialogType.ORIGIN_ACTIVATE_EARLY_PAYMENT
                        zenroVioViewModel.listOfEstablishmentToActivate = establishments
                        showEstablishmentDialog(ToggleStatusCallback(this))
                    }
                }
            }
        }
    }
}
