/*
 * Shows a centered, non-cancelable dialog whose icon, texts and two buttons are driven by LiveData
 * events from the activity-scoped CountdownViewModel. onCreate sets the style, onCreateView
 * inflates the binding and sizes the window, and onViewCreated subscribes dialogLargeObserver,
 * which redraws the views from each event it receives. The binding must exist before the first
 * event arrives, and the lifecycle order ensures this because observation starts only after
 * onCreateView. resolveDrawable turns optional drawable ids into drawables for the
 * compound-drawable calls.
 */
package app.dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.dialog.CountdownViewModel
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import databinding.FragmentDialogAddressBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AddressDialogFragment: DialogFragment() {

    // The screen that opens the dialog posts its content to the activity's CountdownViewModel.
    private val viewModel: CountdownViewModel by activityViewModel()

    /**
     * Assigned in onCreateView; reading it earlier throws, and the observer relies on it already
     * being set.
     */
    private lateinit var binding: FragmentDialogAddressBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before DialogFragment builds the dialog, or the no-title style
        // and theme are not applied.
        setStyle(STYLE_NO_TITLE, R.style.dialog_message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogAddressBinding.inflate(layoutInflater)
        // The dialog already exists at this point because DialogFragment creates it while
        // supplying the layout inflater, which happens before onCreateView.
        dialog?.apply {
            // Back presses and taps outside are ignored, so the dialog closes only when code
            // dismisses it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(R.drawable.background_holiday_dialog_fragment)
                // Sizes the window to its content and centers it on screen.
                attributes?.apply {
                    gravity = Gravity.CENTER
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery at onDestroyView and subscribes again
        // for a new view. LiveData hands over its latest value when the observer becomes active,
        // so content posted before the dialog opened is drawn at once.
        viewModel.dialogInfo.observe(viewLifecycleOwner, Observer(::dialogLargeObserver))
    }

    /**
     * Rebuilds the whole dialog from one event; a null event or null content hides every optional
     * view. The content is read even when handled, so an event delivered again is drawn again.
     */
    private fun dialogLargeObserver(event: LiveDataEvent<DataDialogInfo>?) {

        val content: DataDialogInfo? = event?.getContentForced()

        // The close button is shown only when an action is given; with a null action the listener
        // set below still exists but does nothing.
        val iconCloseAction = content?.iconCloseAction
        binding.btnInfoClose.setVisibleOrGone(iconCloseAction != null)
        if (iconCloseAction != null) {
            val drawable =
                ContextCompat.getDrawable(requireContext(), iconCloseAction.icon)
            binding.btnInfoClose.icon = drawable
        }
        // Each event replaces this listener, so a click always runs the action from the latest
        // event.
        binding.btnInfoClose.setOnClickListener {
            iconCloseAction?.onClickListener?.invoke()
        }

        val iconDialog = content?.iconDialog
        binding.imgInfo.setVisibleOrGone(iconDialog != null)
        if (iconDialog != null) {
            binding.imgInfo.setImageResource(iconDialog)
        }

        val title = content?.title
        binding.tvInfoTitle.setVisibleOrGone(title != null)
        if (title != null) {
            binding.tvInfoTitle.apply {

                // A non-null text is converted to a string resource id and wins over textString.
                // For example, when both are set, the resource's string is shown. When both are
                // null, the view's text is cleared.
                val content = title.text?.toInt()?.let { resource -> getString(resource) } ?: title.textString
                text = content

                setTextColor(ContextCompat.getColor(requireContext(), title.textColor))
                setTextAppearance(requireContext(), title.textAppearance)
                // textAlignment takes a View.TEXT_ALIGNMENT_* constant, not a Gravity value.
                textAlignment = title.textAlignment

                // The platform call takes left, top, right, bottom.
                setCompoundDrawablesWithIntrinsicBounds(
                    resolveDrawable(title.drawables?.drawableStart),
                    resolveDrawable(title.drawables?.drawableTop),
                    resolveDrawable(title.drawables?.drawableEnd),
                    resolveDrawable(title.drawables?.drawableBottom)
                )
            }
        }

        // The subtitle follows the same rules as the title: resource text wins over textString,
        // and a null subtitle hides the view.
        val subTitle = content?.subTitle
        binding.tvInfoSubtitle.setVisibleOrGone(subTitle != null)
        if (subTitle != null) {
            binding.tvInfoSubtitle.apply {
                val content = subTitle.text?.toInt()?.let { resource -> getString(resource) } ?: subTitle.textString
                text = content
                setTextColor(ContextCompat.getColor(requireContext(), subTitle.textColor))
                setTextAppearance(requireContext(), subTitle.textAppearance)
                textAlignment = subTitle.textAlignment

                setCompoundDrawablesWithIntrinsicBounds(
                    resolveDrawable(subTitle.drawables?.drawableStart),
                    resolveDrawable(subTitle.drawables?.drawableTop),
                    resolveDrawable(subTitle.drawables?.drawableEnd),
                    resolveDrawable(subTitle.drawables?.drawableBottom)
                )
            }
        }

        val dialogContent = content?.content
        binding.tvInfoContent.setVisibleOrGone(dialogContent != null)
        if (dialogContent != null) {

            // A null id resolves to null, which leaves that side of the text without a drawable.
            val resolveDrawableStart = resolveDrawable(dialogContent.drawables?.drawableStart)
            val resolveDrawableEnd = resolveDrawable(dialogContent.drawables?.drawableEnd)
            val resolveDrawableTop = resolveDrawable(dialogContent.drawables?.drawableTop)
            val resolveDrawableBottom = resolveDrawable(dialogContent.drawables?.drawableBottom)

            val textColor = ContextCompat.getColor(requireContext(), dialogContent.textColor)

            binding.tvInfoContent.apply {

                val content = dialogContent.text?.toInt()?.let { resource -> getString(resource) } ?: dialogContent.textString
                text = content

                setTextColor(textColor)
                setTextAppearance(requireContext(), dialogContent.textAppearance)
                textAlignment = dialogContent.textAlignment
                setCompoundDrawablesWithIntrinsicBounds(
                    resolveDrawableStart,
                    resolveDrawableTop,
                    resolveDrawableEnd,
                    resolveDrawableBottom
                )

                // The listener is replaced only when this event supplies one; otherwise the view
                // keeps any listener set by an earlier event.
                val onClickListener = dialogContent.onClickListener
                if (onClickListener != null) {
                    setOnClickListener {
                        onClickListener.invoke()
                    }
                }
            }
        }

        // Unlike the views above, a null action does not hide this button; it keeps the text,
        // colours and listener it had before.
        val negativeAction = content?.negativeAction
        if (negativeAction != null) {
            binding.btnPhoneNumber.apply {
                // textAction is used as a string resource id, so it cannot carry literal text the
                // way the title's textString can.
                text = getString(negativeAction.textAction)
                setTextColor(ContextCompat.getColor(requireContext(), negativeAction.textColor))
                setTextAppearance(requireContext(), negativeAction.textAppearance)

                // Without a background colour, the button keeps the background from its layout or
                // from an earlier event.
                negativeAction.backgroundColor?.let {
                    val colorBackground =
                        ContextCompat.getColor(requireContext(), it)
                    setBackgroundColor(colorBackground)
                }
                setOnClickListener {
                    // The callback takes one nullable argument, and this button always passes
                    // null.
                    negativeAction.onClickListener?.invoke(null)
                }
            }
        }

        // The positive action drives the second button by the same rules as the negative one,
        // including staying visible when the action is null.
        val positiveAction = content?.positiveAction
        if (positiveAction != null) {
            binding.btnWhatsapp.apply {
                text = getString(positiveAction.textAction)
                setTextColor(ContextCompat.getColor(requireContext(), positiveAction.textColor))
                setTextAppearance(requireContext(), positiveAction.textAppearance)

                positiveAction.backgroundColor?.let {
                    val colorBackground =
                        ContextCompat.getColor(requireContext(), it)
                    setBackgroundColor(colorBackground)
                }
                setOnClickListener {
                    positiveAction.onClickListener?.invoke(null)
                }
            }
        }
    }

    /**
     * Returns null without a lookup when the id is null; otherwise it loads through
     * requireContext, which throws if the fragment is detached. It is called only from the
     * view-bound observer, so the fragment is attached at that point.
     */
    private fun resolveDrawable(@DrawableRes drawableRes: Int?): Drawable? {
        return drawableRes?.let {
            ContextCompat.getDrawable(requireContext(), drawableRes)
        }
    }
}
