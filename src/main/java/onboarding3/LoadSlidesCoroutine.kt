package onboarding3

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import onboarding2.Slide

/**
 * Publishes five fixed onboarding slides in display order; the list order sets the pager order.
 */
fun OnBoardingViewModel.loadSlides() {
    val slides = listOf(
        Slide(
            titleResId = R.string.slide_one_title,
            contentResId = R.string.slide_one_content,
            imageResId = R.drawable.ic_slide_one
        ),
        Slide(
            titleResId = R.string.slide_two_title,
            contentResId = R.string.slide_two_content,
            imageResId = R.drawable.ic_slide_two
        ),
        Slide(
            titleResId = R.string.slide_three_title,
            contentResId = R.string.slide_three_content,
            imageResId = R.drawable.ic_slide_three
        ),
        Slide(
            titleResId = R.string.slide_four_title,
            contentResId = R.string.slide_four_content,
            imageResId = R.drawable.ic_slide_four
        ),
        Slide(
            titleResId = R.string.slide_five_title,
            contentResId = R.string.slide_five_content,
            imageResId = R.drawable.ic_slide_five
        )
    )
    // Wrapped in LiveDataEvent so observers can check whether the content is present before
    // rebuilding the pager.
    this.slides.value = LiveDataEvent(slides)
}
