/*
 * Hosts the government plan screens in a navigation graph and routes back presses by where the
 * user is. A launch carrying deep-link args sends back to the home feature. Otherwise the current
 * destination decides whether the form view model is reset, the screen closes with a slide
 * animation, or default back handling runs. onCreate routes the toolbar arrow through the same
 * back logic and attaches handlers to the form view model's title, visibility and subscription
 * events.
 */
package com.melvalor.ecommerce_customer_service.government_plan

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.navArgs
import com.melvalor.core_app.base.BaseActivity
import androidx.lifecycle.Observer
import app.ui2.setStatusBarColor
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import databinding.ActivityGovernmentPlanBinding
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import app.ui.state.FeaturesCallbacks
import selvalin.ui.SelvaLinActivityArgs
import selvalin.ui.SelvaLinAppBarHandler
import selvalin.ui.SelvaLinFormViewModel
import selvalin.ui.SelvaLinStateHandler
import selvalin.ui.SelvaLinTitleHandler
import navigation.closeWithAnimation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.state.SelvaLinState

class SelvaLinActivity : BaseActivity<ActivityGovernmentPlanBinding>() {

    /**
     * Fragments reach this same activity-scoped instance through activityViewModel, so the title
     * and events they set arrive here.
     */
    private val planViewModel by viewModel<SelvaLinFormViewModel>()

    private val navigator by inject<FeaturesCallbacks>()

    private val activityViewModel by navArgs<SelvaLinActivityArgs>()

    override fun onBackPressed() {
        // Reading navArgs throws when the activity was started without arguments. runCatching
        // turns that into null, so only a launch with a non-null deepLinkNavigation goes home.
        if (runCatching { activityViewModel.deepLinkNavigation }.getOrNull() != null) {
            navigator.onFeaturesChanged(Features.HOME, Unit)
        } else {
            when (Navigation.findNavController(this, R.id.nvf_government_plan).currentDestination?.id) {
                // On the form, back posts an Empty state event instead of leaving the screen.
                R.id.selvaLinFormFragment -> planViewModel.planStatusEvents.value = LiveDataEvent(SelvaLinState.Empty)
                R.id.selvaLinStateFragment, R.id.selvaLinFragment -> closeWithAnimation(
                    CloseWrapper(animationFlow = AnimationFlow(R.anim.slide_in_left, R.anim.slide_out_right))
                )
                else -> super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(window, R.color.neutral_bg)
        binding.tlbSelvaLin.setNavigationOnClickListener { onBackPressed() }

        planViewModel.title.observe(this, Observer(SelvaLinTitleHandler(this)))
        planViewModel.isVisible.observe(this, Observer(SelvaLinAppBarHandler(this)))

        planViewModel.subscriptionEvents.observe(this, Observer(SelvaLinStateHandler(this)))
    }

    override fun createBinding() = ActivityGovernmentPlanBinding.inflate(layoutInflater)

    /** The activity's views, for the handlers of its observers. */
    val selvaLinBinding: ActivityGovernmentPlanBinding get() = binding
}
