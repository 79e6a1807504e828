package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment

class ErrorTextSetter(private val fragment: SelvaLinFormFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        // This writes the given text into the mail field itself, not into its error slot.
        fragment.binding.mailEditText.setText(error)
    }
}
