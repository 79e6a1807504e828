/*
 * Handles results posted back from the filter selector screen, keyed by the request key the form
 * registered. A bank result selects the bank in the view model, resets the CBU and clears the CBU
 * field, so no CBU from an earlier bank stays in the field. A CBU result stores the chosen id as
 * the CBU. Both paths skip null or empty results and then refresh the save button state.
 */
package qr.bankselect

import android.os.Bundle
import app.ui2.keepAlive
import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import databinding.EditQrFormBinding

/**
 * Class that contains the logic to retrieve the selected elements of the Filter Selector screen.
 */
class FilterResultListener(
    private val fragment: EditQrFormFragment
): (String, Bundle) -> Unit{
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Any request key other than the two handled here is ignored.
        val result = bundle.getParcelable<QrFilterdData>("resultFilter")
        if(result != null) {
            if(requestKey == "key_bank") {
                if(!result.isEmpty()) {
                    with(fragment) {
                        viewModel.selectBank(result.name,result.id, String.keepAlive())
                        viewModel.setCbu(String.keepAlive())
                        (binding as EditQrFormBinding).cbuEditText.text?.clear()
                        (binding as EditQrFormBinding).bankEditText.setText(result.name)
                        fragment.updateSaveButtonState()
                    }
                }
            } else if(requestKey == "key_cbu") {
                if(!result.isEmpty()) {
                    with(fragment) {
                        viewModel.setCbu(result.id)
                        (binding as EditQrFormBinding).cbuEditText.setText(result.id)
                        fragment.updateSaveButtonState()
                    }
                }
            }
        }
    }
}
