/*
 * Hosts the multi-step sign-up in a ViewPager2 with swiping turned off, so pages change only from
 * code. On view creation it builds one step per factory in the view model and sends them as a
 * SetInitView event to StepObserver, which also receives every later event. It also prepares an
 * error snackbar. Each page selection updates the progress indicator and, unless
 * suppressPageUpdate is set, the currentPage delegate that logs the step's analytics event. The
 * warning dialog's content is posted through CountdownViewModel before InfoDialogFragment is
 * shown.
 */
package com.dorvelor.mobile.comercios.features.authentication.newuser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Observer
import com.dorvelor.mobile.comercios.features.authentication.login.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.showDialog
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentNewUserBinding
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import app.login.ui.NewUserStepAdapter
import app.state.NewUserAction
import app.viewmodel2.fragmentViewModel
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import features.newuser.click.ActionStepReference
import features.newuser.click.NewUserViewModel
import features.newuser.click.StepObserver
import snack.Snack
import snack.SnackbarView

class NewUserFragment : BaseFragment<FragmentNewUserBinding, SplashActivity>() {
    override fun createBinding() = FragmentNewUserBinding.inflate(layoutInflater)

    internal val viewModel: NewUserViewModel by fragmentViewModel()
    private val dialogViewModel: CountdownViewModel by viewModel()

    val adapter = NewUserStepAdapter()
    /**
     * Starts at -1, so selecting page 0 first counts as a change and logs that step's screen
     * event.
     */
    private var currentPage: Int by CurrentPageProperty(-1, this)
    /**
     * One-shot flag: when set, the next onPageSelected skips updating currentPage, so no screen
     * event is logged, and then clears the flag.
     */
    var suppressPageUpdate = false

    var snackbar: SnackbarView? = null
    private val warningDialogTag = "warning_dialog"

    /**
     * Dismisses the error snackbar only if it was created and is showing when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        val snackbarValue = snackbar
        val isShownValid = snackbarValue != null && snackbarValue.isShown
        if (isShownValid) {
            snackbar?.dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vpStep.apply {
            adapter = this@NewUserFragment.adapter
            registerOnPageChangeCallback(pageChangeCallback)
            isUserInputEnabled = false
        }

        // Bound to viewLifecycleOwner, so StepObserver receives events only while the view exists,
        // including the SetInitView posted below.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer(StepObserver(this)))

        // Each factory gets its own ActionStepReference wrapping the view model, and the list
        // keeps the order of steps, which CurrentPageProperty relies on when it indexes steps by
        // page position.
        val stepReferences = viewModel.steps.map { stepFactory -> stepFactory.createStep(ActionStepReference(viewModel)) }
        viewModel.eventLiveData.value = LiveDataEvent(NewUserAction.SetInitView(stepList = stepReferences.toList()))

        snackbar = Snack.error()
            .let { SnackbarView.make(binding.root, it) }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (suppressPageUpdate.not()) {
                currentPage = position
            }
            // Cleared on every selection, so a suppression covers only a single page change.
            suppressPageUpdate = false

            // Progress is the share of steps before this page: with 4 steps, page 2 gives 2/4*100
            // = 50, and the last page (3) gives 75.
            val progress: Int = if (position == 0) {
                position
            } else {
                (position.toDouble() / viewModel.steps.size.toDouble() * 100).toInt()
            }
            binding.lpiStep.setProgress(progress)
        }
    }

    fun showWarningDialog() {
        // Accepting pops back to loginFragment and keeps it on the stack; the cancel action sets
        // no listener.
        dialogViewModel.postDialogInfo(DataDialogInfo(
            title = TextDialog(text = R.string.new_user_step_warning_title,
                textColor = R.color.neutral_text_strong, textAppearance = R.style.TextAppearance_text_preset_8_bold,
                textAlignment = 4),
            subTitle = TextDialog(
                text = R.string.new_user_step_warning_description,
                textColor = R.color.neutral_text,
                textAppearance = R.style.TextAppearance_text_preset_9,
                textAlignment = 4
            ),
            positiveAction = Action(
                textAction = R.string.new_user_step_warning_accept, textColor = R.color.primary_text,
                styleButton = ButtonStyle.OUTLINED,
                onClickListener = {
                    findNavController().popBackStack(R.id.loginFragment, false)
                }
            ),
            negativeAction = Action(textAction = R.string.new_user_step_warning_cancel,
                textColor = R.color.primary_text, styleButton = ButtonStyle.OUTLINED)
        ))
        InfoDialogFragment.newInstance()
            .showDialog(parentFragmentManager, "dialogBaseFragment", warningDialogTag)
    }
}
