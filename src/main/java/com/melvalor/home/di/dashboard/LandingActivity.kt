/*
 * Hosts the landing screen: a bottom navigation bar bound to a NavController, a MotionLayout
 * "more" button that reveals a list of payment actions, and a tutorial pager. onCreate loads the
 * dashboard state, builds the bottom menu for the user's role, and then reads the optional
 * deep-link argument. That argument either shows one of four deep-link dialogs or selects a tab,
 * setting the balance period first where needed. It also assigns lambdas to injected callback
 * objects, so code holding the same objects can slide the nav bar and button in or out, supply the
 * button's actions and open tutorials. Taps on those actions return through actionFab to the
 * dashboard view model or the features callback.
 */
package com.melvalor.home.di.dashboard

import analytics.GoogleAnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import balance.details.BalanceDetailsController
import balance.state.ShareFileState
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DeeplinkDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkStatus
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel
import com.dorvelor.mobile.comercios.R
import databinding.ActivityLandingBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import deeplink.DialogDeepLinkError
import deeplink.DialogDeepLinkRefuse
import deeplink.DialogDeepLinkRefuseRol
import deeplink.DialogDeepLinkWeb
import app.dialog.CountdownViewModel
import dialog.EventObserver
import app.ui2.setStatusBarColor
import com.google.android.material.snackbar.Snackbar
import ui.base.ServiceResult
import app.dialog.MessageDialog
import app.analytics.events.DashboardEvents
import app.filters2.FilterViewModel
import utils.showDialog
import app.dashboard.flow.LandingActivityArgs
import app.dashboard.flow.TutorsCompletedAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pribenor.PaymentActionAdapter
import app.tutors.TutorsStepperAdapter
import app.ui.state.FeaturesCallbacks
import app.ui.state.FlagsCallbacks
import app.ui.state.ListCallbacks
import app.ui2.setFrameVisible
import app.ui2.showView

/**
 * The generic argument fixes the binding type that createBinding returns and that the code below
 * reads as binding.
 */
class LandingActivity : BaseActivity<ActivityLandingBinding>() {

    private lateinit var navController: NavController
    /**
     * A single adapter instance is reattached to the pager each time tutorials are shown.
     */
    private val tutorsAdapter = TutorsStepperAdapter()
    /**
     * The adapter calls actionFab with an Int, which actionFab compares against drawable resource
     * ids.
     */
    private val fabAdapter = PaymentActionAdapter(::actionFab)
    /**
     * Reading this parses the activity's intent extras and can throw, which is why every access
     * below is wrapped in safeCall or try/catch.
     */
    private val deepLinkArgs: LandingActivityArgs by navArgs()

    //region ViewModels
    private val balanceViewModel by viewModel<BalanceViewModel>()
    /**
     * Unlike the other view models, this one is not private.
     */
    val dashboardViewModel by viewModel<DashboardViewModel>()
    /**
     * This is used here only by back handling, to post a Dismissed share state.
     */
    private val balanceDetailsViewModel by viewModel<BalanceDetailsController>()
    private val featureViewModel by viewModel<FilterViewModel>()
    /**
     * This carries the dialog description that showDeeplinkDialog posts before opening
     * MessageDialog.
     */
    private val deepLinkViewModel by viewModel<CountdownViewModel>()

    /** The filters shared by the tabs, which the bottom menu listener clears on every tab tap. */
    val viewModel: FilterViewModel get() = featureViewModel
    //endregion

    //region UiCallbacks
    private val featureFlags by inject<FlagsCallbacks>()
    /**
     * This is an injected callback holder, not a ViewModel; onCreate assigns its
     * onSelectionChanged, and its onDismiss is passed to the tutorial completion action.
     */
    private val tutorsViewModel by inject<ListCallbacks>()
    /**
     * actionFab sends the QR and unsupported feature requests here.
     */
    private val fabFeatures by inject<FeaturesCallbacks>()
    //endregion

    override fun onSupportNavigateUp() =
        navController.navigateUp()

    override fun createBinding() =
        ActivityLandingBinding.inflate(layoutInflater)

