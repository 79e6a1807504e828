/*
 * Extends OnBoardingViewModel with loadSlides, which builds five fixed Slides, each pairing a
 * title and description string resource with a drawable, and publishes them for SlideListObserver.
 */
package onboarding3

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import onboarding2.Slides

fun OnBoardingViewModel.loadSlides() {
    val slides = listOf(
        Slides(
            title = R.string.slide_one_title,
            description = R.string.slide_one_content,
            resourceIcon = R.drawable.ic_slide_one
        ),
        Slides(
            title = R.string.slide_two_title,
            description = R.string.slide_two_content,
            resourceIcon = R.drawable.ic_slide_two
        ),
        Slides(
            title = R.string.slide_three_title,
            description = R.string.slide_three_content,
            resourceIcon = R.drawable.ic_slide_three
        ),
        Slides(
            title = R.string.slide_four_title,
            description = R.string.slide_four_content,
            resourceIcon = R.drawable.ic_slide_four
        ),
        Slides(
            title = R.string.slide_five_title,
            description = R.string.slide_five_content,
            resourceIcon = R.drawable.ic_slide_five
        )
    )
    // The this. prefix is needed because the local slides list shadows the view model's slides
    // property; setting value directly must happen on the main thread.
    this.slides.value = LiveDataEvent(slides)
}
