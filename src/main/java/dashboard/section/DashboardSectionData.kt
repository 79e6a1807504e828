/*
 * Holds the state of each dashboard section for one screen: every section starts as
 * PlaceholderSection, the projection details start empty, and the flag starts true.
 */
package dashboard.section

import com.melvalor.home.domain.entity.dashboard.ProjectionData

data class DashboardSectionData(
    val isObfuscated: Boolean = true,
    val cardSection: Section = PlaceholderSection,
    val financialSection: Section = PlaceholderSection,
    val lastMovementsSection: Section = PlaceholderSection,
    val carouselSection: Section = PlaceholderSection,
    val projectionCardSection: Section = PlaceholderSection,
    val lastLiquidationCardSection: Section = PlaceholderSection,
    val projectionDetailsSection: List<ProjectionData> = emptyList(),
    val shortCutListSection: Section = PlaceholderSection,
)
