/*
 * Enables the next button only when an event reports a complete section for the page currently
 * shown. Any other event disables the button.
 */
package compliance2

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

internal class UpdateButtonNextObserver(private val fragment: HumanProfileEditFragment) : (LiveDataEvent<Pair<Boolean, Int>>) -> Unit {
    override fun invoke(pairEvent: LiveDataEvent<Pair<Boolean, Int>>) {
        with(fragment) {
            pairEvent.getContent()?.let { (isComplete, indexFragment) ->
                with(binding) {
                    // Only the page that reported completion may enable the button
                    if (isComplete && indexFragment == viewPager.currentItem) {
                        nextButton.isEnabled = isComplete
                    } else {
                        // An event from another page disables the button even if that page is
                        // complete, e.g. (true, 2) while page 0 is showing.
                        nextButton.isEnabled = false
                    }
                }
            }
        }
    }
}
