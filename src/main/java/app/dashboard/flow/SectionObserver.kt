package app.dashboard.flow

import app.ui2.hideView
import app.ui2.setVisibleOrGone
import com.melvalor.home.di.dashboard.DashboardFragment
import dashboard.section.DashboardSectionData
import dashboard.section.PlaceholderSection

class SectionObserver(private val fragment: DashboardFragment) : (DashboardSectionData?) -> Unit {
    override fun invoke(data: DashboardSectionData?) {
        data?.let { section ->
            fragment.binding.itemState.hideView()
            fragment.binding.rvSection.setVisibleOrGone(true)
            fragment.sectionsAdapter.adapterState = section.cardSection
            // Placeholder card sections skip the amount-hidden update and refresh.
            if (section.cardSection != PlaceholderSection) {
                fragment.sectionsAdapter.cardAdapter.amountHidden = section.enabled
                fragment.sectionsAdapter.cardAdapter.refresh()
            }
            fragment.adsAdapter.adapterState = section.carouselSection
            // A placeholder financial section leaves the carousel's previous state in place.
            if (section.financialSection != PlaceholderSection) {
                fragment.carouselAdapter.adapterState = section.financialSection
            }
            // One lastMovementsSection feeds both liquidation and daily adapters.
            fragment.liquidationAdapter.adapterState = section.lastMovementsSection
            fragment.dailyAdapter.adapterState = section.lastMovementsSection
            if (section.lastMovementsSection != PlaceholderSection) {
                fragment.liquidationAdapter.setObfuscateAmounts(section.enabled)
                fragment.dailyAdapter.setObfuscateAmounts(section.enabled)
            }
            fragment.movementsAdapter.adapterState = section.projectionCardSection
            // With no projection card, projectionList keeps its previous value, yet the projection
            // adapter below is still updated and refreshed.
            if (section.projectionCardSection != null) {
                fragment.movementsAdapter.projectionList = section.projectionDetailsSection
            }
            fragment.movementsAdapter.projectionAdapter.amountHidden = section.enabled
            fragment.movementsAdapter.projectionAdapter.refresh()
            fragment.zenroVioAdapter.animateCharts = section.enabled
            fragment.zenroVioAdapter.adapterState = section.lastLiquidationCardSection
            fragment.cardAdapter.adapterState = section.shortCutListSection
        }
        fragment.hideLoading()
    }
}
