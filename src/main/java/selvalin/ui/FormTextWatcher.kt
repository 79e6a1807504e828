/*
 * Watches a form field and, after each edit is applied, calls updateAcceptButtonState on the form
 * fragment; the other two TextWatcher callbacks are left empty.
 */
package selvalin.ui

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment

class FormTextWatcher(private val fragment: SelvaLinFormFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.updateAcceptButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
