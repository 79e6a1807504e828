/*
 * Shows a full-height bottom-sheet feedback survey that loads a question, lets the user pick
 * answers and tags, and submits them through FeedbackSurveyViewModel. onViewCreated registers
 * three observers before it asks the view model for the survey: loadState drives the first screen,
 * submitState drives the tag screen, and uiEvents drives sending, success and errors. feedbackData
 * is shared state: each loaded screen overwrites it, and sendFeedback submits whatever it holds at
 * that moment. Screens are switched by setting view groups visible or gone on one layout.
 */
package com.melvalor.core_app.features.feedback

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.details.adapter.ClickListener
import app.dialog.LoadingDialogFragment
import app.feedback.FeedbackSurveyDialogArgs
import app.feedback.FeedbackSurveyViewModel
import app.feedback.FeedbackViewState
import app.feedback.OnTapSurveyReference
import app.feedback.OnTapTagReference
import app.feedback.ShowSuccessAction
import app.feedback.SkipFeedbackAction
import app.feedback.StateViewRetryAction
import app.ui2.setVisibleOrGone
import app.ui2.showView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.core_app.domain.entity.feedback.FeedbackData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import feedback.survey2.SurveyAdapter
import feedback.survey2.TagAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ui.base.ServiceResult
import ui.binding.FeedbackSurveyBinding
import ui.state.ButtonStyle
import ui.state.StateData
import utils.isNetworkAvailable
import utils.showDialog

class FeedbackSurveyDialog : BottomSheetDialogFragment() {

    companion object

    /**
     * Built on first access, which happens in onViewCreated; SYNCHRONIZED makes concurrent first
     * reads share a single instance.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<FeedbackSurveyViewModel>()
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackSurveyBinding

    private val answerAdapter = SurveyAdapter()

    private val tagsAdapter = TagAdapter()

    /**
     * One instance is reused for every submit, so setSurveyOptions checks isVisible and isAdded
     * before showing it.
     */
    private var loadingDialog = LoadingDialogFragment()

    /**
     * Starts as an empty FeedbackData and is replaced by the ShowFeedback and ShowTagsFeedback
     * states; sendFeedback posts its current value.
     */
    var feedbackData: FeedbackData = FeedbackData()

    /**
     * The feature from these arguments keys the survey load, the submit and the close result.
     */
    val navArgs by navArgs<FeedbackSurveyDialogArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // window can be null at this point, in which case no animation is set.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedbackSurveyBinding.inflate(layoutInflater)
        // The sheet is not dragged down; it closes from its own buttons.
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The full screen height is used for both minHeight and peekHeight so the sheet opens at
        // full height. On a 2400 px display the root is at least 2400 px tall and peeks at 2400
        // px, so it never rests half-collapsed.
        val height = requireActivity().resources.displayMetrics.heightPixels

        binding.root.minHeight = height

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        with(viewModel) {

            // These observers are registered before getSurvey below, so the first load state
            // already has a receiver.
            loadState.observe(viewLifecycleOwner, ::setSurvey)
            submitState.observe(viewLifecycleOwner, ::setSurveyOptions)
            uiEvents.observe(viewLifecycleOwner, ::setSurveySent)
        }

        binding.imvClose.setOnClickListener {
            // Close reports the feature with false through the view model, while tvAfter below
            // only dismisses and sends no result.
            viewModel.navigateWithResult(navArgs.feature, false)
        }

        binding.tvAfter.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.btnSend.setOnClickListener {
            // The send copies the typed comment into the "Otro" option first.
            ClickListener(this, 6).onClick(it)
        }

        // Connectivity is read once here and passed to the view model as a flag.
        val isNetwork = requireContext().isNetworkAvailable()

