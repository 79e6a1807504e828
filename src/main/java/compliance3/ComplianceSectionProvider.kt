/*
 * Contract shared by the human and legal providers, giving per-section read rows, step states,
 * edit layouts and title resource ids.
 */
package compliance3

import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import compliance2.ComplianceViewModel
import compliance.steps.StepState

interface ComplianceSectionProvider {
    fun getReadSections(catalogs: Catalogs): List<List<Pair<Int, String?>>>
    fun getCompletionStatuses(): List<StepState>
    fun getLayoutIds(): Map<ComplianceViewModel.Section, Int>
    fun getTitleIds(): List<Int>
}
