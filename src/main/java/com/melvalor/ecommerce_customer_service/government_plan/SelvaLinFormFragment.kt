/*
 * Collects a phone number, an e-mail address and a full name, then sends them with the plan and
 * fee type from the navigation arguments through the activity-scoped SelvaLinFormViewModel. Text
 * watchers on the three fields recompute the accept button after each edit, and the mail field
 * also gets an address check. Results of sending come back as events on planStatusEvents and are
 * drawn by FormUiUpdater. showSubscriptionResult turns a result into a dialog whose primary button
 * either reloads the plan status or sends the form again. The bottom sheet behaviour exists only
 * after onViewCreated has built it.
 */
package com.melvalor.ecommerce_customer_service.government_plan

import app.analytics.events2.PlanAhoraEvents
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import utils.isNetworkAvailable
import utils.showDialog
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.extensions.applyInputFilters
import com.dorvelor.mobile.comercios.R
import databinding.GovernmentPlanFormBinding
import app.dialog.CountdownViewModel
import app.dialog.DialogContent
import app.dialog.InfoDialogFragment
import app.dialog.TemplateDialog
import com.melvalor.core_app.helper.LiveDataEvent
import selvalin.ui.FormUiUpdater
import selvalin.ui.MailFieldWatcher
import ui.base.ServiceResult
import selvalin.ui.SelvaLinFormFragmentArgs
import selvalin.ui.SelvaLinFormViewModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelvaLinFormFragment : BaseFragment<GovernmentPlanFormBinding, SelvaLinActivity>() {
    val navArgs by navArgs<SelvaLinFormFragmentArgs>()
    // The activity's: it also takes the back press on this screen (Empty).
    val viewModel: SelvaLinFormViewModel by activityViewModel()
    val dialogViewModel: CountdownViewModel by viewModel()
    /**
     * Only the value 1 disables the accept button; null and any other value leave the decision to
     * the field checks. Nothing in this class assigns it, so code that changes it must call
     * updateAcceptButtonState for the button to follow.
     */
    var status: Int? = null
    /**
     * Null until onViewCreated builds it from contentDataProtection, which is why the click on the
     * data-protection text uses a safe call.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    companion object {
        const val requestCode = 0
    }

    override fun createBinding(): GovernmentPlanFormBinding {
        return GovernmentPlanFormBinding.inflate(layoutInflater)
    }

    // The accept button is enabled only when every field has text and no request is running
    fun updateAcceptButtonState() {
        (binding as GovernmentPlanFormBinding).acceptButton.isEnabled =
            !(binding as GovernmentPlanFormBinding).telephoneCellphoneEditText.text.isNullOrEmpty() &&
                !(binding as GovernmentPlanFormBinding).mailEditText.text.isNullOrEmpty() &&
                !(binding as GovernmentPlanFormBinding).nameAndLastnameEditText.text.isNullOrEmpty() &&
                status != 1
    }

    fun submitForm() {
        // Clears any snackbar still on screen, such as one left by an earlier offline attempt,
        // before this attempt is decided.
        dismissSnackbar()
        // Connectivity is read at submit time: offline, the form shows the retry snackbar (Success)
        // instead of sending.
        val hasConnection = requireContext().isNetworkAvailable()
        val phone =
            (binding as GovernmentPlanFormBinding).telephoneCellphoneEditText.text.toString()
        val mail = (binding as GovernmentPlanFormBinding).mailEditText.text.toString()
        val name = (binding as GovernmentPlanFormBinding).nameAndLastnameEditText.text.toString()
        // Plan and fee type come unchanged from the navigation arguments; only the three field
        // values come from the user.
        val plan = navArgs.plan
        val subscriptionFeeType = navArgs.subscriptionFeeType
        // Offline, the event is posted straight onto the same planStatusEvents stream that the
        // observer reads, so submitSelvaLin is not called and no request starts.
        if (!hasConnection) {
            viewModel.planStatusEvents.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        // Field texts are passed exactly as typed, with no trimming, in the order name, mail,
        // phone.
        viewModel.submitSelvaLin(
            name,
            mail,
            phone,
            plan,
            subscriptionFeeType,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen event is logged on every view creation, so coming back to this fragment from
        // the back stack logs it again.
        viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraAltaScreen.build(), null)
        // The result of joining (and of the status asked for after it) is drawn by FormUiUpdater.
        viewModel.planStatusEvents.observe(viewLifecycleOwner, Observer(FormUiUpdater(this)))

        viewModel.setTitle(getString(R.string.high_plan_now_twelve), true)
        val plan = navArgs.plan
        val subscriptionInfoText: TextView =
            (this.binding as GovernmentPlanFormBinding).subscriptionInfoTextView
        // The plan is upper-cased with Locale.ROOT so its letters do not depend on the device
        // language; for example "basic" becomes "BASIC" and fills the string's placeholder before
        // the HTML markup is parsed.
        subscriptionInfoText.text = Html.fromHtml(
            String.format(
                requireContext().getString(R.string.plan_now_twelve_subscription_info),
                plan.uppercase(Locale.ROOT)
            ),
            Html.FROM_HTML_MODE_LEGACY
        )
        (binding as GovernmentPlanFormBinding).cancelButton.setOnClickListener {
            showCancelDialog()
        }
        (binding as GovernmentPlanFormBinding).acceptButton.setOnClickListener {
            submitForm()
        }
        (binding as GovernmentPlanFormBinding).protectionDataLawTextView.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        (binding as GovernmentPlanFormBinding).telephoneCellphoneEditText.apply {
            // Only digits and hyphens can be typed, so "11-5555" is accepted while a space or "+"
            // is dropped.
            keyListener = DigitsKeyListener.getInstance("0123456789-")
            applyInputFilters(15)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateAcceptButtonState()
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }
        (binding as GovernmentPlanFormBinding).nameAndLastnameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateAcceptButtonState()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        val formBinding = binding as GovernmentPlanFormBinding
        // This watcher is registered before MailFieldWatcher, and TextView calls watchers in the
        // order they were added. So on each change the old error is cleared first and the address
        // check runs after it.
        formBinding.mailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                formBinding.mailEditTextLayout.error = null
                updateAcceptButtonState()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // An address that is not an e-mail shows the error and keeps the form from being sent.
        formBinding.mailEditText.addTextChangedListener(MailFieldWatcher(formBinding, this))
        (binding as GovernmentPlanFormBinding).formScroll.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Keep the hint visible while the end of the form is still below the visible area
            (binding as GovernmentPlanFormBinding).completeNextFormTextView.visibility =
                if ((binding as GovernmentPlanFormBinding).formScroll.canScrollVertically(1)) View.VISIBLE else View.GONE
        }
        bottomSheetBehavior =
            BottomSheetBehavior.from((binding as GovernmentPlanFormBinding).contentDataProtection)
        // It cannot be dragged open and starts hidden, so in this class only a tap on the
        // data-protection text expands it.
        bottomSheetBehavior?.isDraggable = false
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun showCancelDialog() {
        // Confirming leaves the form by popping the back stack; the negative action runs nothing
        // here.
        val onPositiveClickListener: (String?) -> Unit = { findNavController().popBackStack() }
        val onNegativeClickListener: (String?) -> Unit = { }
        // The dialog data goes to the fragment-scoped CountdownViewModel before the
        // InfoDialogFragment is created and shown.
        dialogViewModel.postDialogInfo(
            DataDialogInfo(
                positiveAction = Action(
                    R.string.new_user_step_warning_accept,
                    R.color.color_primary,
                    styleButton = ButtonStyle.OUTLINED,
                    onClickListener = onPositiveClickListener
                ),
                title = TextDialog(
                    R.string.dialog_cancel_subscription_title,
                    textAppearance = R.style.TextAppearance_text_preset_7_bold,
                    textColor = R.color.mid_gray,
                    textAlignment = 4,
                ),
                negativeAction = Action(
                    R.string.new_user_step_warning_cancel,
                    R.color.text_dialog_action,
                    styleButton = ButtonStyle.OUTLINED,
                    onClickListener = onNegativeClickListener
                ),
                subTitle = TextDialog(
                    R.string.dialog_cancel_subscription_body,
                    textAppearance = R.style.TextAppearance_text_preset_8,
                    textColor = R.color.mako,
                    textAlignment = 4,
                ),
                iconCloseAction = IconCloseAction(icon = R.drawable.ic_close_default),
            )
        )
        InfoDialogFragment.newInstance().showDialog(
            parentFragmentManager,
            "dialogBaseFragment",
            "dialog_confirm"
        )
    }

    fun showSubscriptionResult(success: Boolean) {
        // Each branch builds a pair of the primary-button action and the dialog content.
        // Destructuring the pair lets one show-and-listen path serve both success and failure.
        val (onPositiveClickListener, dataDialogInfo) = if (success) {
            val onPositiveClickListener: () -> Unit = {
                viewModel.loadPlanStatus()
            }
            onPositiveClickListener to DialogContent.DialogGenericBuilder(
                iconDialog = R.drawable.ic_success,
                titleText = getString(R.string.commerce_enrolled),
                descriptionBody =
                    DialogContent.DescriptionBody(
                        getString(R.string.operation_schedule),
                        listOf(getString(R.string.how_to_know_operate_from_terminal)),
                        R.color.primary_text
                    ),
                btnPrimary = getString(R.string.government_plan_finalize)
            ).build()
        } else {
            // Retrying calls submitForm again, which rereads the fields and the connection, so a
            // retry made while offline posts the event instead of sending.
            val onPositiveClickListener: () -> Unit = { submitForm() }
            onPositiveClickListener to
                    DialogContent.DialogGenericBuilder(
                        iconDialog = R.drawable.ic_close_red,
                        titleText = getString(R.string.subscription_error_try_again),
                        descriptionText = getString(R.string.subscription_error_try_again),
                        btnPrimary = getString(R.string.error_try_again),
                        textLink = getString(R.string.try_later)
                    ).build()
        }
        TemplateDialog.newInstance(
            dataDialogInfo
        ).showDialog(childFragmentManager)
        // Any result under "key_dialog" runs the chosen action, whatever its bundle holds. A later
        // call replaces this listener for the same key, and the listener is removed when the view
        // is destroyed.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner
        ) { _, _ -> onPositiveClickListener.invoke() }
    }

    /** A snackbar over the form (the retry of a request made offline). */
    fun showSnackbar(snack: snack.Snack) = showSnackbar(binding.formScroll, snack)
}
