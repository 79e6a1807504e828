/*
 * Shows a chooser dialog, cancelable also by touching outside, built from a DialogInfo that
 * travels in the arguments bundle. newInstance stores the model under "model_arg" and
 * setDataFromArguments reads it back. model is lateinit, so onViewCreated depends on that read
 * having already happened. onViewCreated fills the ButtonFormBinding views and wires the clicks.
 * The mapping is crossed: title goes to messageView, body to titleView, and bodySize sets
 * titleView's height.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui2.setVisibleOrGone
import app.ui.clicks.ClickDispatcher
import com.melvalor.core_app.dialogs.BaseDialog
import ui.binding.ButtonFormBinding

class ChooserDialog : BaseDialog(width = -1, cancelable = true, cancelableOnTouchOutside = true) {
    lateinit var model: DialogInfo

    companion object {
        fun newInstance(dialogModel: DialogInfo): ChooserDialog {
            val fragment = ChooserDialog()
            val args = Bundle().apply {
                // This key must match the one setDataFromArguments reads, or the cast there fails.
                putParcelable("model_arg", dialogModel)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return ButtonFormBinding.inflate(inflater, null, false)
    }

    override fun setDataFromArguments(args: Bundle) {
        // This throws if the argument is missing or is not a DialogInfo, so always
        // create the dialog through newInstance.
        model = args.getParcelable<Parcelable>("model_arg") as DialogInfo
    }

    override fun getTagNameDialog(): String = ChooserDialog::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding as ButtonFormBinding) {
            with(mBinding as ButtonFormBinding) {
                messageView.text = model.title
                titleView.text = model.body
                // The primary button is laid out only for chooser models; otherwise it is GONE and
                // only the secondary button remains.
                primaryButton.setVisibleOrGone(model.isChooser)
                secondaryButton.text = model.btnRight
                primaryButton.text = model.btnLeft
                // The height change is written back through layoutParams so the view lays out
                // again with the new height.
                val params = titleView.layoutParams as ConstraintLayout.LayoutParams
                params.height = model.bodySize
                titleView.layoutParams = params
            }

            // The right button (accept) reports 1 under "DialogMessageModelBuilder" and dismisses; the others only dismiss.
            primaryButton.setOnClickListener {
                dismiss()
            }
            secondaryButton.setOnClickListener {
                ClickDispatcher(this@ChooserDialog, 2).onClick(it)
            }
            // Tapping the footer closes the dialog just like the primary button.
            footerLayout.setOnClickListener {
                dismiss()
            }
        }
    }
}
