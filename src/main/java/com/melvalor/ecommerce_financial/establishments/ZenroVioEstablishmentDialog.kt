/*
 * Bottom sheet whose content is chosen by viewModel.origin: an activation confirmation with the
 * count of selected establishments, a deactivation question, or a load-error screen with retry and
 * skip buttons. Every content goes through bindContent, which sets the texts, the icon and both
 * button callbacks. The companion helpers wrap bindContent and switch between the content group
 * and the progress bar. The view model belongs to the hosting activity, so origin, selections and
 * the activate and deactivate events are shared with the screens around it.
 */
package com.melvalor.ecommerce_financial.establishments

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import app.ui2.setUpSheet
import app.ui2.expandSheet
import app.qr.analytics.toEvent
import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.setVisibleOrInvisible
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.ecommerce_financial.domain.OriginZenroVioDialogType
import com.dorvelor.mobile.comercios.R
import vallador.ActivateEstablishmentResponseHandler
import vallador.ActivationRetryAction
import vallador.ActivationTryLaterAction
import vallador.DeactivateEstablishmentResponseHandler
import vallador.DismissDialogAction
import vallador.ZenroVioViewModel
import vallador.LoadEstablishmentsInvoker
import vallador.NoOpRetryAction
import vallador.SetOriginNoneAndDismiss
import vallador.ShowCompletedTrackAction
import vallador.TermsLinkSpan
import vallador.ToggleCheckboxAction
import vallador.TrackAndShowPendingAction
import dialogbinding.EarlyPaymentBinding

class ZenroVioEstablishmentDialog : BottomSheetDialogFragment() {

    companion object {
        internal const val DEFAULT_INDEX = 0

        /** Results posted under "establishment_dialog" when the change of the establishments is done. */
        const val ON_RESULT_ACTIVATE_ESTABLISHMENT = "ON_RESULT_ACTIVATE_ESTABLISHMENT"
        const val ON_RESULT_DEACTIVATE_ESTABLISHMENT = "ON_RESULT_DEACTIVATE_ESTABLISHMENT"

        /** [loadEstablishments] for callers that pass the dialog as an argument. */
        @JvmName("loadEstablishmentsOf")
        fun loadEstablishments(dialog: ZenroVioEstablishmentDialog, onEmpty: () -> Unit) =
            dialog.loadEstablishments(onEmpty)

        /**
         * The result screen of an activation or deactivation: [action] runs on the main button and
         * [onCanceled] on the secondary one, shown only with a [ctaCanceledTitle].
         */
        @JvmName("showResultContent")
        fun ZenroVioEstablishmentDialog.showContent(
            @StringRes title: Int,
            @StringRes subtitle: Int,
            @StringRes ctaTitle: Int,
            @DrawableRes imageDrawable: Int,
            @StringRes ctaCanceledTitle: Int?,
            action: () -> Unit,
            onCanceled: () -> Unit
        ) = showContent(
            title = title,
            description = subtitle,
            sendTxtBtn = ctaTitle,
            linkTxtBtn = ctaCanceledTitle,
            iconState = imageDrawable,
            onSendClick = action,
            onLinkClick = onCanceled
        )

        /**
         * Passes the negated flag to the content group and the flag itself to loadingBar, so only
         * one of the two is shown at a time.
         */
        fun ZenroVioEstablishmentDialog.setLoading(isLoading: Boolean) {
            binding.grpActivateEstablishment.setVisibleOrInvisible(visible = !isLoading)
            binding.loadingBar.setVisibleOrInvisible(visible = isLoading)
        }

        /**
         * Shows the loader before handing the invoker to the view model. Nothing here clears the
         * loader; a later bindContent hides loadingBar.
         */
        fun ZenroVioEstablishmentDialog.loadEstablishments(onEmpty: () -> Unit) {
            setLoading(true)
            viewModel.launchIvStatesJob(LoadEstablishmentsInvoker(this, onEmpty))
        }

        /**
         * Result screens have no terms row, so bindContent is told to hide it, which also enables
         * btnSend. When linkTxtBtn is left null, btnLink is hidden.
         */
        fun ZenroVioEstablishmentDialog.showContent(
            @StringRes title: Int,
            @StringRes description: Int,
            @StringRes sendTxtBtn: Int,
            @StringRes linkTxtBtn: Int? = null,
            @DrawableRes iconState: Int,
            onSendClick: () -> Unit,
            onLinkClick: () -> Unit
        ) {
            bindContent(
                titleRes = title,
                descriptionRes = description,
                sendTxtBtnRes = sendTxtBtn,
                linkTxtBtnRes = linkTxtBtn,
                iconStateRes = iconState,
                showTermsAndConditions = false,
                onSendClick = onSendClick,
                onLinkClick = onLinkClick
            )
        }
    }