        viewModel.getSurvey(
            isNetwork = isNetwork,
            feature = navArgs.feature
        )
    }

    fun sendFeedback() {
        // Connectivity is checked again at send time, because it may have changed since the survey
        // loaded.
        val isNetwork = requireContext().isNetworkAvailable()
        viewModel.submitFeedback(
            isNetworkConnection = isNetwork,
            feature = navArgs.feature,
            feedbackData = feedbackData,
            screenState = FeedbackSurveyViewModel.ScreenState.ACTIVE
        )
    }

    /**
     * Hides every content group and shows only the spinner. resetContentViews does the same but
     * also hides the spinner, which clears the sheet before the error state is shown.
     */
    private fun showLoading() {
        binding.grpHeader.setVisibleOrGone(false)
        binding.grpSend.setVisibleOrGone(false)
        binding.rvAnswerSurvey.setVisibleOrGone(false)
        binding.rvTags.setVisibleOrGone(false)
        binding.tilOtherComments.setVisibleOrGone(false)
        binding.loadingBar.setVisibleOrGone(true)
    }

    /**
     * Only the spinner is hidden; each caller then reveals the groups it needs.
     */
    fun hideLoading() {
        binding.loadingBar.setVisibleOrGone(false)
    }

    fun resetContentViews(){
        binding.grpHeader.setVisibleOrGone(false)
        binding.grpSend.setVisibleOrGone(false)
        binding.rvAnswerSurvey.setVisibleOrGone(false)
        binding.rvTags.setVisibleOrGone(false)
        binding.tilOtherComments.setVisibleOrGone(false)
        binding.loadingBar.setVisibleOrGone(false)
    }

    private fun setSurvey(event: LiveDataEvent<ServiceResult>) {
        when (val state = event.getContent()) {
            ServiceResult.Initial -> {
                showLoading()
            }

            is FeedbackViewState.ShowFeedback -> {
                hideLoading()

                feedbackData = state.feedbackData

                binding.grpHeader.setVisibleOrGone(true)
                binding.rvAnswerSurvey.setVisibleOrGone(true)

                val name = state.feedbackData.surveyContent.name
                val description = state.feedbackData.surveyContent.description
                // When a name is present, it is put in front of the question: name "Hola" and
                // question "¿Cómo fue?" give "Hola ¿Cómo fue?". An empty name gives just the
                // question, and a null question becomes empty text.
                val question = if (name.isNullOrEmpty()) {
                    state.feedbackData.surveyContent.question ?: ""
                } else "$name ${state.feedbackData.surveyContent.question ?: ""}"

                binding.tvTitle.text = question
                binding.tvDescription.text = description ?: ""
                binding.imvHeader.setImageResource(R.drawable.ic_header_feedback)

                // The options and the tap handler are set before notifyDataSetChanged so the
                // refresh binds the new list; the adapter is then attached to the list.
                answerAdapter.options = state.feedbackData.surveyContent.optionsList
                answerAdapter.actionItem = OnTapSurveyReference(this)
                answerAdapter.notifyDataSetChanged()

                binding.rvAnswerSurvey.adapter = answerAdapter
            }

            is FeedbackViewState.FeedbackError -> {
                hideLoading()
                // A load error closes the sheet outright instead of showing the error state.
                dismissAllowingStateLoss()
            }

            else -> Unit
        }
    }

    private fun setSurveyOptions(event: LiveDataEvent<ServiceResult>) {

        when (val state = event.getContent()) {

            ServiceResult.Initial -> {

                // Both checks stop a repeated Initial from adding the same fragment again while it
                // is already attached.
                if (!loadingDialog.isVisible && !loadingDialog.isAdded) {
                    loadingDialog.showDialog(childFragmentManager, "dialogBaseFragment", "KEY_DIALOG")
                }
            }

            is FeedbackViewState.ShowTagsFeedback -> {

                // The loading dialog is dismissed only if it is visible.
                if (loadingDialog.isVisible) loadingDialog.dismissAllowingStateLoss()

                feedbackData = state.feedbackData

                // The header is hidden and the send group is shown, which switches the sheet to
                // its tag step.
                binding.grpHeader.setVisibleOrGone(false)
                binding.grpSend.setVisibleOrGone(true)
                binding.rvAnswerSurvey.setVisibleOrGone(true)

                binding.tvQuestion.text = state.feedbackData.surveyContent.question
                tagsAdapter.options = state.feedbackData.surveyContent.optionsList
                tagsAdapter.actionItem = OnTapTagReference(this)

                tagsAdapter.notifyDataSetChanged()
                // Tags wrap left to right in rows with even spacing, laid out as a flexbox rather
                // than a linear list.
                val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.SPACE_EVENLY
                }

                binding.rvTags.showView()

                binding.rvTags.layoutManager = flexboxLayoutManager
                binding.rvTags.adapter = tagsAdapter
            }

            is FeedbackViewState.FeedbackError -> {

                if (loadingDialog.isVisible) loadingDialog.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }

            else -> {
                // Any other submit state also takes the loading dialog down.
                if (loadingDialog.isVisible) loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun setSurveySent(event: LiveDataEvent<ServiceResult>) {
        when (event.getContent()) {

            ServiceResult.Initial -> {
                showLoading()
            }

            is FeedbackViewState.Idle -> {
                // Shows the success views after a short delay in the view model's scope
                viewModel.fetchViewsWithDelay(
                    fetchViews = ShowSuccessAction(
                        this@FeedbackSurveyDialog
                    )
                )
            }

            is FeedbackViewState.Loading -> {

                hideLoading()
                dismissAllowingStateLoss()
                // Both Loading and Completed close the sheet and post false under KEY_DIALOG to
                // the parent's fragment result listener.
                setFragmentResult(
                    "KEY_DIALOG", bundleOf("KEY_DIALOG" to false)
                )
            }

            is FeedbackViewState.Completed -> {
                hideLoading()
                dismissAllowingStateLoss()
                setFragmentResult(
                    "KEY_DIALOG", bundleOf("KEY_DIALOG" to false)
                )
            }

            is FeedbackViewState.FeedbackError -> {

                // A send error keeps the sheet open: the content is cleared, and the state view
                // offers retry through its primary button and skip through its link.
                resetContentViews()
                binding.itemState.showView()
                binding.itemState.setUI(
                    StateData(
                        iconState = R.drawable.ic_error_state_feedback,
                        titleText = getString(R.string.title_error_feedback),
                        descriptionText = R.string.subtitle_error_feedback,
                        btnPrimary = ButtonStyle(R.string.primary_button_error_feedback),
                        textLink = R.string.secondary_button_error_feedback
                    )
                )
                binding.itemState.setButtonActions(
                    StateViewRetryAction(
                        this@FeedbackSurveyDialog
                    )
                )
                binding.itemState.setLinkAction(
                    SkipFeedbackAction(
                        this@FeedbackSurveyDialog
                    )
                )
            }

            else -> Unit
        }
    }
}
