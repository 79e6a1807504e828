/*
 * Shows one collaborator passed in through navigation arguments and offers to resend their
 * invitation mail or to delete them. onViewCreated subscribes five view-model streams to handlers
 * before calling continueFollowing, so the first results reach a live observer. Each handler maps
 * a ServiceResult to three outcomes: Loading shows the loader, Success updates the views or
 * navigates, and Failure shows an error dialog. Both ways out, toolbar back and a successful
 * deactivation, go through finishWithResult. That method hides the title, posts a Boolean result
 * to the parent under a key and pops this screen.
 */
package com.dorvelor.mobile.comercios.features.collaborators.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.details.adapter.DetailsAdapter
import analytics.AnalyticsEvent
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import databinding.FragmentCollaboratorDetailBinding
import collaborator.detail.CollaboratorDetailArgs
import collaborator.detail.CollaboratorDetailViewModel
import app.dialog.CountdownViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import results.setResultFromChildToParent
import com.dorvelor.mobile.comercios.features.collaborators.details.ServiceResult
import views.hide
import views.show

class CollaboratorDetailFragment :
    BaseFragment<FragmentCollaboratorDetailBinding, BaseActivity<*>>() {

    /**
     * Holds the collaboratorsData that is passed to continueFollowing at the end of onViewCreated.
     */
    internal val navArgs: CollaboratorDetailArgs by navArgs()
    internal val viewModel: CollaboratorDetailViewModel by viewModel()
    /**
     * This fragment-scoped instance is used only to log tap events, unlike the activity-scoped
     * dialogViewModel below.
     */
    private val analytics: CountdownViewModel by viewModel()
    /** The activity's dialog content, read by the delete confirmation (InfoDialogFragment). */
    internal val dialogViewModel: CountdownViewModel by activityViewModel()

    /**
     * One adapter per fragment, reused for every detail result.
     */
    private val eventTracker = DetailsAdapter()

    override fun createBinding(): FragmentCollaboratorDetailBinding =
        FragmentCollaboratorDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are not added twice when it is recreated.
        viewModel.detailResult.observe(viewLifecycleOwner, ::setUpCollaboratorData)
        viewModel.resendMailResult.observe(viewLifecycleOwner, ::retryResult)
        viewModel.countdown.observe(viewLifecycleOwner, ::toggleCountdownState)
        viewModel.deleteResult.observe(viewLifecycleOwner, ::deleteCollaborator)
        // The LiveDataEvent wrapper lets a value be consumed once, so a redelivered success does
        // not finish the screen a second time.
        viewModel.deletedEvent.observe(viewLifecycleOwner, ::onSuccessDelete)


        // The outcome arrives through resendMailResult and is handled in retryResult.
        binding.mailDisclaimer.tvResendMail.setOnClickListener {
            viewModel.resendMail()
        }

        binding.btnDelete.setOnClickListener {
            // The confirmation dialog is shown before the delete tap is logged.
            showDeleteConfirmation()
            analytics.logLegacyEvent(
                AnalyticsEvent.pageEvent(
                    AnalyticsPageName.COLLABORATOR_DETAIL.key,
                    AnalyticsSection.COLLABORATORS.key,
                    details = AnalyticsDetails.COLLABORATOR_DETAIL_TAP_DELETE.key
                )
            )

        }

        binding.tblCollaboratorsDetail.setNavigationOnClickListener {
            finishWithResult(
                backKey = BACK_FROM_COLLABORATOR_DETAILS,
                data = true
            )
        }

        // This must stay after the observers above, or results emitted right away would have no
        // observer yet.
        viewModel.continueFollowing(requireContext().isNetworkAvailable(), navArgs.collaboratorsData)
    }

    private fun setUpCollaboratorData(result: ServiceResult<CollaboratorsData, Failure>) {
        when (result) {
            is ServiceResult.Loading -> {
                showDialogLoader()
            }

            is ServiceResult.Success -> {
                with(result.data) {
                    binding.cpState.text = description
                    // If description equals the pending status, this passes true, which hides the
                    // resend link and shows the wait notice; any other status passes false, which
                    // does the reverse.
                    setResendMailState((description == COLLABORATOR_MAIL_STATUS_PENDING))
                    // Scrolling to the start before submitting the new list means a refreshed
                    // detail is shown from the top.
                    eventTracker.scrollToStart()
                    eventTracker.submitList(listDetailCollaborator)
                    // Attached once it has rows: the adapter cannot count before its first list.
                    binding.recycler.adapter = eventTracker
                    // Only the first character is title-cased, for example "ana lópez" becomes
                    // "Ana lópez".
                    binding.tvCollaboratorName.text = name.replaceFirstChar(Char::titlecase)
                    // The detail's views stay hidden until its data is in.
                    binding.groupCollaborator.show()
                }

                dismissDialogLoader()
            }

            is ServiceResult.Failure -> handleError()
            else -> Unit
        }
    }

    /**
     * On success the Int payload is formatted into STR_COLLABORATOR_MAIL_SEND for the snackbar
     * message.
     */
    private fun retryResult(result: ServiceResult<Int, Failure>) {
        when (result) {
            ServiceResult.Loading -> {
                showDialogLoader()
            }

            is ServiceResult.Success -> {
                // The snackbar is anchored on the fragment root, while the disclaimer view is only
                // the view it is shown from.
                binding.mailDisclaimer.root.showSnackBarError(
                    message = STR_COLLABORATOR_MAIL_SEND.format(result.data),
                    icDrawable = R.drawable.ic_done_mail,
                    locationView = binding.root
                )
                analytics.logLegacyEvent(
                    AnalyticsEvent.tap(
                        AnalyticsPageName.COLLABORATOR_DETAIL.key,
                        AnalyticsSection.COLLABORATORS.key,
                        AnalyticsDetails.COLLABORATOR_DETAIL_TAP_MAIL_SUCCESS.key
                    )
                )
                dismissDialogLoader()
            }

            is ServiceResult.Failure -> handleError(STR_COLLABORATOR_MAIL_ERROR)
            else -> Unit
        }
    }

    /**
     * Toggle the countdown state
     *
     * @param result : State of the countdown
     */
    private fun toggleCountdownState(result: State) {
        // Both states put the state's own value into the wait text; the finished state also
        // hides the wait notice and shows the resend link again.
        when (result) {
            // While counting, only the wait text changes, so the resend link stays hidden.
            State.CONTINUE -> {
                binding.mailDisclaimer.tvResendMailWait.setText(result.value)
            }

            // On finish the resend link returns, because setResendMailState(false) shows it and
            // hides the wait notice.
            State.FINISH -> {
                binding.mailDisclaimer.tvResendMailWait.setText(result.value)
                setResendMailState(false)
            }
        }
    }

    /**
     * A successful delete opens the confirmation screen rather than leaving this one; finishing
     * with a result is left to the deletedEvent path.
     */
    private fun deleteCollaborator(result: ServiceResult<Int, Failure>) {
        when (result) {
            is ServiceResult.Loading -> showDialogLoader()
            is ServiceResult.Success -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.go_to_onboardingConfirmActionFragment)
                )
                analytics.logLegacyEvent(
                    AnalyticsEvent.tap(
                        AnalyticsPageName.COLLABORATOR_DETAIL.key,
                        AnalyticsSection.COLLABORATORS.key,
                        AnalyticsDetails.COLLABORATOR_DETAIL_TAP_REMOVE_CONFIRM.key
                    )
                )
                dismissDialogLoader()
            }

            is ServiceResult.Failure -> handleError(STR_COLLABORATOR_ERROR)
            else -> Unit
        }

    }

    /**
     * getContentIfNotHandled yields null once the event has been consumed, and null falls to the
     * else branch and does nothing.
     */
    private fun onSuccessDelete(event: LiveDataEvent<ServiceResult<Unit, Failure>>) {
        when (val response = event.getContentIfNotHandled()) {
            is ServiceResult.Loading -> showDialogLoader()
            is ServiceResult.Success -> {
                // The parent receives COLLABORATOR_DEACTIVATED mapped to true before the loader is
                // dismissed.
                finishWithResult(backKey = COLLABORATOR_DEACTIVATED, data = true)
                dismissDialogLoader()
            }

            is ServiceResult.Failure -> handleError()
            else -> Unit
        }
    }

    /**
     * Hides the resend link and shows the wait notice when [isActive], and the reverse otherwise.
     */
    fun setResendMailState(isActive: Boolean) =
        with(binding.mailDisclaimer) {
            // isActive means a resend is pending, so the link is swapped for the wait notice.
            if (isActive) {
                tvResendMail.hide()
                tvResendMailWait.show()
            } else {
                tvResendMail.show()
                tvResendMailWait.hide()
            }
        }

    /**
     * When no message is given it falls back to STR_COLLABORATOR_ERROR. The loader is dismissed
     * first so the error dialog does not open on top of it.
     */
    private fun handleError(event: Int = STR_COLLABORATOR_ERROR) {
        dismissDialogLoader()
        showErrorDialog {
            // The dismiss button only closes the dialog, and the dialog can also be cancelled.
            setButtonDismiss(cancelable = true) {}
            setMessageResId(event)
        }
    }

    /**
     * Resets the title, passes [data] back under [backKey] and pops this screen.
     */
    fun finishWithResult(backKey: String, data: Boolean) {
        // The title is hidden on the way out, while the onboarding screen shows it.
        viewModel.setTitle(getString(R.string.collaborators_title), visible = false)

        // The result is set before popping so the parent can read it when it resumes. For example,
        // backKey BACK_FROM_COLLABORATOR_DETAILS with data true posts a bundle holding that key
        // mapped to true.
        setResultFromChildToParent(bundleOf(backKey to data), this, backKey)
        findNavController().popBackStack()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