    /**
     * Shared with the host activity; origin, the selection pair and isActivating are read from it
     * when the view is built.
     */
    val viewModel: ZenroVioViewModel by activityViewModel()
    /**
     * Assigned in onCreateView. Calling bindContent or any companion extension before that throws,
     * because the property is still uninitialised.
     */
    lateinit var binding: EarlyPaymentBinding


    fun bindContent(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes sendTxtBtnRes: Int,
        @StringRes linkTxtBtnRes: Int? = null,
        @DrawableRes iconStateRes: Int,
        showTermsAndConditions: Boolean = true,
        onSendClick: () -> Unit,
        onLinkClick: () -> Unit
    ) {
        binding.apply {
            cZenroVioTermsConditions.setVisibleOrGone(showTermsAndConditions)
            // With the terms row hidden, the send button is enabled here. With the row shown, its
            // enabled state is left untouched.
            if (!showTermsAndConditions) btnSend.isEnabled = true
            loadingBar.setVisibleOrGone(visible = false)
            // A null label hides btnLink, yet it still receives onLinkClick below, and its text is
            // never set here.
            btnLink.setVisibleOrGone(visible = linkTxtBtnRes != null)
            imgState.setImageResource(iconStateRes)
            tvTitle.text = getString(titleRes)
            tvDescription.text = getString(descriptionRes)
            btnSend.text = getString(sendTxtBtnRes)
            btnSend.setDebouncedClickListener {
                onSendClick()
            }
            btnLink.setDebouncedClickListener {
                onLinkClick()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // window is nullable, so the animation style is applied only when the dialog already
            // has one.
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the container
        // argument.
        binding = EarlyPaymentBinding.inflate(layoutInflater)
        // Sets up the bottom sheet dialog
        setUpSheet()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ORIGIN_NONE and any other value leave the layout as inflated; only the handlers set
        // further down apply.
        when (viewModel.origin) {
            OriginZenroVioDialogType.ORIGIN_ACTIVATE_EARLY_PAYMENT -> {
                viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenConfirmActivation.toEvent())
                setLoading(false)
                // Only the second element of the pair is used; its size drives both the title and
                // the counter text.
                val establishmentsListMy = viewModel.listOfEstablishmentToActivate
                val establishmentsListQty = establishmentsListMy.second.size
                // If isActivating is true, the "all" title is used whatever the count. Otherwise a
                // size of 1 gives the one-establishment title, and a size of 0 or 3 gives the
                // "some" title.
                val description = when {
                    viewModel.isActivating -> R.string.early_payment_confirm_activate_for_all_establishment
                    establishmentsListQty == 1 -> R.string.early_payment_confirm_activate_one_establishment
                    else -> R.string.early_payment_confirm_activate_for_some_establishment
                }
                // A size of exactly 1 uses the singular string. Any other size, 0 included,
                // formats the plural string with that size, e.g. 4.
                binding.tvNumberOfEstablishments.text = when (establishmentsListQty) {
                    1 -> getString(R.string.early_payment_one_establishments_added)
                    else -> getString(
                        R.string.early_payment_several_establishments_added,
                        viewModel.listOfEstablishmentToActivate.second.size
                    )
                }
                // No link label is passed, so btnLink is hidden. The terms row keeps its default
                // and is shown, so btnSend's enabled state is not forced here.
                bindContent(
                    titleRes = description,
                    descriptionRes = R.string.early_payment_you_will_be_able_to_see_the_change_in_hrs_activation,
                    sendTxtBtnRes = R.string.early_payment_establishments_btn_title,
                    iconStateRes = R.drawable.ic_warning_state,
                    onSendClick = TrackAndShowPendingAction(this),
                    onLinkClick = NoOpRetryAction
                )
            }

            OriginZenroVioDialogType.ORIGIN_DEACTIVATE_EARLY_PAYMENT -> {
                setLoading(false)
                viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenDeactivateAdvancePayment.toEvent())
                // The named onSendClick and onLinkClick arguments resolve the call to the
                // showContent overload that takes sendTxtBtn. linkTxtBtn defaults to null, so only
                // the confirm button is visible.
                showContent(
                    R.string.early_payment_do_you_want_to_deactivate_this_establishment,
                    R.string.early_payment_you_will_be_able_to_see_the_change_in_hrs_deactivation,
                    R.string.early_payment_yes_i_want_to_deactivate_establishment,
                    iconState = R.drawable.ic_warning_state,
                    onSendClick = ShowCompletedTrackAction(this),
                    onLinkClick = SetOriginNoneAndDismiss(this)
                )
            }

            OriginZenroVioDialogType.ORIGIN_ERROR_LOADING_ESTABLISHMENTS -> {
                viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenSelectEstablishmentsError.toEvent())
                // Only the overload with onSendClick and onLinkClick parameters matches this call.
                // Its fourth parameter is the link label, so the skip string labels btnLink and
                // ic_error is the icon.
                showContent(
                    R.string.early_payment_establishment_error_title,
                    R.string.early_payment_establishment_error_description,
                    R.string.early_payment_establishment_error_retry_button,
                    R.string.early_payment_establishment_error_skip_button,
                    R.drawable.ic_error,
                    onSendClick = ActivationRetryAction(this),
                    onLinkClick = ActivationTryLaterAction(this)
                )
            }

            else -> Unit
        }

