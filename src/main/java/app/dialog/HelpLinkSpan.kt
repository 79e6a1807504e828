/*
 * Makes a clickable text span for the dialog that opens a fixed help address through openUrl on
 * tap, colored azure_radiance and not underlined.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import utils.openUrl
import com.dorvelor.mobile.comercios.R

class HelpLinkSpan(private val fragment: ClientWithoutEstablishmentsDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.requireContext().openUrl("https://ayuda.payments.example/")
    }

    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            // Both the color lookup and the tap go through requireContext, which throws once the
            // fragment is detached.
            color = fragment.requireContext().getColor(R.color.azure_radiance)
            isUnderlineText = false
        }
    }
}
