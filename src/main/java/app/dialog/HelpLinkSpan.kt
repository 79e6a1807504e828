package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.R

class HelpLinkSpan(private val fragment: ClientWithoutEstablishmentsDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        b_2.m0(fragment.requireContext(), "https://ayuda.payments.example/")
    }

    /**
     * Same styling as the contact link: tinted, not underlined. requireContext throws if the
     * fragment is detached.
     */
    override fun updateDrawState(ds: TextPaint) {
        with(ds) {
            color = fragment.requireContext().getColor(R.color.azure_radiance)
            isUnderlineText = false
        }
    }
}
