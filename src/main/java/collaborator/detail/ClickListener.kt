/*
 * Handles clicks for several screens with one View.OnClickListener: clickId, fixed at
 * construction, picks which screen type target is cast to and what that screen does. The target
 * must be an instance of the type its clickId expects, or the cast throws on click. Id 0 builds a
 * two-button delete-confirmation dialog through the fragment's dialogViewModel and then shows a
 * dialog fragment. Ids 1 and 3 call onBackPressed, id 2 acts on the fragment's navigation
 * controller, id 4 starts a photo capture and id 5 finishes the activity's affinity. Any other id
 * opens StyleOrbitaActivity from ComponentsActivity.
 */
package collaborator.detail

import android.content.Intent
import android.view.View

import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryActivity
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryFragment
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.details.ChargeBackDetailsFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.FragmentCamera
import com.dorvelor.mobile.comercios.features.root.RootCheckActivity
import com.dorvelor.mobile.comercios.testcomponents.ComponentsActivity
import com.dorvelor.mobile.comercios.testcomponents.styleorbita.StyleOrbitaActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import compliance.ImageCaptureCallback
import dialog.DialogBaseFragment
import navigation.NavigationUtils
import w.d0_2

// One click listener shared by several screens; clickId selects the screen's action.
class ClickListener(private val target: Any?, private val clickId: Int): View.OnClickListener {
    /**
     * The clicked view is not read; the action depends only on clickId and target.
     */
    override fun onClick(it: View) {
        when (clickId) {
            0 -> {
                // Asks for confirmation before deleting the collaborator
                val fragment = target as CollaboratorDetailFragment
                val dialogViewModel = fragment.dialogViewModel
                // The confirmation text is a format string that receives the collaborator's name
                // from the fragment's navigation arguments.
                val textCollaborator = fragment.getString(
                    R.string.confirm_delete_collaborator,
                    fragment.args.collaborator.name
                )
                // ConfirmDeleteLambda keeps the fragment so the delete can act on it.
                // CancelDeleteLambda is used without construction, so every dialog shares the same
                // object.
                val confirmDelete = ConfirmDeleteLambda(fragment)
                val cancelDelete = CancelDeleteLambda
                // Both buttons share the outlined style, text colour and alignment; they differ
                // only in label and click handler.
                val acceptAction = Action(
                    text = R.string.accept_delete_collaborator,
                    textColor = R.color.primary_text,
                    textAlignment = 4,
                    buttonStyle = ButtonStyle.OUTLINED,
                    onClick = confirmDelete
                )
                val cancelAction = Action(
                    text = R.string.cancel_delete_collaborator,
                    textColor = R.color.primary_text,
                    textAlignment = 4,
                    buttonStyle = ButtonStyle.OUTLINED,
                    onClick = cancelDelete
                )
                val title = TextDialog(
                    text = textCollaborator,
                    textColor = R.color.neutral_text_strong,
                    textAppearance = R.style.TextAppearance_text_preset_8_bold,
                    textAlignment = 4
                )
                val description = TextDialog(
                    textRes = R.string.info_when_delete_collaborator,
                    textColor = R.color.neutral_text,
                    textAppearance = R.style.TextAppearance_text_preset_9,
                    textAlignment = 4
                )
                // Cancel is given as the secondary action and accept as the primary one. The
                // dialog info is set on the view model before the dialog is shown.
                dialogViewModel.setDialogInfo(
                    DataDialogInfo(
                        secondaryAction = cancelAction,
                        primaryAction = acceptAction,
                        title = title,
                        description = description
                    )
                )
                // The dialog is shown through the parent fragment manager under the tag
                // "dialogBaseFragment".
                android.support.v4.media.b_2.p(DialogBaseFragment.Companion)
                    .show(fragment.parentFragmentManager, "dialogBaseFragment")
            }
            1 -> {
                // The safe call skips onBackPressed when the host activity is null.
                val fragment = target as ChargeBackHistoryFragment
                (fragment.hostActivity() as ChargeBackHistoryActivity?)?.onBackPressed()
            }
            2 -> {
                NavigationUtils.findNavController(target as ChargeBackDetailsFragment).i()
            }
            3 -> {
                (target as ComplianceActivity).onBackPressed()
            }
            4 -> {
                // Takes a picture into a timestamped file of the output directory
                val fragment = target as FragmentCamera
                val imageCapture = fragment.imageCapture
                // Without an imageCapture instance the click does nothing and no file is created.
                if (imageCapture != null) {
                    // The name follows the pattern year-month-day-hour-minute-second-millisecond
                    // plus ".jpg". Locale.US keeps the digits ASCII on any device locale. Captures
                    // taken at least one millisecond apart get distinct names.
                    val photoFile = File(
                        fragment.outputDirectory,
                        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                            .format(System.currentTimeMillis()) + ".jpg"
                    )
                    d0_2.k_2.a_2(photoFile)
                    d0_2.k_2()
                    // ImageCaptureCallback is given the fragment, so the capture result is handled
                    // through that fragment.
                    imageCapture.E(a1.a_2.b(fragment.requireHostContext()), ImageCaptureCallback(fragment))
                }
            }
            // finishAffinity finishes this activity and the activities below it in the same task
            // that share its affinity.
            5 -> {
                (target as RootCheckActivity).finishAffinity()
            }
            else -> {
                // This branch takes every clickId other than 0 through 5, negative values
                // included.
                val activity = target as ComponentsActivity
                activity.startActivity(Intent(activity, StyleOrbitaActivity::class.java))
            }
        }

    }
}
