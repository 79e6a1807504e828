/*
 * Recolors the activity's status bar, hides the tutorial pager, then runs the onComplete callback
 * passed in at construction.
 */
package qr.filter

import app.ui2.setStatusBarColor
import app.ui2.hideView
import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import com.dorvelor.mobile.comercios.R

class TutorialSetupAction(
    private val activity: PaymentFenteViaActivity,
    private val onComplete: () -> Unit
) : () -> Unit {

    override operator fun invoke() {

        with(activity) {
            setStatusBarColor(window, R.color.athens_gray)

            binding.run {

                vpTutors.hideView()

                onComplete()
            }
        }
    }

}
