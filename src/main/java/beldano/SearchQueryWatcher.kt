/*
 * Filters the sheet's devices again after each text change. It passes the current text and the
 * full list from the navigation args, so each search starts from all devices and not from the
 * previous result.
 */
package beldano

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment

class SearchQueryWatcher(
    private val fragment: BeldaNoDevicesSheetFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.filterDevices(s.toString(), fragment.args.paperDevices.toList())
    }
}
