/*
 * Adapts a view click listener to the ID upload fragment, ignoring the clicked view and calling
 * onUploadClicked.
 */
package compliance.upload

import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceUpLoadIdFragment

class UploadIdClickAction(
    private val fragment: ComplianceUpLoadIdFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onUploadClicked()
    }
}
