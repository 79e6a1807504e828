/*
 * Makes a clickable text span for the dialog: a tap hands a fixed contact address to openUrl, and
 * the span is drawn in the azure_radiance color without an underline.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import utils.openUrl
import com.dorvelor.mobile.comercios.R

class ContactLinkSpan(private val fragment: ClientWithoutEstablishmentsDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.requireContext().openUrl("https://www.payments.example/contacto")
    }

    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            // requireContext throws if the fragment is no longer attached when the span is redrawn
            // or tapped.
            color = fragment.requireContext().getColor(R.color.azure_radiance)
            isUnderlineText = false
        }
    }
}
