/*
 * Click handler with two cases chosen by type. Type 0 asks the fragment to confirm a deletion,
 * passing a DniFrontResetAction, and any other value uploads under the back key.
 */
package compliance.upload

import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class IdUploadSimpleClickListener(
    val fragment: ComplianceUpLoadIdFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.showDeleteConfirmation(DniFrontResetAction(fragment))
            }
            else -> {
                fragment.uploadDocument("camera_dni_back_key")
            }
        }
    }

}
