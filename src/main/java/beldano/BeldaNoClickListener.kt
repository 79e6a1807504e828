/*
 * Click handler whose action depends on the index fixed at construction. Index 0 posts a Finished
 * state to the fragment's view model and, when the button text equals the paper-input action
 * string, logs a cancel analytics event. Any other index posts an AddressDialog state built from
 * the empty-devices icon, title and description resources.
 */
package beldano

import android.view.View
import app.analytics.events2.InsumoPapelEvents
import app.screen.state.BeldaNoState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R

class BeldaNoClickListener(
    private val fragment: BeldaNoFragment,
    private val index: Int
): View.OnClickListener{

    override fun onClick(v: View?) {
        when(index){
            0 -> {
                fragment.viewModel.loadState.value = LiveDataEvent(BeldaNoState.Finished)
                with(fragment.beldaNoBinding()){
                    // The cancel event is logged only when the label matches the action string;
                    // other labels post Finished without logging.
                    if (button.text == fragment.getString(R.string.paper_input_action)){
                        fragment.viewModel.logGoogleAnalytics(InsumoPapelEvents.rollSelectionTapCancel.build(), null)
                    }
                }
            }
            else -> {
                fragment.viewModel.loadState.value = LiveDataEvent(
                    BeldaNoState.AddressDialog(
                        R.drawable.ic_devices_empty,
                        R.string.dialog_paper_input_devices_empty_title,
                        R.string.dialog_paper_input_devices_empty_description,
                    )
                )
            }
        }
    }
}
