/*
 * Chooses a menu configuration from the role label held by the label provider, and reads that
 * label again on each call.
 */
package app.rolemenu

import app.domain.repository.LabelProvider
import com.melvalor.core_app.domain.entity.login.RolUser

class MenuConfigProvider(
    private val rolesRepository: LabelProvider
) {
    fun getMenuConfig(): MenuConfig {
        val userRole = rolesRepository.label

        // Admin gets users and settings without reports, operator-collaborator gets reports only,
        // and any other label falls back to OperatorMenuConfig, which hides the bottom navigation.
        return when {
            userRole ==  RolUser.ADMIN.rol -> {
                AdminMenuConfig(
                    hasReports = false,
                    hasSettings = true,
                    hasUsers = true
                )
            }
            userRole ==  RolUser.OPERATOR_COLLABORATOR.rol  -> {
                AdminMenuConfig(
                    hasReports = true,
                    hasSettings = false,
                    hasUsers = false
                )
            }
            else -> {
                OperatorMenuConfig()
            }
        }
    }
}
