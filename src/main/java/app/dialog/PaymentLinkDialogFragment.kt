/*
 * Shows a payment-link message in a centered dialog that cannot be cancelled by back or an outside
 * tap. It is built on the shared base dialog layout, with a fixed error image, a close button and
 * an optional title and subtitle. onCreate sets the window style and onCreateDialog sets the fade
 * animation. onCreateView inflates the binding and fixes the dialog's size and position, and
 * onViewCreated starts observing the view model's paymentLinkInfo. Each emitted event reaches
 * dialogDataObserver through CallbackObserver, which fills the binding using bindTextDialog and
 * resolveDrawable, so the binding must exist before the first event arrives.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui2.setVisibleOrGone
import app.viewmodel2.fragmentViewModel
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.dialogs.PaymentLinkDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.extensions.highlightText
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import ui.binding.BaseDialogBinding

class PaymentLinkDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: BaseDialogBinding

    private val viewModel by fragmentViewModel<CountdownViewModel>()

    companion object

    /**
     * A null dialogData leaves the view untouched. Otherwise colour, appearance, alignment and the
     * four compound drawables are applied before the text is set.
     */
    fun bindTextDialog(
        dialogData: TextDialog?,
        textView: MaterialTextView
    ) {
        dialogData?.let {
            textView.apply {
                setTextColor(ContextCompat.getColor(requireContext(), dialogData.textColor))
                setTextAppearance(requireContext(), dialogData.textAppearance)
                textAlignment = dialogData.textAlignment
                // The order is start, top, end, bottom.
                setCompoundDrawablesWithIntrinsicBounds(
                    resolveDrawable(dialogData.drawables?.drawableStart),
                    resolveDrawable(dialogData.drawables?.drawableTop),
                    resolveDrawable(dialogData.drawables?.drawableEnd),
                    resolveDrawable(dialogData.drawables?.drawableBottom)
                )
                if (dialogData.highlightText == null) {
                    // A string resource id takes precedence over textString; textString is used
                    // only when the id is null.
                    text = dialogData.text?.let { getString(it) } ?: dialogData.textString
                } else {
                    // Takes the same text choice as the plain branch, then highlights the given
                    // resource string inside it.
                    highlightText(
                        getString(dialogData.highlightText),
                        dialogData.text?.let { getString(it) } ?: dialogData.textString,
                        R.color.mid_gray,
                        14,
                        R.style.TextAppearance_text_preset_8_bold
                    )
                }
            }
            // A listener is attached only when one is supplied, so a view without one keeps
            // whatever click handler it already had.
            dialogData.onClickListener?.let { listener ->
                textView.setOnClickListener { listener() }
            }
        }
    }

    /**
     * A null id yields null, which leaves that side of the text view without a drawable.
     */
    fun resolveDrawable(@DrawableRes drawable: Int?): Drawable? {
        drawable?.let {
            return ContextCompat.getDrawable(requireContext(), drawable)
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseDialogBinding.inflate(layoutInflater)

        dialog?.let {
            // Both flags are cleared, so the close button's dismiss is the only exit offered here.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            it.window?.let { window ->
                window.attributes?.let { params ->
                    params.gravity = Gravity.CENTER
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, and a
        // recreated view registers afresh.
        viewModel.paymentLinkInfo.observe(
            viewLifecycleOwner,
            CallbackObserver(0, this@PaymentLinkDialogFragment::dialogDataObserver))
    }

    @Suppress("LongMethod")
    private fun dialogDataObserver(info: LiveDataEvent<PaymentLinkDialogInfo>?) {
        // A null event or null content leaves the dialog exactly as it was.
        info?.getContent()?.let { data ->
            binding.apply {
                closeButton.setVisibleOrGone(true)
                closeButton.setOnClickListener { dismiss() }
                infoImage.setImageResource(R.drawable.ic_deeplink_error_web)
                infoImage.setVisibleOrGone(true)
                val title = data.title
                // Visibility follows whether a title is present; bindTextDialog then does nothing
                // for a null title.
                infoTitle.setVisibleOrGone(title != null)
                bindTextDialog(title, infoTitle)
                val subTitle = data.subTitle
                infoSubtitle.setVisibleOrGone(subTitle != null)
                bindTextDialog(subTitle, infoSubtitle)
                // The base layout's content text, buttons, checkbox and linked text are all
                // hidden, leaving only image, close button, title and subtitle.
                infoContent.setVisibleOrGone(false)
                buttonsContainer.orientation = LinearLayout.VERTICAL
                negativeButton.setVisibleOrGone(false)
                positiveButton.setVisibleOrGone(false)
                divider.setVisibleOrGone(false)
                // The divider colour is set even though the divider is hidden on the line above.
                divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.wild_sand))
                checkBox.setVisibleOrGone(false)
                checkboxText.setVisibleOrGone(false)
                linkedText.setVisibleOrGone(false)
            }
        }
    }
}
