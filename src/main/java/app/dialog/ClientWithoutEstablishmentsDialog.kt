/*
 * Shows the info dialog's text with two tappable links and a leading help icon. The dialog data
 * arrives through the view model's dialogInfo LiveData. Each event first goes through the shared
 * bindDialogInfo step. The event then rebuilds the description as one spannable: the second text
 * part opens the help site, the fourth opens the contact page, and an icon stands in for the first
 * character.
 */
package app.dialog

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import utils.openUrl

class ClientWithoutEstablishmentsDialog : InfoDialogFragment() {

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops it once the view is destroyed, so a new
        // view gets a new observer rather than a duplicate.
        viewModel.dialogInfo.observe(viewLifecycleOwner, ::dialogLargeObserver)
    }

    private fun dialogLargeObserver(event: LiveDataEvent<DataDialogInfo>?) {
        // This runs before the spannable is built, so the setText below replaces any description
        // text that bindDialogInfo put on tvDescription.
        bindDialogInfo(event?.getContent())

        val contactLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                requireContext().openUrl("https://www.payments.example/contacto")
            }

            override fun updateDrawState(textPaint: TextPaint) {

                // Context.getColor(int) only exists from API 23, so older devices fall back to
                // Resources.getColor.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    textPaint.color = requireContext().getColor(R.color.strong_green)

                }else{

                    textPaint.color = requireContext().resources.getColor(R.color.strong_green)

                }

                textPaint.isUnderlineText = false
            }
        }

        val helpLink = object : ClickableSpan() {
            override fun onClick(view: View) {
                requireContext().openUrl("https://ayuda.payments.example/")
            }

            // Without calling super, this link keeps the TextView's own text color and only loses
            // the underline, unlike the green contact link.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }

        // The leading space is replaced by the help icon below
        val spannable = SpannableStringBuilder(
            " ${getString(R.string.client_without_establishments_linked_text_1)}"
        )

        spannable.append(" ${getString(R.string.client_without_establishments_linked_text_2)}")

        // Start is the current length minus text_2's length, which skips the joining space.
        // Example: with " Ab" plus " Cd", the length is 6, so the span covers 4..6, which is "Cd".
        spannable.setSpan(
            helpLink,
            spannable.length - getString(R.string.client_without_establishments_linked_text_2).length,
            spannable.length,
            0
        )

        spannable.append(" ${getString(R.string.client_without_establishments_linked_text_3)}")

        spannable.append(" ${getString(R.string.client_without_establishments_linked_text_4)}")

        // Same offset rule as the help link: it is taken right after text_4 is appended, so the
        // span covers exactly that last part.
        spannable.setSpan(
            contactLink,
            spannable.length - getString(R.string.client_without_establishments_linked_text_4).length,
            spannable.length,
            0
        )

        spannable.setSpan(
            ImageSpan(requireContext(), R.drawable.ic_help),
            0,
            1,
            0
        )

        // ClickableSpan.onClick is only delivered when the TextView has LinkMovementMethod.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDescription.setText(spannable, TextView.BufferType.SPANNABLE)
    }

}
