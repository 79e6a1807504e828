/*
 * Shows a yes/no dialog and reports the answer through the parent fragment manager's result API. A
 * separate directions object builds the action to the collaborator home, carrying the chosen
 * establishment ids. A listener on "key_dialog" reads the action string from the bundle under
 * RESULT_KEY.
 */
package com.melvalor.core_app.features.establishment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.Constants

/**
 * Asks whether the chosen establishments go on to the collaborator; the answer
 * ([Constants.COLLABORATOR_ACTION_YES] or [Constants.COLLABORATOR_ACTION_NO]) goes back under
 * "key_dialog", in the bundle's [RESULT_KEY].
 */
class ApplyFiltersFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.apply_establishments_question)
            .setPositiveButton(R.string.apply_establishments_yes) { _, _ -> answer(Constants.COLLABORATOR_ACTION_YES) }
            .setNegativeButton(R.string.apply_establishments_no) { _, _ -> answer(Constants.COLLABORATOR_ACTION_NO) }
            .create()

    private fun answer(action: String) {
        // Only the two buttons call this, so closing the dialog with back or an outside touch
        // sends no result.
        parentFragmentManager.setFragmentResult("key_dialog", bundleOf(RESULT_KEY to action))
    }

    companion object {
        const val RESULT_KEY = "apply_filters_result"
    }
}

/** Where the apply confirmation leads: the collaborator home, told the chosen establishments. */
object ApplyFiltersFragmentDirections {
    /**
     * The ids go as a String array under "ids", beside the flag; these keys must match the
     * argument names the destination reads.
     */
    fun goToNavigationHomeCollaborator(isFromAddEstablishments: Boolean, ids: Array<String>): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.go_to_navigation_home_collaborator
            override val arguments = bundleOf(
                "isFromAddEstablishments" to isFromAddEstablishments,
                "ids" to ids
            )
        }
}
