/*
 * Shows a fixed, non-cancelable dialog, centered and sized to its content, with the same style and
 * window setup as the address dialog. onCreate applies the style, onCreateView inflates the
 * binding and configures the window, and onViewCreated wires both buttons to dismiss the dialog.
 */
package app.dialogs

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentLottieDialogBinding
import org.koin.java.KoinJavaComponent.inject

class LottieDialogFragment: DialogFragment() {

    /**
     * KoinJavaComponent.inject returns a Lazy, so Koin resolves the tracker on first access rather
     * than when the fragment is constructed.
     */
    private val viewModel: AnalyticsTracker by inject<AnalyticsTracker>(AnalyticsTracker::class.java)

    private lateinit var binding : FragmentLottieDialogBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLottieDialogBinding.inflate(layoutInflater)
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(R.drawable.background_holiday_dialog_fragment)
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

        // With back presses and outside taps disabled, these two buttons are how the user closes
        // the dialog.
        binding.btnInfoClose.setOnClickListener {
            dismiss()
        }

        binding.btnPositiveOutlined.setOnClickListener {
            dismiss()
        }
    }
}
