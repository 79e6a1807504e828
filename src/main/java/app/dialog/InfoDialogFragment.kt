/*
 * Shows a centered information dialog whose content comes from a view model scoped to the
 * activity, not from fragment arguments. Back presses and outside touches do not close it. Once
 * the view exists, the fragment observes the view model's dialogInfo LiveData and passes each
 * event's content to bindDialogInfo. That method toggles and fills the image, title, subtitle,
 * content, close button, up to two action buttons, divider, checkbox and link text. Text pieces go
 * through bindTextDialog, drawables through loadDrawable, and button clicks go to
 * ActionClickListener; every bind method needs binding to be inflated first.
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
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import ui.binding.BaseDialogBinding
import app.ui2.setVisibleOrGone as visibleOrGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonAlignment
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.extensions.highlightText
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Open so that subclasses can reuse the bind helpers. The content of each instance is driven
 * entirely by the shared viewModel.
 */
open class InfoDialogFragment : DialogFragment() {
    companion object {
        /**
         * Takes no arguments, because the content is posted to the activity's CountdownViewModel
         * before the dialog is shown.
         */
        fun newInstance() = InfoDialogFragment()
    }

    /**
     * Assigned in onCreateView. Reading it earlier, for example by calling bindDialogInfo before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseDialogBinding

    /** The activity's CountdownViewModel: the screen that opens the dialog posts its content there first. */
    protected val viewModel: CountdownViewModel by activityViewModel()

