/*
 * Shows the screen that follows a created payment link and lets the user share it, copy it or go
 * back. onViewCreated fills the layout from the navigation argument, wires the view-model
 * observers and button listeners, then stores the link on the view model. Sharing passes through
 * ensureFeatureAvailable, which shows a loader and validates the feature when there is network. It
 * then either shares at once or first opens a feedback survey and waits for a "KEY_DIALOG" result.
 * Any result from an activity started by the launcher asks the countdown view model for feedback.
 */
package com.melvalor.ecommerce_lp.paymentbutton.shared

import app.paymentlink.analytics.PaymentLinkAnalytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.getSystemService
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.extensions.highlightText
import com.dorvelor.mobile.comercios.R
import app.dialog.CountdownViewModel
import databinding.FragmentPaymentSharedBinding
import app.ui2.hideView
import kotlinx.coroutines.launch
import utils.isNetworkAvailable
import app.feedback.FeedbackSurveyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import paymentshared.PaymentResultContract
import app.payment.shared.PaymentSharedFragmentArgs
import app.payment.shared.PaymentSharedViewModel
import app.payment.state.DialogState

class PaymentSharedFragment : BaseFragment<FragmentPaymentSharedBinding, BaseActivity<*>>() {

    private val args: PaymentSharedFragmentArgs by navArgs()
    val viewModel: PaymentSharedViewModel by viewModel()
    private val sharedViewModel: CountdownViewModel by viewModel()
    /**
     * The returned value is ignored, so every completed launch ends in showFeedback, whatever the
     * outcome.
     */
    private val resultLauncher = registerForActivityResult(PaymentResultContract()) {
        sharedViewModel.showFeedback()
    }
    private val warningDialogTag = "dialog_warning_shared_payment"

    override fun createBinding() = FragmentPaymentSharedBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // A share of true switches to the resend layout and hides the amount and detail. Otherwise
        // the amount is highlighted inside its sentence.
        if (args.data.share) {
            binding.tvAmountLabel.hideView()
            binding.tvDetail.hideView()
            binding.btnReturn.text = getString(R.string.resend_payment_button_back)
            binding.tvMessage.text = getString(R.string.resend_payment_button_text)
            binding.tblPaymentButton.title = getString(R.string.resend_payment_button_title)
            binding.imvPaymentSuccessful.setImageResource(R.drawable.ic_pl_resend_payment_button)
        }else{
            binding.tvAmountLabel.highlightText(args.data.amount, getString(R.string.payment_link_shared_completed_amount, args.data.amount), R.color.primary_text, 20, R.style.TextAppearance_text_preset_5_bold)
            binding.tvDetail.text = getString(R.string.new_payment_link_detail_label, args.data.detail)
        }
        with(viewModel) {
            // Each event posted by the view model is handed straight to the result launcher, tying
            // it to the feedback prompt above.
            events.observe(viewLifecycleOwner) { resultLauncher.launch(it) }
            // Back (the activity's onBackPressed) leaves the flow: the link is already made.
            getActivityViewModel<PaymentSharedViewModel>().dialogEvent.observe(viewLifecycleOwner) { if (it.getContentIfNotHandled() is DialogState.Exit) activity?.finish() }
        }
        with(binding) {
            btnSharePayment.setOnClickListener(onClickShare())
            btnCopyPayment.setOnClickListener(onClickCopy())
            tblPaymentButton.setNavigationOnClickListener { activity?.onBackPressed() }
            btnReturn.setOnClickListener(onClickReturn())
        }
        // The link and a dismissed dialog state are reset on the view model each time the view is
        // created.
        viewModel.link = args.data.link
        viewModel.dialogState = DialogState.DismissDialog

        // This runs on every view creation, so the success event is logged again when the view is
        // rebuilt.
        viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventLinkPagoExitoso.build(), null)
    }

    private fun onClickCopy() = View.OnClickListener {
        // With no clipboard service the tap does nothing. The detail becomes the clip label and
        // the link its text.
        requireContext().getSystemService<ClipboardManager>()?.run {
            setPrimaryClip(ClipData.newPlainText(args.data.detail, args.data.link))
        }
    }

    private fun onClickReturn() = View.OnClickListener {
        // Popping the back stack returns to the previous destination, whereas the Exit dialog
        // event finishes the whole activity.
        findNavController().popBackStack()
    }

    private fun onClickShare() = View.OnClickListener {
        ensureFeatureAvailable {
            // The chooser gets a null title, so the system's default heading is used.
            val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, args.data.link).setType("text/plain")
            startActivity(Intent.createChooser(intent, null))
        }
    }

    fun ensureFeatureAvailable(onAvailable: () -> Unit) {
        // The loader stays up until onAction runs, and onAction hides it in both branches.
        showLoading(parentFragmentManager)
        with(viewModel) {
            // Shows the warning dialog first when the feature reports a warning, otherwise continues directly
            val onAction = { dismiss: Boolean, feature: String ->
                hideLoading()
                if(dismiss){
                    // Launched on the fragment's lifecycle scope, so the survey is not opened if
                    // that lifecycle ends first.
                    this@PaymentSharedFragment.lifecycleScope.launch { warningDialog(feature, warningDialogTag) }
                    // Whatever is sent under "KEY_DIALOG" runs the pending action, so it runs only
                    // after the dialog reports back.
                    // The survey is a destination of the same graph, so it answers on this screen's manager.
                    parentFragmentManager.setFragmentResultListener("KEY_DIALOG", viewLifecycleOwner) { _, _ ->
                        onAvailable()
                    }
                } else onAvailable()
            }
            // Offline, validation is skipped and onAction gets false with the payment button
            // acronym, so the share runs at once without a survey.
            if (requireContext().isNetworkAvailable()) {
                // Validation runs on the view model's coroutine scope, with onAction handed over
                // as its callback.
                viewModelScope.launch { validateFeature(onAction) }
            } else onAction(false, Features.PAYMENT_BUTTON.acronyms)
        }
    }

    /**
     * The feature asks for the user's opinion first: the survey opens over this screen, and its
     * answer (or dismissal) comes back under "KEY_DIALOG". [tag] names the request in the logs.
     */
    fun warningDialog(feature: String, tag: String) {
        android.util.Log.d(tag, "Feedback survey for $feature")
        // The survey is pushed through this fragment's nav controller and receives the feature
        // name.
        FeedbackSurveyViewModel.navigateToSurvey(findNavController(), R.id.go_to_feedback_shared, feature)
    }
}
