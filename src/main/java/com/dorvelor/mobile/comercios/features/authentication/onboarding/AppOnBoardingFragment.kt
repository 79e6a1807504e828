package com.dorvelor.mobile.comercios.features.authentication.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.z0
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentOnBoardingBinding
import app.ui2.setVisibleOrGone
import analytics.events.OnboardingEvents
import com.google.android.material.tabs.TabLayoutMediator
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import kotlin.properties.Delegates
import onboarding2.Slide
import onboarding3.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment pager para vincular la vista con el ViewModel y coordinar con el Framework
 * BaseFragment.
 */
class AppOnBoardingFragment :
    BaseFragment<FragmentOnBoardingBinding>() {

    private val viewModel: OnBoardingViewModel by viewModel()

    private var slides: List<Slide> = emptyList()

    // Observable para detectar cambios de página del ViewPager
    private var currentPage: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Only the first three pages have an event; any later page produces null and is not
            // tracked.
            val analyticsEvent = when (newValue) {
                0 -> OnboardingEvents.manageOnboardingEvent
                1 -> OnboardingEvents.planOnboardingEvent
                2 -> OnboardingEvents.shareOnboardingEvent
                else -> null
            }
            analyticsEvent?.let { viewModel.trackEvent(it, null) }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            // On the last page the Next button shows the closing label and Skip is hidden; if
            // slides is empty, slides.size - 1 is -1 and no page matches.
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
        parentActivity?.let {
            it.z0(requireActivity().window, android.R.color.white)
        }

        viewModel.loadSlides()

        // Registered before the slides arrive so the first page selection after the adapter is set
        // is caught.
        binding.vpOnboarding.registerOnPageChangeCallback(pageChangeCallback)

        viewModel.dialogs.observe(viewLifecycleOwner) { intent ->
            startActivity(intent)
        }

        viewModel.slides.observe(viewLifecycleOwner) {
            // A null list is stored as empty so the last-page check above never reads null.
            slides = it.orEmpty()
            val viewPagerAdapter =
                it?.let { slides ->
                    containerClicksListener {
                        viewModel.navigateToLoginScreen()
                    }?.let { clicks ->
                        onBoardingViewPager(
                            slides = slides,
                            onBoardingClicks = clicks
                        )
                    }
                }
            // A null slide list or a null click container leaves the pager with no adapter.
            binding.vpOnboarding.adapter = viewPagerAdapter
            // The mediator is rebuilt on every slide emission so the tabs follow the current
            // adapter.
            TabLayoutMediator(binding.tabOnboarding, binding.vpOnboarding) { _, _ -> }.attach()
        }

        binding.run {
            tvOnboardingOptionsSkip.setOnClickListener {
                viewModel.navigateToLoginScreen()
            }
        }

        binding.tvOnboardingOptionsNext.setOnClickListener {
            binding.vpOnboarding.takeIf { viewPager2 ->
                viewPager2.currentItem < viewPager2.adapter?.itemCount?.minus(1) ?: 0
            }?.let { viewPager2 ->
                viewPager2.currentItem += 1
            } ?: viewModel.navigateToLoginScreen()
        }
    }
}
