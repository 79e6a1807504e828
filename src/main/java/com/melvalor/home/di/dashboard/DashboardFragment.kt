/*
 * Drives the home tab from the activity-wide DashboardViewModel. It observes five LiveData streams
 * and one event stream. Session and notification states go through onState, which toggles the
 * progress bar, header, bell and messages. Section data goes through onSections, which rebuilds
 * each section as plain text rows via fill. Taps and the main filter's fragment result call back
 * into the view model. The first DashboardUiState.Initial seen by onState calls startSession, and
 * the main filter's COUNT_FILTER result restarts the session, so the view model's initial state
 * must be set before this screen observes it.
 */
package com.melvalor.home.di.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.analytics.events.DashboardEvents
import app.dashboard.flow.NavigationObserver
import app.dashboard.models.CarouselDashboardData
import app.dashboard.models.LastLiquidationData
import app.dashboard.models.LastMovementsData
import app.ui.state.FeaturesCallbacks
import app.ui.state.FlagsCallbacks
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.setVisibleOrInvisible
import balance.state.DashboardState
import balance.state.DashboardUiState
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.toDeepLinkBundle
import com.melvalor.core_app.helper.LiveDataEvent
import dashboard.financial.DashboardFinancialServices
import dashboard.liquidation.CardLiquidation
import dashboard.section.DashboardSectionData
import dashboard.section.Section
import dashboard.section.Success
import format.currency.CurrencyFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.base.ServiceResult
import utils.isNetworkAvailable

/**
 * The home tab (main_home): the header with the CUIT, the main filter (with its count badge), the
 * amount toggle and the notification bell (with the unread badge), then the dashboard sections: the
 * last and next liquidation cards (or the early-payment card), the shortcuts, the last
 * liquidations, the last movements, the financial services and the carousel.
 *
 * It shares the activity's [DashboardViewModel]: LandingActivity puts it in its initial state and
 * this screen then starts the session's loads. A row's tap goes to [DashboardViewModel.onAction],
 * whose one-shot state [NavigationObserver] routes to a feature, a link or a destination.
 */
class DashboardFragment : Fragment() {

    /**
     * Scoped to the activity, so the loaded state outlives this fragment's view and is shared with
     * the activity.
     */
    val viewModel by activityViewModel<DashboardViewModel>()
    /**
     * Injected with Koin; kept as a field for code that reaches the fragment.
     */
    val featuresCallbacks by inject<FeaturesCallbacks>()
    /**
     * Receives the "+" menu's visibility and actions from the administrator and sell-only states.
     */
    val flagsCallbacks by inject<FlagsCallbacks>()
    /**
     * Looked up again on every read, so it is only usable while the fragment is attached to a
     * navigation host.
     */
    val navController: NavController get() = findNavController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The analytics event is logged before navigating, so it is recorded even if the
        // navigation fails.
        view.findViewById<View>(R.id.btn_notification).setOnClickListener {
            viewModel.logGoogleAnalytics(DashboardEvents.dashboardTapNotificaciones.build(), null)
            findNavController().navigate(ActionOnlyNavDirections(R.id.dashboard_to_notification))
        }
        // The main filter reports back through the COUNT_FILTER fragment result registered below.
        view.findViewById<View>(R.id.header_establishment).setOnClickListener {
            findNavController().navigate(ActionOnlyNavDirections(R.id.go_to_main_filter))
        }
        // Reload hides the message line first (startSession passes null to showMessage), then
        // starts the loads again.
        view.findViewById<View>(R.id.btn_reload).setOnClickListener { startSession() }
        view.findViewById<CompoundButton>(R.id.btn_obfuscated_amount).setOnCheckedChangeListener { _, checked ->
            viewModel.onAmountsHidden(checked)
        }

