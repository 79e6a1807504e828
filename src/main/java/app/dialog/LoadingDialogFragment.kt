/*
 * Shows a full-screen loading dialog over a dimmed background that the user cannot dismiss.
 * onCreate sets the full-screen style before the dialog exists, and onCreateDialog shapes its
 * window. onCreateView inflates and binds the loading layout, then turns off back-press and
 * outside-touch dismissal.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.dorvelor.mobile.comercios.R
import ui.binding.DniUploadBinding

class LoadingDialogFragment : DialogFragment() {

    private lateinit var binding: DniUploadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window

        // Configure flags
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        // Assigning flags replaces any flags already set on the attributes. FLAG_DIM_BEHIND is
        // what makes dimAmount take effect, and 0.75 darkens the content behind heavily.
        attributes?.flags =
            WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes?.dimAmount = 0.75f // Background Overlay
        window?.attributes = attributes
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The transparent background lets the dim show through around the layout, which fills the
        // window after setLayout.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)

        binding = DniUploadBinding.bind(view)
        // dialog is null when this fragment is shown embedded instead of as a dialog, and the
        // cancel settings are skipped in that case.
        dialog?.let {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
        return binding.root
    }

    companion object {

    }
}
