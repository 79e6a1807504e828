/*
 * Acts as one View.OnClickListener shared by several unrelated screens. onClick casts target to
 * the screen its type code expects and runs that screen's action: leaving sign-up for login,
 * paging through onboarding, closing the collaborators screen, clearing the collaborator search,
 * showing a documentation warning, confirming a shareholder deletion, or opening the test dialogs
 * screen. Type and target must be paired correctly at construction, because a mismatch only fails,
 * with ClassCastException, when the view is clicked.
 */
package features.newuser.click

import android.content.Intent
import android.view.View
import app.binding.CollaboratorsBinding
import app.binding.FragmentOnBoardingBinding
import app.compliance.settings.ComplianceStringNavigationAction
import app.compliance.shareholders.ShareholderPreviewNavLambda
import app.dialog.InfoDialogFragment
import app.ui2.hideKeyboardFromContext
import analytics.events.SignUpEvents
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.Divider
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserSuccess
import com.dorvelor.mobile.comercios.features.authentication.onboarding.AppOnBoardingFragment
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsActivity
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.settings.InformationSettingsFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderPreviewFragment
import com.dorvelor.mobile.comercios.testcomponents.ComponentsActivity
import com.dorvelor.mobile.comercios.testcomponents.dialogs.ComponentsDialogsActivity
import helpers.DialogInfoHelper
import androidx.navigation.fragment.findNavController
import utils.showDialog

// Shared click listener: [type] selects which screen action runs on [target].
class ScreenClickListener(
    private val target: Any, private val type: Int
) : View.OnClickListener {

    /**
     * The private overloads below are picked at compile time from the cast's static type, so
     * onClick(target as X) calls them and never recurses into this View overload.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val f = target as FragmentNewUserSuccess
                // The go-to-login tap is logged before navigation leaves the screen.
                f.viewModel.logGoogleAnalytics(SignUpEvents.goToLoginTap.build(), null)
                // Passing false as inclusive keeps loginFragment and pops everything above it, so
                // the user leaves the sign-up flow for the login screen, where the new user logs in
                // (true emptied the back stack, leaving the screen without a destination).
                f.findNavController().popBackStack(R.id.loginFragment, false)
            }
            1 -> onClick(target as AppOnBoardingFragment)
            2 -> onClick(target as CollaboratorsActivity)
            3 -> {
                val f = target as CollaboratorsListFragment
                // The fragment's binding must be a CollaboratorsBinding, or this cast throws.
                val binding = f.binding as CollaboratorsBinding
                binding.tilCollaboratorsSearch.hideKeyboardFromContext(f.requireContext())
                binding.etCollaboratorsSearch.setText("")
            }
            4 -> {
                val f = target as InformationSettingsFragment
                // The warning, built from an icon and three strings plus
                // ComplianceStringNavigationAction on this fragment, is posted to dialogViewModel
                // before the dialog fragment is shown.
                f.dialogViewModel.postDialogInfo(
                    DialogInfoHelper.buildWarningDialog(
                        R.drawable.ic_warning_color,
                        R.string.information_documentation_warning_title,
                        R.string.information_documentation_warning_subtitle,
                        R.string.information_documentation_warning_btn,
                        ComplianceStringNavigationAction(f),
                        null
                    )
                )
                InfoDialogFragment.newInstance().showDialog(f.parentFragmentManager,
                                           "dialogBaseFragment", "settings Warning")
            }
            5 -> {
                val f = target as ShareholderPreviewFragment
                // Reading helperLazy.value creates the helper on first use, and the delete
                // confirmation is posted to it before its dialog is shown.
                f.helperLazy.value.postDialogInfo(
                    DataDialogInfo(
                        divider = Divider,
                        title = TextDialog(
                            R.string.compliance_shareholders_dialog_delete_title,
                            textColor = R.color.neutral_text_strong,
                            textAppearance = R.style.TextAppearance_text_preset_7_bold
                        ),
                        subTitle = TextDialog(
                            R.string.compliance_shareholders_dialog_delete_subtitle,
                            textColor = R.color.neutral_text,
                            textAppearance = R.style.TextAppearance_text_preset_8
                        ),
                        negativeAction = Action(
                            R.string.new_user_step_warning_cancel,
                            R.color.primary_text,
                            styleButton = ButtonStyle.OUTLINED
                        ),
                        positiveAction = Action(
                            R.string.new_user_step_warning_accept,
                            R.color.color_primary,
                            styleButton = ButtonStyle.OUTLINED,
                            onClickListener = ShareholderPreviewNavLambda(f))
                    )
                )
                // Unlike the settings warning, this dialog passes the fragment's shareDeleteTag as
                // the last argument.
                InfoDialogFragment.newInstance().showDialog(f.parentFragmentManager,
                                           "dialogBaseFragment", f.shareDeleteTag)
            }
            else -> onClick(target as ComponentsActivity)
        }
    }

    private fun onClick(f: ComponentsActivity) {
        // Starts ComponentsDialogsActivity through an explicit Intent built from the activity
        // itself.
        f.startActivity(Intent(f, ComponentsDialogsActivity::class.java))
    }

    private fun onClick(f: AppOnBoardingFragment) {
        with(f) {
            with(binding as FragmentOnBoardingBinding) {
                // currentItem is zero-based, so the last slide is slides.size - 1. With 3 slides,
                // taps on items 0 and 1 advance one page, and a tap on item 2 refreshes the
                // session and posts a Unit event to dialogs instead.
                if (slides.size - 1 == vpOnboarding.currentItem) {
                    viewModel.repository.refreshSession()
                    viewModel.dialogs.value = LiveDataEvent(Unit)
                } else vpOnboarding.setCurrentItem(vpOnboarding.currentItem + 1)
            }
        }
    }

    private fun onClick(f: CollaboratorsActivity) {
        // The click is handled as a back press on the activity.
        f.onBackPressed()
    }
}
