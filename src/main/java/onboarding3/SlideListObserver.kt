/*
 * Handles the slides LiveDataEvent by storing its Slides list on the fragment, giving the pager a
 * new SlidesAdapter and linking the tabs.
 */
package onboarding3

import app.binding.FragmentOnBoardingBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.authentication.onboarding.AppOnBoardingFragment
import onboarding2.Slides
import onboarding2.SlidesAdapter

class SlideListObserver(
    private val fragment: AppOnBoardingFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val listEvent = value as LiveDataEvent<List<Slides>>

        // Null content stops here, leaving the fragment's slides, adapter and tabs unchanged.
        val content = listEvent.getContent() ?: return

        fragment.slides = content
        val binding = fragment.binding as FragmentOnBoardingBinding
        binding.vpOnboarding.adapter =
            SlidesAdapter(
                fragment.slides
            )

        // attach() needs the pager adapter set above; the empty lambda leaves tab text unset.
        TabLayoutMediator(binding.tabOnboarding, binding.vpOnboarding) { _, _ -> }.attach()
    }
}
