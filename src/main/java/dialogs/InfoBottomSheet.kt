/*
 * Shows a DataDialogInfo in the shared dialog layout: an optional image, the title, an optional
 * subtitle and content, and up to two buttons, while the layout's close button, checkbox and
 * linked text stay hidden. Each button runs its action and then dismisses, and every dismissal
 * ends in onClose, so onClose always follows onPrimary or onSecondary. A sheet rebuilt from saved
 * state is dismissed in onCreate before its view is used.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui2.setVisibleOrGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import ui.binding.BaseDialogBinding

/**
 * A bottom sheet that explains a feature: the [info] title and texts, a primary and a secondary
 * button (each closes the sheet after its action) and [onClose] when the sheet goes away.
 */
class InfoBottomSheet(
    private val info: DataDialogInfo,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onClose: () -> Unit
) : BottomSheetDialogFragment() {

    /** The framework's re-creation (a rotation, a restored process): the info and actions aren't kept, so it closes. */
    constructor() : this(DataDialogInfo(title = TextDialog(textColor = 0, textAppearance = 0)), {}, {}, {})

    /**
     * Set in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: BaseDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BaseDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setVisibleOrGone(false)
        binding.infoImage.setVisibleOrGone(info.iconDialog != null)
        info.iconDialog?.let { binding.infoImage.setImageResource(it) }
        // A text resource id wins when present; otherwise the plain textString is shown, which may
        // be null.
        binding.infoTitle.text = info.title.text?.let(::getString) ?: info.title.textString
        binding.infoSubtitle.setVisibleOrGone(info.subTitle != null)
        binding.infoSubtitle.text = info.subTitle?.let { it.text?.let(::getString) ?: it.textString }
        binding.infoContent.setVisibleOrGone(info.content != null)
        binding.infoContent.text = info.content?.let { it.text?.let(::getString) ?: it.textString }
        binding.checkBox.setVisibleOrGone(false)
        binding.checkboxText.setVisibleOrGone(false)
        binding.linkedText.setVisibleOrGone(false)
        // A button with no action is hidden, but its listener is still set below.
        binding.positiveButton.setVisibleOrGone(info.positiveAction != null)
        info.positiveAction?.let { binding.positiveButton.setText(it.textAction) }
        // The action runs before dismiss, so it comes before onClose.
        binding.positiveButton.setOnClickListener {
            onPrimary()
            dismiss()
        }
        binding.negativeButton.setVisibleOrGone(info.negativeAction != null)
        info.negativeAction?.let { binding.negativeButton.setText(it.textAction) }
        binding.negativeButton.setOnClickListener {
            onSecondary()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one made in onCreate for a re-created sheet,
        // where onClose is the empty lambda of the no-argument constructor.
        onClose()
    }
}
