package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment

class ErrorTextSetter(private val fragment: SelvaLinFormFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        // This shows the given text in the mail field's error slot, leaving its content as typed.
        fragment.binding.mailEditText.error = error
    }
}
