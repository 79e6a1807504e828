/*
 * Handles clicks for the back side of an ID on ComplianceUpLoadIdFragment, branching on the type
 * fixed at construction. Type 0 sets the back result key and opens the source chooser with the
 * back-scan title and body. Type 1 uploads under the front key. Any other type uploads under the
 * back key.
 */
package compliance.upload

import android.view.View
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class IdUploadBackClickListener(
    val fragment: ComplianceUpLoadIdFragment,
    private val type: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.resultKey = "camera_dni_back_key"
                val title = fragment.getString(R.string.compliance_title_scan_back_dni)
                val body = fragment.getString(R.string.compliance_body_scan_back_dni)
                fragment.showSourceChooser(title = title, body = body)
            }
            1 -> {
                fragment.uploadDocument("camera_dni_front_key")
            }
            else -> {
                fragment.uploadDocument("camera_dni_back_key")
            }
        }
    }

}