    /**
     * Does nothing unless both the button and the action are non-null. The CONTAINER style always
     * paints primary_bg and ignores the action's backgroundColor. Other styles paint
     * backgroundColor only when it is set, so the button otherwise keeps its current background.
     */
    fun bindActionButton(button: MaterialButton?, action: Action?) {
        if (button != null && action != null) {
            button.textAlignment = action.textAlignment ?: View.TEXT_ALIGNMENT_CENTER
            button.text = getString(action.textAction)
            button.setTextColor(ContextCompat.getColor(requireContext(), action.textColor))
            button.setTextAppearance(requireContext(), action.textAppearance)
            if (action.styleButton == ButtonStyle.CONTAINER) {
                button.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.primary_bg)
                )
            } else action.backgroundColor?.let {
                button.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), it)
                )
            }

            // The action receives no text; the dialog closes after it unless the action says not to.
            button.setOnClickListener(ActionClickListener(action, this, 0))
        }
    }

    /**
     * A null dialog leaves the view exactly as it was. The caller is responsible for hiding it.
     */
    fun bindTextDialog(dialog: TextDialog?, view: MaterialTextView) {
        if (dialog != null) {
            view.setTextColor(ContextCompat.getColor(requireContext(), dialog.textColor))
            view.setTextAppearance(requireContext(), dialog.textAppearance)
            view.textAlignment = dialog.textAlignment

            // Each side without a resource id gets null from loadDrawable, so that side shows no
            // drawable.
            val drawableStart = loadDrawable(dialog.drawables?.drawableStart)
            val drawableEnd = loadDrawable(dialog.drawables?.drawableEnd)
            val drawableTop = loadDrawable(dialog.drawables?.drawableTop)
            val drawableBottom = loadDrawable(dialog.drawables?.drawableBottom)
            // The arguments go in start, top, end, bottom order.
            view.setCompoundDrawablesWithIntrinsicBounds(
                drawableStart,
                drawableTop,
                drawableEnd,
                drawableBottom
            )

            // The text resource id wins over textString. If both are null, the text becomes null.
            if (dialog.highlightText == null) {
                view.text = dialog.text?.let { getString(it) } ?: dialog.textString
            } else {
                // The highlightText resource is styled inside the full text with mid_gray, size 14
                // and the bold preset. The rest of the text keeps the appearance set above.
                view.highlightText(
                    getString(dialog.highlightText!!),
                    dialog.text?.let { getString(it) } ?: dialog.textString,
                    R.color.mid_gray,
                    14,
                    R.style.TextAppearance_text_preset_8_bold
                )
            }

            // A listener is attached only when one is supplied. A listener set on this view
            // earlier is not cleared.
            dialog.onClickListener?.let { function ->
                view.setOnClickListener { function() }
            }
        }
    }

    /**
     * Returns null for a null id, so callers can pass optional resource ids straight through.
     */
    fun loadDrawable(drawableResId: Int?): Drawable? {
        return drawableResId?.let { ContextCompat.getDrawable(requireContext(), it) }
    }

    /**
     * getContent on LiveDataEvent gives the value once, so a repeated delivery does not rebind; a
     * dialog re-created by the framework closes in onCreate instead.
     */
    private fun dialogLargeObserver(event: LiveDataEvent<DataDialogInfo>?) {
        bindDialogInfo(event?.getContent())
    }

    fun bindDialogInfo(
        info: DataDialogInfo?,
    ) {
        // A null info, such as an event whose content was already taken, skips all binding and
        // leaves the views as they were.
        if (info != null) {
            val closeAction = info.iconCloseAction
            binding.closeButton.visibleOrGone(closeAction != null)
            closeAction?.let {
                binding.closeButton.icon = ContextCompat.getDrawable(requireContext(), closeAction.icon)
            }
            // The listener is installed even when closeAction is null. The button is then hidden,
            // but a click would still dismiss the dialog.
            binding.closeButton.setOnClickListener {
                closeAction?.onClickListener?.invoke()
                dismiss()
            }

            val iconDialog = info.iconDialog
            binding.infoImage.visibleOrGone(iconDialog != null)
            iconDialog?.let {
                binding.infoImage.setImageResource(it)
            }

            val title = info.title
            binding.infoTitle.visibleOrGone(title != null)
            bindTextDialog(title, binding.infoTitle)

            val subtitle = info.subTitle
            binding.infoSubtitle.visibleOrGone(subtitle != null)
            bindTextDialog(subtitle, binding.infoSubtitle)

            val content = info.content
            binding.infoContent.visibleOrGone(content != null)
            bindTextDialog(content, binding.infoContent)
            val alignment = info.buttonAlignment
            val negativeAction = info.negativeAction
            val positiveAction = info.positiveAction

            binding.buttonsContainer.orientation =
                if (alignment == ButtonAlignment.VERTICAL) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            binding.negativeButton.visibleOrGone(negativeAction != null)
            binding.positiveButton.visibleOrGone(positiveAction != null)

            // A lone positive button in a horizontal row is stretched to the full width. In
            // vertical mode it is always full width, whether a negative action exists or not.
            if (negativeAction == null && alignment == ButtonAlignment.HORIZONTAL) {
                (binding.positiveButton.layoutParams as? LinearLayout.LayoutParams)?.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }

            if (alignment == ButtonAlignment.VERTICAL) {
                (binding.positiveButton.layoutParams as? LinearLayout.LayoutParams)?.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
            }

            val actionNegativeButton = info.negativeAction
            val singleNegativeButton = info.positiveAction == null

            // Only the OUTLINED and CONTAINER styles pick the button to bind. With a null or any
            // other style, nAT is null, so the negative button gets no text or click listener
            // here, although its visibility still follows whether negativeAction is present.
            val nAT = when (actionNegativeButton?.styleButton) {
                ButtonStyle.OUTLINED -> {
                    binding.negativeButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.negativeButton.context,
                                android.R.color.transparent
                            )
                        )
                    binding.negativeButton
                }

                ButtonStyle.CONTAINER -> {
                    binding.negativeButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.negativeButton.context,
                                R.color.button_background_tint
                            )
                        )
                    binding.negativeButton
                }

                else -> null
            }
            if (nAT != null && actionNegativeButton != null) {
                // A lone button is centered, otherwise the text sits at the end
                nAT.textAlignment = actionNegativeButton.textAlignment
                    ?: if (singleNegativeButton) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_TEXT_END
                nAT.text = getString(actionNegativeButton.textAction)
                nAT.setTextColor(ContextCompat.getColor(requireContext(), actionNegativeButton.textColor))
                nAT.setTextAppearance(requireContext(), actionNegativeButton.textAppearance)
                if (actionNegativeButton.styleButton == ButtonStyle.CONTAINER) {
                    nAT.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.primary_bg)
                    )
                } else actionNegativeButton.backgroundColor?.let {
                    nAT.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), it)
                    )
                }
                nAT.setOnClickListener(ActionClickListener(actionNegativeButton, this, 0))
            }

            val actionPositiveButton = info.positiveAction
            val singlePositiveButton = info.negativeAction == null
            // Chooses the styled button in the same way as the negative side.
            val pAT = when (actionPositiveButton?.styleButton) {
                ButtonStyle.OUTLINED -> {
                    binding.positiveButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.positiveButton.context,
                                android.R.color.transparent
                            )
                        )
                    binding.positiveButton
                }

                ButtonStyle.CONTAINER -> {
                    binding.positiveButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.positiveButton.context,
                                R.color.button_background_tint
                            )
                        )
                    binding.positiveButton
                }

                else -> null
            }
            if (pAT != null && actionPositiveButton != null) {
                pAT.textAlignment = actionPositiveButton.textAlignment
                    ?: if (singlePositiveButton) View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_TEXT_END
                pAT.text = getString(actionPositiveButton.textAction)
                pAT.setTextColor(ContextCompat.getColor(requireContext(), actionPositiveButton.textColor))
                pAT.setTextAppearance(requireContext(), actionPositiveButton.textAppearance)
                // Unlike the negative button, CONTAINER does not force primary_bg here.
                // backgroundColor is applied for either style whenever it is set.
                actionPositiveButton.backgroundColor?.let {
                    pAT.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), it)
                    )
                }
                pAT.setOnClickListener(ActionClickListener(actionPositiveButton, this, 0))
            }

            val divider = info.divider
            // Only the visibility depends on info.divider. The color is always wild_sand.
            binding.divider.visibleOrGone(divider != null)
            binding.divider.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.wild_sand
                )
            )

            val checkbox = info.checkboxText
            val listenerPositive = info.positiveAction
            val listenerChecked = info.positiveActionChecked
            binding.checkBox.visibleOrGone(checkbox != null)
            binding.checkboxText.visibleOrGone(checkbox != null)
            // Each check or uncheck toggles whether the positive button is enabled. Both the
            // positiveAction and positiveActionChecked callbacks then run with a null argument, so
            // they fire on unchecking too. The button's enabled state is not set until the first
            // change.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                binding.positiveButton.isEnabled = isChecked
                listenerPositive?.onClickListener?.invoke(null)
                listenerChecked?.onClickListener?.invoke(null)
            }
            bindTextDialog(checkbox, binding.checkboxText)

            val linkText = info.linkText
            binding.linkedText.visibleOrGone(linkText != null)
            bindTextDialog(linkText, binding.linkedText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created in onCreateDialog, otherwise the style
        // has no effect.
        setStyle(STYLE_NO_TITLE, R.style.dialog_message)
        // Re-created after a rotation or a restored process: the content and its actions belonged
        // to the screen that is gone, so the dialog closes rather than stay empty.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fade animation style is set on the window that the framework just built for this
        // dialog.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationFade
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater, not attached to the container. The root
        // is returned as the dialog's content.
        binding = BaseDialogBinding.inflate(layoutInflater)
        // With cancelling turned off, the only ways to close the dialog are the close button, the
        // action listeners and the dismiss call in onCreate.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Changes the window attributes in place so that the window wraps its content and sits
        // centered.
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. LiveData
        // hands over its latest value when observation starts, so content posted before the dialog
        // was shown is bound straight away.
        viewModel.dialogInfo.observe(viewLifecycleOwner, ::dialogLargeObserver)
    }
}
