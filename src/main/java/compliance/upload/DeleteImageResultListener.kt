/*
 * Each listener is tied to one slot index when it is built, and it acts only through the
 * fragment's documentsViewModel, so every slot's confirmation dialog needs its own listener
 * instance.
 */
package compliance.upload

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

/**
 * Answer of the delete confirmation of one document slot: 1 under the request key means the user
 * confirmed, and the slot is emptied; any other answer keeps it.
 */
class DeleteImageResultListener(
    private val fragment: ComplianceUploadRegistrationProofFragment,
    private val slotIndex: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getInt(requestKey) == 1) {
            fragment.documentsViewModel.removeSlot(slotIndex)
        }
    }
}