        // Session and notification states share onState, whose when picks the branch by the
        // state's type.
        viewModel.sessionLiveData.observe(viewLifecycleOwner) { state -> onState(view, state) }
        viewModel.notificationCountLiveData.observe(viewLifecycleOwner) { state -> onState(view, state) }
        viewModel.dashboardLiveData.observe(viewLifecycleOwner) { sections -> onSections(view, sections) }
        // A count of 0 hides the badge; 3 shows "3".
        viewModel.countLiveData.observe(viewLifecycleOwner) { count ->
            view.findViewById<TextView>(R.id.txt_filter_count).run {
                text = count.toString()
                setVisibleOrGone(count > 0)
            }
        }
        // Compared with true, so a null or false content leaves the sections as they are.
        viewModel.notificationLiveData.observe(viewLifecycleOwner) { event ->
            // No establishments: there is no dashboard to show.
            if (event.getContent() == true) {
                view.findViewById<View>(R.id.ll_sections).setVisibleOrGone(false)
                showMessage(view, R.string.home_no_establishments)
            }
        }
        // NavigationObserver receives this fragment to perform the routing that
        // DashboardViewModel.onAction requests.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer<LiveDataEvent<DashboardState>>(NavigationObserver(this)))
        // The main filter reports its count when it is applied: the badge and every section load
        // again for the chosen establishments.
        parentFragmentManager.setFragmentResultListener(COUNT_FILTER, viewLifecycleOwner) { _, _ ->
            viewModel.loadFilterCount()
            startSession()
        }
        // onResume calls loadFilterCount too, so on first display the count is requested twice.
        viewModel.loadFilterCount()
    }

    /**
     * The establishment header as the fragment-result router updates it after the main filter:
     * the count badge (shown or hidden) and its text.
     */
    val binding: HeaderViews
        get() = HeaderViews(requireView())

    /**
     * Built anew from requireView() each time binding is read, so it throws if the view does not
     * exist.
     */
    class HeaderViews(root: View) {
        val headerEstablishment = Header(root)

        class Header(root: View) {
            val dataFilter: View = root.findViewById(R.id.txt_filter_count)
            val count: TextView = root.findViewById(R.id.txt_filter_count)
        }
    }

    /** Starts (or restarts) the session's loads, telling the view model whether there is a network. */
    private fun startSession() {
        // Without a view nothing happens at all; otherwise the message line and reload button are
        // hidden before the loads start.
        showMessage(view ?: return, null)
        // The network check is taken at this moment and passed on; the view model decides what to
        // do without a connection.
        viewModel.onSessionChanged(requireContext().isNetworkAvailable())
    }

    /**
     * A null state and any unlisted type fall through to the empty else branch.
     */
    private fun onState(view: View, state: ServiceResult?) {
        val cuit = view.findViewById<TextView>(R.id.txt_cuit)
        when (state) {
            // This is what starts the first load: the activity's initial state reaches this
            // observer and triggers startSession.
            DashboardUiState.Initial -> startSession()
            ServiceResult.Initial -> view.findViewById<View>(R.id.progress_dashboard).setVisibleOrGone(true)
            is DashboardUiState.DashboardSuccessfulAdmin -> {
                view.findViewById<View>(R.id.progress_dashboard).setVisibleOrGone(false)
                view.findViewById<View>(R.id.btn_obfuscated_amount).setVisibleOrInvisible(true)
                // Shown again, the box keeps the choice made since the load.
                view.findViewById<CompoundButton>(R.id.btn_obfuscated_amount).isChecked =
                    viewModel.dashboardLiveData.value?.isObfuscated ?: state.isObfuscated
                cuit.text = getString(R.string.home_cuit_label, state.cuit)
                // The administrator's shortcuts come from the state; sell-only shortcuts arrive
                // with the sections, and fill clears the container, so whichever arrives last is
                // shown.
                shortcuts(view, state.pribeNor)
                // The "+" menu: shown as the state says, with the same actions as the shortcuts.
                flagsCallbacks.onFlagsChanged(true, state.isFabMoreShow)
                // The "+" menu gets the same action list as the shortcut row.
                flagsCallbacks.onActionsChanged(state.isFabMoreEnable, state.pribeNor)
            }
            is DashboardUiState.DashboardSuccessfulOnlySell -> {
                // No amounts are shown in this profile, so the toggle is hidden and the CUIT is
                // the only header text set.
                view.findViewById<View>(R.id.progress_dashboard).setVisibleOrGone(false)
                // The sell-only profile has no notifications and no amount toggle.
                view.findViewById<View>(R.id.btn_notification).setVisibleOrInvisible(false)
                view.findViewById<View>(R.id.txt_notification_count).setVisibleOrInvisible(false)
                view.findViewById<View>(R.id.btn_obfuscated_amount).setVisibleOrInvisible(false)
                cuit.text = getString(R.string.home_cuit_label, state.cuit)
                flagsCallbacks.onFlagsChanged(true, state.isFabMoreShow)
            }
            is DashboardUiState.NotificationData -> {
                // Invisible rather than gone, so the header keeps its layout when the bell is
                // hidden.
                view.findViewById<View>(R.id.btn_notification).setVisibleOrInvisible(state.isShowNotificationIcon)
                // E.g. bell shown with 0 unread leaves the badge invisible; bell hidden with 5
                // unread also hides it, even though its text is "5".
                view.findViewById<TextView>(R.id.txt_notification_count).run {
                    text = state.unreadAmount.toString()
                    // The badge needs a visible bell and at least one unread notification.
                    setVisibleOrInvisible(state.isShowNotificationIcon && state.unreadAmount > 0)
                }
            }
            is ServiceResult.ErrorEmpty, is ServiceResult.Error, is ServiceResult.ErrorServices -> {
                // Every error kind shows the generic message, and only that message brings up the
                // reload button.
                view.findViewById<View>(R.id.progress_dashboard).setVisibleOrGone(false)
                showMessage(view, R.string.msg_error_generics)
            }
            // Success only hides the progress; the content arrives through dashboardLiveData.
            ServiceResult.Success -> view.findViewById<View>(R.id.progress_dashboard).setVisibleOrGone(false)
            else -> {}
        }
    }

    /** Shows (or, with null, hides) the message line with its reload button. */
    private fun showMessage(view: View, text: Int?) {
        // Gone with null, so the line takes no space when there is no message.
        view.findViewById<TextView>(R.id.txt_dashboard_message).run {
            setVisibleOrGone(text != null)
            text?.let { setText(it) }
        }
        // The reload button depends on which message is shown: the no-establishments message has
        // none.
        view.findViewById<View>(R.id.btn_reload).setVisibleOrGone(text == R.string.msg_error_generics)
    }

    private fun onSections(view: View, data: DashboardSectionData) {
        // Read once per emission; every amount in all sections is masked or shown together.
        val hidden = data.isObfuscated
        fun amount(value: Double?) = if (hidden) AMOUNT_HIDDEN else CurrencyFormat.formatOrEmpty(value)

        // The early-payment card shows only its fixed label; any other card shows three lines:
        // title, subtitle with date, and amount, which reads "$ ****" when hidden.
        fill(view, R.id.ll_cards, data.cardSection.data<List<CardLiquidation>>().orEmpty(), ::onCardSelected) { card ->
            if (card.idKey == DashboardViewModel.KeyActionDashboard.EARLY_PAYMENT_CARD.key) {
                getString(R.string.home_early_payment_card)
            } else {
                "${getString(card.title)}\n${getString(card.subTitle)} ${card.date}\n${amount(card.amount)}"
            }
        }
        // The sell-only profile's shortcuts come with the sections (the administrator's with its state).
        data.shortCutListSection.data<List<PaymentAction>>()?.let { shortcuts(view, it) }
        // A missing or non-Success section, or a null list, gives an empty list, which hides the
        // container.
        fill(view, R.id.ll_last_liquidations,
            data.lastLiquidationCardSection.data<LastLiquidationData>()?.lastLiquidationListData.orEmpty()) {
            "${it.date} ${amount(it.totalGross)}"
        }
        // One line per movement: date, payment method, amount (masked when hidden) and status.
        fill(view, R.id.ll_movements, data.lastMovementsSection.data<List<LastMovementsData>>().orEmpty()) {
            "${it.formatDate} ${it.paymentMethod} ${amount(it.amount)} ${it.status}"
        }
        // Each financial service carries its own action key, which is handed to onAction together
        // with the item.
        fill(view, R.id.ll_financial, data.financialSection.data<List<DashboardFinancialServices>>().orEmpty(), {
            viewModel.onAction(it.keyAction, it)
        }) { it.description }
        // Every carousel item uses the same ADS key; the item itself tells the view model what to
        // open.
        fill(view, R.id.ll_carousel, data.carouselSection.data<List<CarouselDashboardData>>().orEmpty(), {
            viewModel.onAction(DashboardViewModel.KeyActionDashboard.ADS.key, it)
        }) { it.alternativeName }
    }

    /**
     * The last liquidation opens its details, the next one the future-payment projection, and the
     * early-payment card the early-payment feature (as the cards' adapter hands it on).
     */
    private fun onCardSelected(card: CardLiquidation) {
        // Early payment is opened as a feature deep link instead of passing the card's own data.
        if (card.idKey == DashboardViewModel.KeyActionDashboard.EARLY_PAYMENT_CARD.key) {
            viewModel.onAction(card.idKey, Features.EARLY_PAYMENT.toDeepLinkBundle())
        } else {
            viewModel.onAction(card.idKey, card.data)
        }
    }

    /** The sale shortcuts ("Cobrar con link", "Cobrar con QR"): a tap hands on the action's icon. */
    private fun shortcuts(view: View, actions: List<PaymentAction>) {
        // The icon resource doubles as the action key, and no data is attached.
        fill(view, R.id.ll_shortcuts, actions, { viewModel.onAction(it.icon, null) }) { getString(it.title) }
    }

    /**
     * One text row per item in the [containerId] section, which [onTap] (when given) receives; the
     * section hides when it has none.
     */
    private fun <T> fill(view: View, containerId: Int, items: List<T>, onTap: ((T) -> Unit)? = null, text: (T) -> String) {
        // Views are created in code; only the container comes from the layout.
        val container = view.findViewById<LinearLayout>(containerId)
        // Cleared on every emission, so repeated data never duplicates rows.
        container.removeAllViews()
        // An empty list hides the whole section instead of leaving an empty box.
        container.setVisibleOrGone(items.isNotEmpty())
        items.forEach { item ->
            TextView(requireContext()).apply {
                this.text = text(item)
                // Padding in raw pixels, top and bottom only.
                setPadding(0, ROW_PADDING, 0, ROW_PADDING)
                // Rows get a click listener only when onTap is given, and it is debounced against
                // repeated taps.
                onTap?.let { tap -> setDebouncedClickListener { tap(item) } }
                container.addView(this)
            }
        }
    }

    /**
     * T is erased, so the cast checks nothing about the contents: only a section that is not
     * Success, or holds null data, gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Section.data(): T? = (this as? Success<*>)?.data as? T

    /** Shown again (back from the notifications or another screen): the filter badge and the bell's unread count. */
    override fun onResume() {
        // Refreshes both badges each time the tab comes back into view.
        super.onResume()
        viewModel.loadFilterCount()
        // Passes the role already stored in the view model, so no new user load is needed to
        // refresh the bell.
        viewModel.onAdminUsersLoaded(true, viewModel.rolUser)
    }

    companion object {
        /**
         * Replaces the whole formatted amount, currency sign included.
         */
        private const val AMOUNT_HIDDEN = "$ ****"
        /**
         * Must match the key the main filter uses when it sets its result.
         */
        private const val COUNT_FILTER = "COUNT_FILTER"
        /**
         * Pixels, not dp, as setPadding takes them.
         */
        private const val ROW_PADDING = 12
    }
}
