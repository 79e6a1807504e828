/*
 * Leaves the screen with a slide animation: clears the view model state, then closes the parent
 * activity with a slide-in-left intro and a slide-out-right exit.
 */
package beldano

import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R
import navigation.closeWithAnimation
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper

class TransitionLambda(
    private val fragment: BeldaNoFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        // State is cleared first, so it ends up null even when there is no parent activity to
        // close.
        fragment.viewModel.state = null
        fragment.getParentActivity()?.let {
            it.closeWithAnimation(
                CloseWrapper(
                    animationFlow = AnimationFlow(
                        introAnimation = R.anim.slide_in_left,
                        exitAnimation = R.anim.slide_out_right
                    )
                )
            )
        }
    }
}
