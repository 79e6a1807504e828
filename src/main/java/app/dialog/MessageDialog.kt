/*
 * Shows a centered dialog that cannot be cancelled, built from a DeeplinkDialogInfo that arrives
 * as a LiveData event on a view model. onCreate sets the style, onCreateDialog sets the window
 * animation, and onCreateView inflates the binding and sizes the window. onViewCreated then
 * subscribes, and the observer fills the icon and the three text blocks through bindTextView and
 * styles the positive button by its ButtonStyle. The close button, negative button, divider,
 * checkbox and linked text are always hidden by the observer, and the binding must already exist
 * when it runs.
 */
package app.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.details.adapter.ClickHandler
import app.ui.clicks.ViewClickListener
import app.ui2.setVisibleOrGone
import app.viewmodel2.fragmentViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DeeplinkDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.extensions.highlightText
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import kotlin.LazyThreadSafetyMode
import ui.binding.BaseDialogBinding

class MessageDialog : DialogFragment() {

    /**
     * NONE skips locking, which holds as long as the first read happens on the main thread, as it
     * does from onViewCreated.
     */
    private val viewModel: DialogInputViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragmentViewModel(null, DialogInputViewModel::class, null)
    }

    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here ahead of onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.dialog_message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, and in that case the fade animation is simply not applied.
        dialog.window?.attributes?.run {
            windowAnimations = R.style.DialogAnimationFade
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseDialogBinding.inflate(layoutInflater)

        // DialogFragment builds the dialog before onCreateView, so it is normally present here;
        // back presses and outside taps will not dismiss it.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.attributes?.run {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and resume on a
        // recreated view.
        viewModel.deeplinkInfo.observe(viewLifecycleOwner, ::dialogDataObserver)
    }

    private fun dialogDataObserver(event: LiveDataEvent<DeeplinkDialogInfo>?) {
        // A null event or null content leaves every view in its inflated state.
        val dialogInput = event?.getContent()
        if( dialogInput != null){
            binding.btnInfoClose.setVisibleOrGone(false)

            // The icon is shown only when a resource id is present, and only then is it set.
            dialogInput.iconDialog.let { image ->
                binding.imgInfo.setVisibleOrGone(image != null)
                image?.run {
                    binding.imgInfo.setImageResource(this)
                }
            }

            val infoTitle = dialogInput.title

            binding.tvInfoTitle.setVisibleOrGone(infoTitle != null)
            bindTextView(infoTitle, binding.tvInfoTitle)

            val infoSubtitle = dialogInput.subTitle
            binding.tvInfoSubtitle.setVisibleOrGone(infoSubtitle != null)
            bindTextView(infoSubtitle, binding.tvInfoSubtitle)

            val infoContent = dialogInput.content
            // bindTextView runs whatever the visibility is, and it does nothing when the content
            // is null.
            binding.tvInfoContent.setVisibleOrGone(infoContent != null).also {
                bindTextView(infoContent, binding.tvInfoContent)
            }

            val positiveButton = dialogInput.positiveAction

            // The buttons are stacked vertically, since only one of them can be visible here.
            binding.buttonsContainer.orientation = LinearLayout.VERTICAL

            binding.btnNegative.setVisibleOrGone(false)
            binding.btnPositive.setVisibleOrGone(positiveButton != null)

            val positiveAction = dialogInput.positiveAction
            val actionUrl = dialogInput.urlRedirect
            // True only when there is no positive action.
            val checkBoxEnabled = dialogInput.positiveAction == null
            // OUTLINED gets a transparent tint and CONTAINER gets button_background_tint. Any
            // other style, or a null action, gives null and the block below is skipped.
            val materialButton = when (positiveAction?.styleButton) {
                ButtonStyle.OUTLINED -> binding.btnPositive.apply {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            android.R.color.transparent
                        )
                    )
                }

                ButtonStyle.CONTAINER -> binding.btnPositive.apply {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.button_background_tint
                        )
                    )
                }

                else -> null
            }

            // positiveAction is non-null inside this block, so checkBoxEnabled is false here and
            // the fallback alignment is TEXT_ALIGNMENT_TEXT_END whenever the action sets none.
            if (materialButton != null && positiveAction != null) {
                materialButton.textAlignment = positiveAction.textAlignment
                    ?: if (checkBoxEnabled) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_TEXT_END

                materialButton.text = getString(positiveAction.textAction)
                materialButton.setTextColor(ContextCompat.getColor(requireContext(), positiveAction.textColor))
                materialButton.setTextAppearance(requireContext(), positiveAction.textAppearance)

                // An explicit backgroundColor is applied after the tint chosen above.
                positiveAction.backgroundColor?.let {
                    materialButton.setBackgroundColor(ContextCompat.getColor(requireContext(), it))
                }

                // Click handling is handed to ClickListener together with the redirect URL, the
                // action, this fragment and the button.
                materialButton.setOnClickListener(
                    ClickListener(
                        0,
                        actionUrl,
                        positiveAction,
                        this,
                        materialButton
                    )
                )
            }

            // The divider is hidden, but its color is still set.
            binding.divider.setVisibleOrGone(false)
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wild_sand
                )
            )

            val checkAction = dialogInput.positiveAction

            binding.checkbox.setVisibleOrGone(false)
            binding.tvCheckbox.setVisibleOrGone(false)

            // The checkbox stays hidden, yet it still gets a listener bound to the positive
            // action.
            binding.checkbox.setOnCheckedChangeListener(
                CheckedChangeListener(this, checkAction)
            )

            binding.tvLinked.setVisibleOrGone(false)
        }
    }


    /**
     * Styles any button from an Action and does nothing if either argument is null. Alignment
     * falls back to center. CONTAINER always uses primary_bg and ignores action.backgroundColor,
     * while other styles use backgroundColor only when it is set. Clicks go to ClickHandler.
     */
    fun bindButton(materialButton: MaterialButton?, action: Action?) {
        if (materialButton != null && action != null) {
            materialButton.textAlignment = action.textAlignment ?: View.TEXT_ALIGNMENT_CENTER

            materialButton.text = getString(action.textAction)
            materialButton.setTextColor(ContextCompat.getColor(requireContext(), action.textColor))
            materialButton.setTextAppearance(requireContext(), action.textAppearance)

            if (action.styleButton == ButtonStyle.CONTAINER) {
                materialButton.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_bg
                    )
                )
            } else {
                action.backgroundColor?.let {
                    materialButton.setBackgroundColor(ContextCompat.getColor(requireContext(), it))
                }
            }

            materialButton.setOnClickListener(
                ClickHandler(1, action, this)
            )
        }
    }

    /**
     * Applies color, appearance, alignment, compound drawables, text and an optional click
     * listener, and does nothing when infoData is null.
     */
    private fun bindTextView(
        infoData: TextDialog?,
        materialTextView: MaterialTextView
    ) {
        infoData?.run {

            materialTextView.setTextColor(ContextCompat.getColor(requireContext(), infoData.textColor))
            materialTextView.setTextAppearance(requireContext(), infoData.textAppearance)
            materialTextView.textAlignment = infoData.textAlignment


            // The arguments are start, top, end, bottom.
            materialTextView.setCompoundDrawablesWithIntrinsicBounds(
                infoData.drawables?.drawableStart?.resolveDrawable(),
                infoData.drawables?.drawableTop?.resolveDrawable(),
                infoData.drawables?.drawableEnd?.resolveDrawable(),
                infoData.drawables?.drawableBottom?.resolveDrawable()
            )

            // A string resource in text wins over textString, in both branches.
            if (infoData.highlightText == null) {

                val text = infoData.text?.let { getString(it) } ?: infoData.textString
                materialTextView.text = text
            } else {
                // The highlight is resolved from a resource, then passed together with the full
                // text to highlightText, which uses mid_gray, size 14 and the bold preset.
                val highlightText = getString(infoData.highlightText!!)
                val text = infoData.text?.let { getString(it) } ?: infoData.textString

                materialTextView.highlightText(
                    highlightText, text,
                    R.color.mid_gray,
                    textSize = 14,
                    textAppearance = R.style.TextAppearance_text_preset_8_bold
                )
            }


            // A listener is attached only when the data supplies one, so a view that is rebound
            // without it keeps whatever listener it had before.
            if (onClickListener != null) {
                val viewClickListener = ViewClickListener(onClickListener!!, 2)
                materialTextView.setOnClickListener(viewClickListener)
            }
        }
    }

    /**
     * Treats the receiver as a drawable resource id. requireContext throws if the fragment is not
     * attached.
     */
    private fun Int.resolveDrawable(): Drawable? {
        return this.let { resource ->
            ContextCompat.getDrawable(requireContext(), resource)
        }
    }

    companion object
}
