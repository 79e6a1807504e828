/*
 * Maps a deep-link navigation payload to a navigation action id. resolveDestination checks the
 * status first: only ACCESS goes on, passing the tabs string to resolveTabDestination, which
 * matches it against each feature's acronyms. Any other status, a null navigation, or a tab that
 * matches nothing ends at go_to_landing. Both functions sit in the companion object, so they are
 * called without an instance.
 */
package login

import analytics.AnalyticsTracker
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkStatus
import com.dorvelor.mobile.comercios.R
import ui.base.AnalyticsViewModel

class DeepLinkRouter(analytics: AnalyticsTracker) :
    AnalyticsViewModel(analytics) {

    companion object {
        /**
         * Branches compare the tab by equality, top to bottom, so the first matching acronym wins;
         * an unknown string such as "XYZ" returns go_to_landing.
         */
        fun resolveTabDestination(tab: String?): Int = when (tab) {
            Features.COLLABORATORS.acronyms -> R.id.go_to_collaborator
            Features.PAPER_REQUEST.acronyms -> R.id.go_to_paper_input
            Features.CHANGE_PASSWORD.acronyms -> R.id.go_to_change_password
            Features.QR.acronyms -> R.id.go_to_new_qr
            Features.POINT_SALE_QR.acronyms -> R.id.go_to_points_sale_qr
            Features.HISTORY_QR.acronyms -> R.id.go_qr_history
            Features.EARLY_PAYMENT.acronyms -> R.id.go_to_early_payment
            Features.GOVERNMENT_PLAN.acronyms -> R.id.go_to_government_plan
            Features.COMPLIANCE.acronyms -> R.id.go_to_compliance
            Features.PAYMENT_BUTTON.acronyms -> R.id.go_to_payment_link
            Features.PAYMENT_BUTTON_HISTORY.acronyms -> R.id.go_payment_link_history
            Features.CHARGEBACK.acronyms -> R.id.go_to_chargeBack
            Features.MANAGEMENT.acronyms -> R.id.go_to_managements
            else -> R.id.go_to_landing
        }

        fun resolveDestination(navigation: DeepLinkNavigation?): Int = when (navigation?.status) {
            // This branch is reached only with a non-null navigation, because a null navigation
            // gives a null status and falls to else.
            DeepLinkStatus.ACCESS -> resolveTabDestination(navigation.tabs)
            else -> R.id.go_to_landing
        }
    }
}
