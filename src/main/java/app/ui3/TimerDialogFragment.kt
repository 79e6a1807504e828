/*
 * Shows a non-cancelable, full-screen dimmed dialog whose texts, icons, countdown and buttons are
 * all driven by observed view-model state. Window setup is spread across onCreate, onCreateDialog,
 * onCreateView and onStart, and the one that runs last wins. After the view exists, four observers
 * are attached: one builds the whole layout from a DataDialogTimerInfo event, one updates the
 * countdown text each second value, one swaps the timer for the positive button when the countdown
 * ends, and one reacts to resend results with a snackbar. Every action that leaves the countdown
 * cancels the view model's timer, and the retry path marks it finished so the end observer swaps
 * the views.
 */
package app.ui3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.melvalor.core_app.dialogs.DataDialogTimerInfo
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

import app.binding.TimerDialogBinding
import app.dialog.CountdownViewModel
import app.dialog.CountdownViewModel.TimerState as CountDownStatus
import app.state.NewUserAction
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import app.viewmodel2.fragmentViewModel
import features.newuser.click.NewUserSuccessViewModel
import snack.Snack
import snack.SnackbarView
import ui.base.ServiceResult

class TimerDialogFragment : DialogFragment() {

    private lateinit var binding: TimerDialogBinding

    private val timerViewModel: CountdownViewModel by fragmentViewModel()

    private val sharedViewModel: NewUserSuccessViewModel by fragmentViewModel()

    /**
     * Kept so a later successful resend can dismiss a snackbar that an earlier failure showed.
     */
    internal var snackbar: SnackbarView? = null

