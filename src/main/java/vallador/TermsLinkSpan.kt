package vallador

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.dorvelor.mobile.comercios.R

/**
 * [ClickableSpan] that opens the advance payment legal terms page
 * and removes the default underline, tinting the text in dodger blue.
 */
class TermsLinkSpan(private val dialog: ZenroVioEstablishmentDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        // ACTION_VIEW with an https URI hands the page to whatever app handles web links.
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://www.merchant-portal.example/anticipacion-pagos/legales"))
        // Started from the dialog, so it needs the dialog attached to a host.
        dialog.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets link color and underline first; both are overridden afterwards.
        super.updateDrawState(ds)
        // requireContext throws if the dialog is detached when the span is drawn.
        ds.color = ContextCompat.getColor(dialog.requireContext(), R.color.dodger_blue)
        ds.isUnderlineText = false
    }
}
