/*
 * Renders dashboard state emissions onto the fragment's binding. Each non-null state first hides
 * the item state view, and then one branch decides what to show: a loading dialog, the generic
 * error screen with a reload action, or a recycler view built from a ConcatAdapter whose adapter
 * list depends on the user type. Other branches update the notification badge and schedule the
 * next refresh, start the initial data requests, or show the tutorial slides. Null and unmatched
 * states leave the UI untouched.
 */
package app.dashboard.flow

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.b_2
import androidx.recyclerview.widget.ConcatAdapter
import ui.base.BaseState
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.home.di.dashboard.DashboardFragment
import com.dorvelor.mobile.comercios.R
import balance.state.DashboardUiState
import app.ui.state.FeaturesCallbacks
import app.ui.state.FlagsCallbacks
import app.ui2.hideView
import app.ui2.setVisibleOrInvisible
import app.ui2.showView
import kotlinx.coroutines.launch
import ui.state.ButtonStyle2
import ui.state.StateData
import java.util.concurrent.TimeUnit

/**
 * Observer para estados del Dashboard
 * Procesa los diferentes tipos de DashboardUiState y actualiza la UI correspondientemente
 */
class DashboardStateObserver(private val fragment: DashboardFragment) : (BaseState?) -> Unit {
    override fun invoke(state: BaseState?) {
        state?.let {
            val binding = fragment.getBinding()
            // This view is hidden on every non-null state, so it stays visible only after the
            // error branch shows it again.
            binding.itemState.hideView()
            when (state) {
                BaseState.Initial -> {
                    fragment.showLoading(fragment.parentFragmentManager)
                }
                // Success and Error share this branch: the dashboard group is hidden and the
                // notification button stays visible.
                BaseState.Success,
                is BaseState.Error -> {
                    fragment.getFinancialService()
                    FlagsCallbacks.onFlagsChanged(true, false)
                    fragment.hideLoading()
                    val bindingError = fragment.getBinding()
                    bindingError.groupDashboard.hideView()
                    bindingError.btnNotification.showView()
                    bindingError.itemState.showView()
                    bindingError.itemState.setUI(
                        StateData(
                            lottieAnimationAsset = R.drawable.ic_connection_error_generics,
                            title = R.string.msg_error_generics,
                            button1 = ButtonStyle2(title = R.string.txt_reload),
                            backgroundColor = R.color.neutral_bg_weak
                        )
                    )
                    // The reload button passes the value of b_2.e0 for the fragment's context to
                    // onSessionChanged on the view model.
                    bindingError.itemState.setButtonActions {
                        val model = fragment.viewModel
                        model.onSessionChanged(b_2.e0(fragment.requireContext()))
                    }
                }
                is DashboardUiState.DashboardSuccessfulOnlySell -> {
                    // Sell-only users get no notification button, badge or amount toggle, and an
                    // empty section list, with only the card and daily adapters concatenated.
                    binding.btnNotification.setVisibleOrInvisible(false)
                    binding.txtNotificationCount.setVisibleOrInvisible(false)
                    binding.btnObfuscatedAmount.setVisibleOrInvisible(false)
                    binding.txtCuit.text = fragment.getString(R.string.home_cuit_label, state.cuit)
                    val adapter = ConcatAdapter(fragment.cardAdapter, fragment.dailyAdapter)
                    binding.groupDashboard.showView()
                    binding.recyclerView.adapter = adapter
                    fragment.updateSections(emptyList(), state.isFabMoreEnable)
                }
                is DashboardUiState.DashboardSuccessfulAdmin -> {
                    binding.btnObfuscatedAmount.setVisibleOrInvisible(true)
                    binding.txtCuit.text = fragment.getString(R.string.home_cuit_label, state.cuit)
                    // ConcatAdapter lists each adapter's items one after another in argument
                    // order, so reordering the arguments reorders the dashboard sections.
                    val adapter = ConcatAdapter(
                        fragment.sectionsAdapter,
                        fragment.carouselAdapter,
                        fragment.liquidationAdapter,
                        fragment.adsAdapter,
                        fragment.movementsAdapter,
                        fragment.zenroVioAdapter
                    )
                    binding.groupDashboard.showView()
                    binding.recyclerView.adapter = adapter
                    fragment.updateSections(state.pribeNor, state.isFabMoreEnable)
                    // This is set after the adapter is attached. Changing isChecked notifies any
                    // registered OnCheckedChangeListener.
                    binding.btnObfuscatedAmount.isChecked = state.isObfuscated
                }
                is DashboardUiState.NotificationData2 -> {
                    binding.btnNotification.setVisibleOrInvisible(state.isShowNotificationIcon)
                    binding.txtNotificationCount.text = state.unreadAmount.toString()
                    // The badge shows only when the icon is allowed and the unread count is above
                    // zero. A count of 0 still sets the text "0" but hides the badge.
                    binding.txtNotificationCount.setVisibleOrInvisible(state.isShowNotificationIcon && state.unreadAmount > 0)
                    // This posts refreshRunnable 15 minutes out (900,000 ms). Each emission of
                    // this state posts another callback on the fragment's handler.
                    fragment.handler.postDelayed(fragment.refreshRunnable, TimeUnit.MINUTES.toMillis(15L))
                }
                is DashboardUiState.Initial -> {
                    // Starts the data requests and notifies the flag and feature listeners. It
                    // changes no view beyond the item state hidden above.
                    fragment.getFinancialService()
                    FlagsCallbacks.onFlagsChanged(false, false)
                    fragment.getDashboardStore()
                    FeaturesCallbacks.onFeaturesChanged(Features.GOVERNMENT_PLAN, Unit)
                }
                is DashboardUiState.ShowTutors -> {
                    binding.groupDashboard.showView()
                    // Passes the four tutorial slide layouts, in display order, to the event
                    // helper's selection callback.
                    fragment.eventHelperLazy.value.onSelectionChanged.invoke(
                        listOf(
                            R.layout.item_tutor_slide_one,
                            R.layout.item_tutor_slide_two,
                            R.layout.item_tutor_slide_three,
                            R.layout.item_tutor_slide_four
                        )
                    )
                    // On dismissal, the tutorials are marked seen in the view model's scope,
                    // independent of the fragment's lifecycle.
                    fragment.eventHelperLazy.value.onDismiss = {
                        val model = fragment.viewModel
                        model.viewModelScope.launch {
                            model.preferences.markTutorialsSeen()
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