    /**
     * Replaced only when an incoming timer info carries an email; otherwise the previous value
     * stays.
     */
    private var email = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the full-screen
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.apply {

                attributes = attributes?.apply {
                    gravity = Gravity.CENTER
                    // Assigning flags replaces any flags already on the params, leaving only full
                    // screen and dim-behind.
                    flags =
                        WindowManager.LayoutParams.FLAG_FULLSCREEN or
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND

                    // Dims what lies behind the dialog to 75 percent.
                    dimAmount = 0.75f
                }

                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                requestFeature(Window.FEATURE_NO_TITLE)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TimerDialogBinding.inflate(layoutInflater)

        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            window?.apply {
                // This drawable and the WRAP_CONTENT size below are later overridden in onStart,
                // which runs after this method.
                setBackgroundDrawableResource(R.drawable.background_holiday_dialog_fragment)

                // The params are changed in place and not set back on the window
                attributes?.apply {
                    gravity = Gravity.CENTER
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }

            }

        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {

            // Runs after onCreateView, so the dialog ends at full size with a transparent
            // background rather than the wrap-content size and drawable set there.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to the view lifecycle, so none fires once the view is destroyed,
        // and each may touch binding safely.
        timerViewModel.timerInfo.observe(
            viewLifecycleOwner,
            ::dialogTimerObserver)

        sharedViewModel.events.observe(
            viewLifecycleOwner,
            ::retryObserver)

        timerViewModel.remainingSeconds.observe(
            viewLifecycleOwner,
            ::timerObserver)

        timerViewModel.finished.observe(
            viewLifecycleOwner,
            ::endObserver)
    }

    /**
     * A null id gives a null drawable, which leaves that compound-drawable slot empty.
     */
    private fun resolveDrawable(drawableResId: Int?): Drawable? {
        return drawableResId?.let {
            ContextCompat.getDrawable(requireContext(), it)
        }
    }

    private fun showStatus(snack: Snack) {
        // Anchored on the dialog's root view so it appears inside the dialog rather than behind
        // it.
        snackbar = SnackbarView.make(binding.root, snack).apply { show() }
    }

    private fun dialogTimerObserver(event: LiveDataEvent<*>?) {
        // A null event yields null data and hides every optional section; content of another type
        // makes this cast throw.
        val data = event?.getContent() as DataDialogTimerInfo?


        // Close Icon
        val closeIcon = data?.iconCloseAction

        binding.btnInfoClose.setVisibleOrGone(closeIcon != null)
        closeIcon?.apply {
            binding.btnInfoClose.icon = ContextCompat.getDrawable(requireContext(), icon)
        }
        // The listener is set even when the button is hidden; with no close icon, a click only
        // cancels the timer and dismisses.
        binding.btnInfoClose.setOnClickListener {
            closeIcon?.onClickListener?.invoke()
            timerViewModel.timer?.cancel()
            dismiss()
        }

        // Info Dialog
        val infoDialog = data?.iconDialog
        binding.imgInfo.setVisibleOrGone(infoDialog != null)
        infoDialog?.apply { binding.imgInfo.setImageResource(this) }

        // Title
        val title = data?.title

        binding.tvInfoTitle.setVisibleOrGone(title != null)
        title?.apply {
            // A string resource id takes priority; textString is used only when no id is given.
            binding.tvInfoTitle.text = text?.let(::getString) ?: textString
            binding.tvInfoTitle.setTextColor(
                ContextCompat.getColor(requireContext(), textColor))
            binding.tvInfoTitle.setTextAppearance(requireContext(), textAppearance)
            binding.tvInfoTitle.textAlignment = textAlignment

            // The four slots are start, top, end, bottom in that order.
            binding.tvInfoTitle.setCompoundDrawablesWithIntrinsicBounds(
                resolveDrawable(drawables?.drawableStart),
                resolveDrawable(drawables?.drawableTop),
                resolveDrawable(drawables?.drawableEnd),
                resolveDrawable(drawables?.drawableBottom)
            )
        }

        // SubTitle
        val subTitle = data?.subTitle
        binding.tvInfoSubtitle.setVisibleOrGone(subTitle != null)
        subTitle?.apply {
            binding.tvInfoSubtitle.text = text?.let(::getString) ?: textString
            binding.tvInfoSubtitle.setTextColor(
                ContextCompat.getColor(requireContext(), textColor))

            binding.tvInfoSubtitle.setTextAppearance(requireContext(), textAppearance)
            binding.tvInfoSubtitle.textAlignment = textAlignment

            binding.tvInfoSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                resolveDrawable(drawables?.drawableStart),
                resolveDrawable(drawables?.drawableTop),
                resolveDrawable(drawables?.drawableEnd),
                resolveDrawable(drawables?.drawableBottom)
            )
        }

        // Content
        val content = data?.content
        binding.tvInfoContent.setVisibleOrGone(content != null)
        content?.apply {
            binding.tvInfoContent.text = text?.let(::getString) ?: textString

            binding.tvInfoContent.setTextColor(
                ContextCompat.getColor(requireContext(), textColor))
            binding.tvInfoContent.setTextAppearance(requireContext(), textAppearance)
            binding.tvInfoContent.textAlignment = textAlignment

            binding.tvInfoContent.setCompoundDrawablesWithIntrinsicBounds(
                resolveDrawable(drawables?.drawableStart),
                resolveDrawable(drawables?.drawableTop),
                resolveDrawable(drawables?.drawableEnd),
                resolveDrawable(drawables?.drawableBottom)
            )

            // The content view gets a click listener only when one is supplied, and clicking it
            // cancels the timer without dismissing the dialog.
            onClickListener?.let { listener ->
                binding.tvInfoContent.setOnClickListener {
                    listener()
                    timerViewModel.timer?.cancel()
                }
            }
        }

        // Email
        data?.email?.apply {
            email = this
        }

        // CountDown Timer
        data?.countDownStatus?.apply {
            // RUNNING shows the countdown and hides the positive button; FINISH does the reverse,
            // the same swap endObserver makes.
            when (this) {
                CountDownStatus.RUNNING -> {
                    binding.btnPositiveContainer.hideView()
                    binding.tvTimer.showView()
                }
                CountDownStatus.FINISH -> {
                    binding.btnPositiveContainer.showView()
                    binding.tvTimer.hideView()
                }
            }
        }


        // Action Positive
        data?.positiveAction?.let { positiveAction ->
            binding.btnPositiveContainer.apply {
                // The positive button is filled in whatever the countdown status, so it is ready
                // when FINISH or endObserver reveals it.
                text = getString(positiveAction.textAction)
                setTextColor(ContextCompat.getColor(requireContext(), positiveAction.textColor))
                setTextAppearance(requireContext(), positiveAction.textAppearance)
                setOnClickListener {
                    // The listener is called with null, and the dialog closes only when the action
                    // asks for it.
                    positiveAction.onClickListener?.invoke(null)
                    timerViewModel.timer?.cancel()
                    if (positiveAction.isCloseDialog) dismiss()
                }
            }
        }

    }

    private fun retryObserver(event: LiveDataEvent<*>) {
        (event.getContent() as ServiceResult?)?.apply {

            when (this) {
                ServiceResult.Success -> {
                    showStatus(Snack.success(R.string.new_user_step_success_email_sent))
                    // Setting finished to true makes endObserver hide the timer and show the
                    // positive button.
                    timerViewModel.finished.value = true
                    timerViewModel.timer?.cancel()
                }
                is NewUserAction.ResendEmail -> {
                    // A failed resend shows an error snackbar whose action dismisses the dialog
                    // and ends the countdown; a successful one only clears any snackbar still
                    // showing.
                    if (!isSuccess) {
                        showStatus(
                            Snack.buildFromRes(
                                R.string.error_resend_email,
                                null,
                                { dismiss() }
                            )
                        )
                        timerViewModel.finished.value = true
                        timerViewModel.timer?.cancel()
                    } else snackbar?.dismiss()

                }
            }
        }
    }

    /**
     * For a value of 42 this sets the text from R.string.timer_text with "42" as its argument.
     */
    private fun timerObserver(time: Long) = binding.tvTimer.setText(
        getString(
            R.string.timer_text,
            time.toString()
        )
    )

    private fun endObserver(isFinish: Boolean) {
        // A false value changes nothing, so the views are never switched back to the countdown
        // here.
        if (isFinish) {
            binding.tvTimer.hideView()
            binding.btnPositiveContainer.showView()
        }
    }

}
