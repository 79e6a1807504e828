/*
 * Handles a fragment result for one document slot. When the value stored under the result's own
 * key equals 1, it updates the documents view model's state and refreshes that slot if the check
 * on the context passes.
 */
package compliance.upload

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUploadRegistrationProofFragment

internal class PermissionResultListener(
    private val fragment: ComplianceUploadRegistrationProofFragment,
    private val slotIndex: Int,
) : FragmentResultListener {
    public override fun onFragmentResult(key: String, bundle: Bundle): Unit {
        // Any other value, including a missing key (which getInt reads as 0), leaves the view
        // model untouched.
        if (bundle.getInt(key) == 1) {
            val complianceUploadRegistrationProofFragment = fragment

            with(complianceUploadRegistrationProofFragment.documentsViewModel) {
                // If the check fails, the state is set to true, false and the slot is not
                // refreshed.
                if (!b_2.e0(complianceUploadRegistrationProofFragment.requireContext())) {
                    updateState(true, false)
                    return
                }
                updateState(false, false)
                // When listSlot holds no value, the list from createEmptySlots is used, and
                // slotIndex is applied to that list.
                refreshSelectedSlotItem(listSlot.value ?: createEmptySlots(), slotIndex)
            }
        }
    }
}
