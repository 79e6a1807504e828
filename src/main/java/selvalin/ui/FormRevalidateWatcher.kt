/*
 * Text watcher that reacts only once an edit has finished, asking the form fragment to recompute
 * its accept button state; the before-change and on-change callbacks do nothing.
 */
package selvalin.ui

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment

class FormRevalidateWatcher(private val fragment: SelvaLinFormFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) = fragment.updateAcceptButtonState()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
