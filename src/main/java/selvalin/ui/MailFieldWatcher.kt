/*
 * Mail field watcher that runs after every edit. It clears the field's shown error, validates the
 * new text through the layout's validateEmail and stores the result in the fragment's status
 * before refreshing the accept button.
 */
package selvalin.ui

import android.text.Editable
import android.text.TextWatcher
import com.melvalor.core_app.extensions.validateEmail
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment
import databinding.GovernmentPlanFormBinding

class MailFieldWatcher(
    private val binding: GovernmentPlanFormBinding,
    private val fragment: SelvaLinFormFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

        binding.mailEditText.error =  null

        // A null Editable becomes the string "null" here and is validated as that text.
        fragment.status = fragment.binding.mailEditTextLayout.validateEmail(editable.toString())
        fragment.updateAcceptButtonState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to be made
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to be made
    }
}
