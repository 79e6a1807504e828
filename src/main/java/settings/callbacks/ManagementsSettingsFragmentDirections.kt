/*
 * Holds no instances: the private constructor leaves only the companion's factory methods, each
 * returning a new ActionOnlyNavDirections with one action id and no arguments.
 */
package settings.callbacks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

/**
 * The actions of the management menu (navigation/managements), one for each item's screen.
 */
class ManagementsSettingsFragmentDirections private constructor() {
    /**
     * Each id must be an action usable from the current destination, or NavController.navigate
     * throws.
     */
    companion object {
        fun goToCompliance(): NavDirections = ActionOnlyNavDirections(R.id.go_to_compliance)

        fun goToChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.go_to_change_password)

        fun goToBeldaNoFragment(): NavDirections = ActionOnlyNavDirections(R.id.go_to_beldaNoFragment)

        fun managementsSettingsToPaymentEarlyHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.managements_settings_to_payment_early_history)
    }
}