    /**
     * The outcome depends on three things, in this order: whether the tutorial pager is visible,
     * whether the launch deep link named a tab, and the current navigation destination.
     */
    override fun onBackPressed() {
        // Check if any Tutors are currently shown
        // If True, avoid navigate
        if (binding.vpTutors.visibility == View.VISIBLE) {
            // Returning without calling super swallows the back press entirely, so back does
            // nothing while tutorials cover the screen.
            return
        }

        // When the screen was opened with a tab deep link, back never pops the stack step by step:
        // it either leaves or jumps to the home tab.
        val data = safeCall { deepLinkArgs.deepLinkNavigation }
        if (data?.tabs != null) {
            val screenId = navController.currentDestination?.id
            if (screenId == R.id.dashboardFragment) {
                // finishAffinity also finishes the activities below this one in the task, so back
                // from the dashboard exits instead of returning to an earlier screen.
                finishAffinity()
            } else {
                // Selecting the home tab goes through the bottom nav listener, so it navigates
                // exactly as a user tap would.
                selectBottomTab(R.id.main_home)
            }
        } else {
            when (navController.currentDestination?.id) {
                // Only the filter screens get the default activity back behaviour.
                R.id.filterFragments -> super.onBackPressed()

                // Back on the details screen does not navigate here; it only posts a Dismissed
                // share state for the observers of that LiveData.
                R.id.balanceDetailsFragment ->
                    balanceDetailsViewModel.shareDetailsState.setValue(LiveDataEvent(ShareFileState.Dismissed))

                R.id.dashboardFragment -> finishAffinity()
                else -> navController.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before the lookup below, because the fragment container
        // lives in this inflated layout.
        setContentView(binding.root)

        // The cast throws if fcv_landing is not a NavHostFragment, so the layout must declare that
        // container with that class.
        val navHost = supportFragmentManager.findFragmentById(R.id.fcv_landing) as NavHostFragment
        navController = navHost.navController

        dashboardViewModel.dashboardLoadState()

        val rolUser = dashboardViewModel.rolUser
        // Clearing first matters because inflateMenu appends items, so without it the role's menu
        // would be added to whatever the layout declared.
        binding.bnvLanding.menu.clear()
        binding.bnvLanding.inflateMenu(rolUser.getMenuResId())
        // This binds selection to the graph and keeps the checked item in sync with destination
        // changes. The next call then replaces only the item-selected listener.
        binding.bnvLanding.setupWithNavController(
            navController
        )
        // The lambda returns whether navigation succeeded, and that result decides whether the
        // tapped item is shown as selected.
        binding.bnvLanding.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }

        // transitionToEnd animates the layout to its expanded constraint set, while
        // setProgress(0f) on close snaps back to the start state.
        binding.fabMore.setOnClickListener { binding.layout.transitionToEnd() }
        binding.fabClose.setOnClickListener { binding.layout.setProgress(0f) }
        dashboardViewModel.snackbarLiveData.observe(this, EventObserver { message ->
            onSnackBar(message)
        })

        // The whole deep-link block runs after the bottom nav is wired, because the tab branches
        // rely on selectBottomTab navigating through that listener.
        try {
            val deepLinkPayload = deepLinkArgs.deepLinkNavigation

            deepLinkPayload?.let { deepLink ->
                when (deepLink.status) {
                    DeepLinkStatus.REFUSE -> {
                        // The refuse and error dialogs use a bold subTitle, and the role-refusal
                        // dialog uses regular content text instead. The web dialog has no second
                        // text but carries a redirect URL.
                        val info = DeeplinkDialogInfo(
                            positiveAction = Action(
                                textAction = R.string.deep_link_action_dialog,
                                textColor = R.color.primary_text,
                                textAppearance = R.style.TextAppearance_text_preset_7,
                                styleButton = ButtonStyle.OUTLINED,
                            ),
                            iconDialog = R.drawable.ic_deeplink_error,
                            title = TextDialog(
                                text = R.string.deep_link_title_dialog_refuse,
                                textColor = R.color.neutral_text_strong,
                                textAppearance = R.style.TextAppearance_text_preset_8_bold,
                            ),
                            subTitle = TextDialog(
                                text = R.string.deep_link_description_dialog_refuse,
                                textColor = R.color.neutral_text_strong,
                                textAppearance = R.style.TextAppearance_text_preset_9_bold,
                            ),
                        )

                        showDeeplinkDialog(info, DialogDeepLinkRefuse.TAG)
                    }

                    DeepLinkStatus.REFUSE_ROL -> {
                        val info = DeeplinkDialogInfo(
                            positiveAction = Action(
                                textAction = R.string.deep_link_action_dialog,
                                textColor = R.color.primary_text,
                                textAppearance = R.style.TextAppearance_text_preset_7,
                                styleButton = ButtonStyle.OUTLINED,
                            ),
                            iconDialog = R.drawable.ic_deep_link_denegate_rol,
                            title = TextDialog(
                                text = R.string.deep_link_title_dialog_refuse_rol,
                                textColor = R.color.neutral_text_strong,
                                textAppearance = R.style.TextAppearance_text_preset_8_bold,
                            ),
                            content = TextDialog(
                                text = R.string.deep_link_description_dialog_refuse_rol,
                                textColor = R.color.neutral_text,
                                textAppearance = R.style.TextAppearance_text_preset_9,
                            ),
                        )

                        showDeeplinkDialog(info, DialogDeepLinkRefuseRol.TAG)
                    }

                    DeepLinkStatus.ERROR -> {
                        val info = DeeplinkDialogInfo(
                            positiveAction = Action(
                                textAction = R.string.deep_link_action_dialog,
                                textColor = R.color.primary_text,
                                textAppearance = R.style.TextAppearance_text_preset_7,
                                styleButton = ButtonStyle.OUTLINED,
                            ),
                            iconDialog = R.drawable.ic_deeplink_error,
                            title = TextDialog(
                                text = R.string.deep_link_title_dialog_error,
                                textColor = R.color.neutral_text_strong,
                                textAppearance = R.style.TextAppearance_text_preset_8_bold,
                            ),
                            subTitle = TextDialog(
                                text = R.string.deep_link_description_dialog_error,
                                textColor = R.color.neutral_text_strong,
                                textAppearance = R.style.TextAppearance_text_preset_9_bold,
                            ),
                        )

                        showDeeplinkDialog(info, DialogDeepLinkError.TAG)
                    }

                    DeepLinkStatus.WEB -> {
                        val info = DeeplinkDialogInfo(
                            positiveAction = Action(
                                textAction = R.string.deep_link_action_dialog_web,
                                textColor = R.color.primary_text,
                                textAppearance = R.style.TextAppearance_text_preset_7,
                                styleButton = ButtonStyle.OUTLINED,
                            ),
                            iconDialog = R.drawable.ic_deeplink_error_web,
                            title = TextDialog(
                                text = R.string.deep_link_title_dialog_web,
                                textColor = R.color.neutral_text_strong,
                                textAppearance = R.style.TextAppearance_text_preset_8_bold,
                            ),
                            urlRedirect = "https://portal.example/ms/ui-login/login",
                        )

                        showDeeplinkDialog(info, DialogDeepLinkWeb.TAG)
                    }

                    else -> {
                        // For example, tabs equal to Features.LIQUIDATION_MONTHLY.acronyms sets
                        // the period to MONTHLY before switching to the balance tab. The daily and
                        // plain liquidation acronyms set DAILY, and any unknown value falls back
                        // to the home tab.
                        when (deepLink.tabs) {
                            Features.LIQUIDATION_MONTHLY.acronyms -> {
                                balanceViewModel.currentPeriod = BalanceViewModel.FilterPeriod.MONTHLY
                                selectBottomTab(R.id.home_balance)
                            }
                            Features.LIQUIDATION_DAILY.acronyms,
                            Features.LIQUIDATION.acronyms -> {
                                balanceViewModel.currentPeriod = BalanceViewModel.FilterPeriod.DAILY
                                selectBottomTab(R.id.home_balance)
                            }
                            Features.TRANSACTION.acronyms,
                            Features.MOVEMENTS.acronyms -> selectBottomTab(R.id.home_transfer)

                            else -> selectBottomTab(R.id.main_home)
                        }
                    }
                }
            }
        } catch (noInitialized: Throwable) {
            // Absent or unreadable deep link arguments are ignored
        }

        //region UiCallbacks
        featureFlags.onFlagsChanged = { visible, expanded ->
            val bottomNavHeight = binding.bnvLanding.height.toFloat()
            binding.bnvLanding.animate()
                .translationY(if (visible) 0f else bottomNavHeight)
                .setDuration(1000)

            val fabHeight = binding.fabMore.height.toFloat()
            binding.fabMore.animate()
                .translationY(if (visible) 0f else fabHeight)
                .setDuration(1000)
            binding.bnvLanding.setFrameVisible(visible)
            // A role whose "+" menu is not shown (OperatorMenuConfig) keeps the FAB gone on every tab.
            if (expanded && rolUser.isBottomNavVisible()) {
                // Setting the view's own visibility would not last, because MotionLayout reapplies
                // each constraint set's stored visibility and alpha on every transition. So each
                // set is patched; with a start set and an end set, both get VISIBLE and alpha 1.
                if (binding.fabMore.parent is MotionLayout) {
                    val layoutParent = (binding.fabMore.parent as MotionLayout)
                    for (id in layoutParent.constraintSetIds) {
                        layoutParent.getConstraintSet(id)?.run {
                            getConstraint(binding.fabMore.id).propertySet.visibility = ConstraintSet.VISIBLE
                            getConstraint(binding.fabMore.id).propertySet.alpha = 1f
                        }
                    }
                }
            } else if (binding.fabMore.parent is MotionLayout) {
                // This mirrors the branch above with GONE and alpha 0 in every set, so no
                // transition can bring the button back while the flags say it is hidden.
                val layoutParent = (binding.fabMore.parent as MotionLayout)
                for (id in layoutParent.constraintSetIds) {
                    layoutParent.getConstraintSet(id)?.run {
                        getConstraint(binding.fabMore.id).propertySet.visibility = ConstraintSet.GONE
                        getConstraint(binding.fabMore.id).propertySet.alpha = 0f
                    }
                }
            }
        }

        // Each call sets the adapter again and replaces the divider decoration, so the dashboard can
        // hand the actions on every time it is shown.
        featureFlags.onActionsChanged = { enabled, actions ->
            binding.fabMore.isEnabled = enabled
            binding.rvFabs.run {
                // The adapter is reassigned on each call, which keeps the list attached even if
                // this runs before any earlier setup.
                adapter = fabAdapter
                // Index 0 is removed before adding the new divider, so repeated calls keep at most
                // one divider. This holds only while no other decoration is added to this list.
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                // The divider adds a bottom margin taken from dimen_10 and converted to whole
                // pixels.
                val dividerDecoration = DataDecorator.DataDecoratorBuilder()
                    .addMarginBottom(resources.getDimension(R.dimen.dimen_10).toInt())
                    .build().run { DividerDecoration(this) }
                addItemDecoration(dividerDecoration)
            }
            fabAdapter.differ.submitList(actions)
        }

        // Each selection darkens the status bar, shows the pager and submits the given pages.
        // Completing them runs TutorsCompletedAction with this activity and the dismiss callback.
        tutorsViewModel.onSelectionChanged = { tutors ->
            setStatusBarColor(window, R.color.black_opacity_75)

            binding.vpTutors.run {
                showView()
                adapter = tutorsAdapter
            }

            tutorsAdapter.submitPages(
                tutors,
                TutorsCompletedAction(
                    this@LandingActivity,
                    tutorsViewModel.onDismiss
                ),
            )
        }
        //endregion
    }

    /**
     * A failed load reported by the dashboard shows the generic error over the home.
     */
    private fun onSnackBar(message: ServiceResult) {
        // Any result other than Success shows the same generic message; the failure's contents are
        // not used.
        if (message !is ServiceResult.Success) {
            Snackbar.make(binding.root, R.string.msg_error_generics, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The menu is collapsed first, so it closes whichever action was tapped, even an unsupported
     * one.
     */
    private fun actionFab(action: Int) {
        binding.layout.setProgress(0f)

        when (action) {
            // A tap on the payment-link action logs an analytics event with its own detail value
            // and then asks the dashboard to open payment links. QR logs its own detail and
            // forwards Features.QR. Any other id only reports NOT_SUPPORT and logs nothing.
            R.drawable.ic_pay_button -> {
                dashboardViewModel.logGoogleAnalytics(
                    event = GoogleAnalyticsEvent.Builder.copy(
                        builder = DashboardEvents.bottomMenuView,
                    ).setDetails(
                        paramValue = "bottom_menu_tap_plus_link_pago",
                    ).build(),
                    null,
                )

                dashboardViewModel.onPaymentLinkSelected()
            }
            R.drawable.ic_qr -> {
                dashboardViewModel.logGoogleAnalytics(
                    event = GoogleAnalyticsEvent.Builder.copy(
                        builder = DashboardEvents.bottomMenuView,
                    ).setDetails(
                        paramValue = "bottom_menu_tap_plus_qr",
                    ).build(),
                    null,
                )

                fabFeatures.onFeaturesChanged(Features.QR, Unit)
            }
            else -> fabFeatures.onFeaturesChanged(Features.NOT_SUPPORT, Unit)
        }
    }

    /**
     * Setting selectedItemId triggers the item listener installed in onCreate. It therefore
     * navigates only after that listener exists, and reselecting the current item is up to the
     * menu view.
     */
    internal fun selectBottomTab(@IdRes id: Int) {
        binding.bnvLanding.selectedItemId = id
    }

    /**
     * The dialog information is posted to the shared view model before the dialog is shown. The
     * tag names the dialog in the fragment manager so each deep-link status gets its own entry.
     */
    private fun showDeeplinkDialog(info: DeeplinkDialogInfo, tag: String) {
        deepLinkViewModel.deeplinkInfo.setValue(LiveDataEvent(info))
        MessageDialog().showDialog(
            supportFragmentManager,
            tag,
            "",
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