        // The close and checkbox handlers are wired for every origin, including ORIGIN_NONE.
        binding.imvClose.setDebouncedClickListener(DismissDialogAction(this))
        binding.cZenroVioTermsConditions.setDebouncedClickListener(ToggleCheckboxAction(this))

        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed, so a
        // recreated view doesn't register them twice.
        viewModel.activateEvent.observe(
            viewLifecycleOwner,
            Observer(ActivateEstablishmentResponseHandler(this))
        )

        viewModel.deactivateEvent.observe(
            viewLifecycleOwner,
            Observer(DeactivateEstablishmentResponseHandler(this))
        )

        val spannableTermsAndConditions = SpannableString(
                context?.getString(R.string.early_payment_terms_conditions)
        )
        // The span runs from index 7 to the end, so the first seven characters stay plain. The
        // string must be at least seven characters long, or setSpan throws.
        spannableTermsAndConditions.setSpan(
            TermsLinkSpan(this),
            7,
            spannableTermsAndConditions.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.cZenroVioTermsConditions.text = spannableTermsAndConditions
        // Without a movement method, taps on clickable spans inside the checkbox text would not be
        // dispatched.
        binding.cZenroVioTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        // The checkbox starts unchecked every time the view is created, even after a configuration
        // change.
        binding.cZenroVioTermsConditions.isChecked = false

        // The sheet takes 90% of the screen height
        val h = 0.90
        // For example, a 2000 px tall display gives 1800.0, so minHeight and expandSheet both
        // receive 1800.
        val px = h * requireActivity().resources.displayMetrics.heightPixels

        binding.bottomSheet.minHeight = px.toInt()
        expandSheet(px.toInt())
    }
}
