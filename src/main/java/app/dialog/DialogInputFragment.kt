/*
 * Shows a non-cancelable dialog with a title, a single text field and up to two buttons, all
 * described by DataDialogInput events from DialogInputViewModel. onCreateView inflates the binding
 * and styles the window, onViewCreated starts observing, and dialogLargeObserver fills each view
 * from the event. An InputTextWatcher then keeps the positive button's color tied to whether the
 * field is blank.
 */
package app.dialog

import android.os.Bundle
import android.text.InputFilter
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ui.binding.FormCardBinding
import app.details.adapter.ClickHandler as ActionButtonClickListener
import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.details.adapter.ClickHandler
import kotlin.LazyThreadSafetyMode
import app.ui2.setVisibleOrGone as visible
import androidx.core.content.ContextCompat
import app.viewmodel2.fragmentViewModel

class DialogInputFragment : DialogFragment() {

    companion object {
    }

    /**
     * Assigned in onCreateView and also read by InputTextWatcher, so nothing may touch it before
     * the view exists.
     */
    lateinit var binding: FormCardBinding

    // Resolved lazily for this fragment without a qualifier or parameters
    private val viewModel: DialogInputViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragmentViewModel(null, DialogInputViewModel::class, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework: the content was read once by the dialog that is gone, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormCardBinding.inflate(layoutInflater)
        // Only the buttons can close the dialog: back presses and outside taps are ignored.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.drawable.background_dialog_inset)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Pans the window rather than resizing it when the keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            attributes?.gravity = Gravity.CENTER
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input layout is made at least as wide as the whole display; the window itself
        // already spans the parent width.
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        binding.tilDialogInput.minimumWidth = width
        // Events are observed with the view's lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.dialogInputLiveData.observe(viewLifecycleOwner, ::dialogLargeObserver)

    }


    /**
     * Each section is shown only when the event carries it; a null event or null content hides the
     * title, both buttons and the input.
     */
    private fun dialogLargeObserver(event: LiveDataEvent<DataDialogInput>?) {
        val dataDialog = event?.getContent()
        val primaryButton = dataDialog?.negativeAction
        binding.btnNegative.visible(primaryButton != null)
        primaryButton?.let {
            binding.btnNegative.text = getString(it.textAction)
            binding.btnNegative.setTextColor(
                ContextCompat.getColor(requireContext(), it.textColor)
            )
            binding.btnNegative.setTextAppearance(requireContext(), it.textAppearance)
            // Both buttons use ClickHandler, which is also imported as ActionButtonClickListener,
            // with type 2 and this fragment.
            binding.btnNegative.setOnClickListener(ActionButtonClickListener(2, it, this))
        }
        val secondaryButton = dataDialog?.positiveAction
        binding.btnPositive.visible(secondaryButton != null)
        secondaryButton?.let {
            binding.btnPositive.text = getString(it.textAction)
            // The positive button starts in its action's textColorEnable; the watcher and any
            // pre-filled text switch it later.
            binding.btnPositive.setTextColor(
                ContextCompat.getColor(requireContext(), it.textColorEnable)
            )
            binding.btnPositive.setTextAppearance(requireContext(), it.textAppearance)
            binding.btnPositive.setOnClickListener(ClickHandler(2, it, this))
        }

        val label = dataDialog?.title
        binding.tvInfoTitle.visible(label != null)
        label?.let {
            // A string resource id wins over textString; with neither, the title is set to null.
            binding.tvInfoTitle.text = it.text?.let { text -> getString(text) } ?: it.textString
            binding.tvInfoTitle.setTextColor(
                ContextCompat.getColor(requireContext(), it.textColor)
            )
            binding.tvInfoTitle.setTextAppearance(requireContext(), it.textAppearance)
        }
        val inputData = dataDialog?.inputData
        // The color used for non-blank input is positiveAction.textColor and the blank color is
        // positiveAction.textColorEnable, so an empty field keeps the starting color.
        val textColorEnable = dataDialog?.positiveAction?.textColor
        val textErrorColor = dataDialog?.positiveAction?.textColorEnable
        binding.tilDialogInput.visible(inputData != null)
        inputData?.let { data ->
            binding.tilDialogInput.hint = getString(data.hint)
            binding.tilDialogInput.setHintTextColor(
                binding.tilDialogInput.context.resources.getColorStateList(
                    data.hintTextColor,
                    binding.tilDialogInput.context.theme
                )
            )
            binding.tilDialogInput.setHintTextAppearance(data.hintTextAppearance)
            // Caps the typed length at maxLength, replacing any filters the field had.
            binding.tiConcept.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(data.maxLength))
            // A pre-filled text already counts as valid input for the positive button
            data.textString?.let { text ->
                binding.tiConcept.setText(text)
                textColorEnable?.let {
                    binding.btnPositive.setTextColor(
                        ContextCompat.getColor(requireContext(), it)
                    )
                }
            }
            binding.tiConcept.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    data.textColor
                )
            )
            // The watcher is added after setText, so the pre-filled text does not fire it; its
            // color comes from the lines above.
            binding.tiConcept.addTextChangedListener(
                InputTextWatcher(
                    textColorEnable,
                    textErrorColor,
                    this
                )
            )
            binding.tiConcept.setTextAppearance(
                requireContext(),
                data.textAppearance
            )
        }
    }

}
