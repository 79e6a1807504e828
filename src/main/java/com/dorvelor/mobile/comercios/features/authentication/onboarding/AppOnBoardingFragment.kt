/*
 * Onboarding pager that asks the view model for slides and, once they arrive, shows them in the
 * ViewPager2 with a linked tab indicator. A page-change callback stores the selected page, which
 * logs an analytics event for pages 0 to 2, and on the last slide it changes the next button's
 * text and passes false to the skip button's setVisibleOrGone. The next button moves forward until
 * the last slide and then asks for the login screen, as skip does. Each value on the view model's
 * dialogs stream is handed to OnBoardingNavigateToLogin.
 */
package com.dorvelor.mobile.comercios.features.authentication.onboarding

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentOnBoardingBinding
import app.ui2.setStatusBarColor
import app.ui2.setVisibleOrGone
import analytics.events.OnboardingEvents
import com.google.android.material.tabs.TabLayoutMediator
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import kotlin.properties.Delegates
import onboarding2.Slides
import onboarding2.SlidesAdapter
import onboarding3.OnBoardingNavigateToLogin
import onboarding3.OnBoardingViewModel
import onboarding3.loadSlides
import onboarding3.navigateToLoginScreen
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment pager para vincular la vista con el ViewModel y coordinar con el Framework
 * BaseFragment.
 */
class AppOnBoardingFragment :
    BaseFragment<FragmentOnBoardingBinding, SplashActivity>() {

    val viewModel: OnBoardingViewModel by viewModel()

    /**
     * Holds the last slide list received. Until then it is empty, so slides.size - 1 is -1 and no
     * page counts as the last one.
     */
    var slides: List<Slides> = emptyList()

    // Observable para detectar cambios de página del ViewPager
    private var currentPage: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // The delegate starts at -1, so the first selection of page 0 counts as a change and
            // logs its event.
            val analyticsEvent = when (newValue) {
                0 -> OnboardingEvents.manageOnboardingEvent
                1 -> OnboardingEvents.planOnboardingEvent
                2 -> OnboardingEvents.shareOnboardingEvent
                else -> null
            }
            // Pages past index 2 map to null and log nothing.
            analyticsEvent?.let { viewModel.logLegacyEvent(it, null) }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            // Example: with 3 slides, position 2 gets the last-button text and
            // setVisibleOrGone(false), and positions 0 and 1 get the right-button text.
            binding.tvOnboardingOptionsNext.text =
                if (position == slides.size - 1) getString(R.string.slide_last_button)
                else getString(R.string.slide_right_button)

            binding.tvOnboardingOptionsSkip.setVisibleOrGone(position != slides.size - 1)
        }
    }

    override fun createBinding(): FragmentOnBoardingBinding =
        FragmentOnBoardingBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is colored only when currentActivity is non-null, but the window passed
        // is requireActivity()'s.
        currentActivity?.let {
            it.setStatusBarColor(requireActivity().window, android.R.color.white)
        }

        viewModel.loadSlides()

        // The callback is registered before any adapter exists, so its first call follows the
        // adapter set by the slides observer.
        binding.vpOnboarding.registerOnPageChangeCallback(pageChangeCallback)

        viewModel.dialogs.observe(viewLifecycleOwner) { intent ->
            OnBoardingNavigateToLogin(this)(intent)
        }

        viewModel.slides.observe(viewLifecycleOwner) { event ->
            val it = event.getContent() ?: return@observe
            slides = it.orEmpty()
            val viewPagerAdapter =
                it?.let { slides ->
                    SlidesAdapter(slides)
                }
            // A null slide list leaves the pager and its adapter as they were.
            binding.vpOnboarding.adapter = viewPagerAdapter
            // A new mediator is attached for each slide emission, with an empty tab configuration.
            TabLayoutMediator(binding.tabOnboarding, binding.vpOnboarding) { _, _ -> }.attach()
        }

        binding.run {
            tvOnboardingOptionsSkip.setOnClickListener {
                viewModel.navigateToLoginScreen()
            }
        }

        binding.tvOnboardingOptionsNext.setOnClickListener {
            // The pager advances only while currentItem < itemCount - 1, and with no adapter the
            // bound is 0. Example: with 3 slides, item 1 moves to 2, and at item 2 the check fails
            // and the elvis branch opens login.
            binding.vpOnboarding.takeIf { viewPager2 ->
                viewPager2.currentItem < viewPager2.adapter?.itemCount?.minus(1) ?: 0
            }?.let { viewPager2 ->
                viewPager2.currentItem += 1
            } ?: viewModel.navigateToLoginScreen()
        }
    }
}
