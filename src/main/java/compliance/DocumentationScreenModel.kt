/*
 * Holds mutable display state for a documentation screen: header and title resource ids that
 * default to View.NO_ID, an added-count pair, a warning flag and a view type.
 */
package compliance

import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType

data class DocumentationScreenModel(
    var header: Int = View.NO_ID,
    var title: Int = View.NO_ID,
    var isFullAdded: Boolean = false,
    var quantityPreviewAdded: Pair<Int, Int> = (0 to 0),
    var showWarning: Boolean = false,
    var typeComplianceView: ComplianceViewType = ComplianceViewType.NONE,
)
