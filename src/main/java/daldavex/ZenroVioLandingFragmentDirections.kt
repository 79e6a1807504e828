package daldavex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

/**
 * Action-only directions carry no arguments, so the establishment screen receives nothing from the
 * landing.
 */
class ZenroVioLandingFragmentDirections {
    companion object {
        // accion de navegacion hacia la pantalla de establecimientos
        fun goToEstablishment(): NavDirections = ActionOnlyNavDirections(R.id.go_to_establishment)
    }
}
