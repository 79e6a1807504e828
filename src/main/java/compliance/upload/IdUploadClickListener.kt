/*
 * Handles clicks for the front side of an ID on ComplianceUpLoadIdFragment, branching on the
 * constructor's type. Type 0 sets the front result key and opens the source chooser with the
 * front-scan strings. Type 1 asks for deletion confirmation, passing a DniBackResetAction. Any
 * other type uploads under the front key.
 */
package compliance.upload

import android.view.View
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class IdUploadClickListener(
    val fragment: ComplianceUpLoadIdFragment, private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.resultKey = "camera_dni_front_key"
                val title = fragment.getString(R.string.compliance_title_scan_front_dni)
                val body = fragment.getString(R.string.compliance_body_scan_front_dni)
                fragment.showSourceChooser(title, body)
            }
            1 -> {
                fragment.showDeleteConfirmation(DniBackResetAction(fragment))
            }
            else -> {
                fragment.uploadDocument("camera_dni_front_key")
            }
        }
    }

}
