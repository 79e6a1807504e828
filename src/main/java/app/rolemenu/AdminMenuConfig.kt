/*
 * Menu settings that use the main bottom navigation with a visible back icon. Only the users,
 * settings and reports flags vary, and they come from the constructor.
 */
package app.rolemenu

import com.dorvelor.mobile.comercios.R

class AdminMenuConfig(
    private val hasReports: Boolean,
    private val hasSettings:Boolean,
    private val hasUsers:Boolean,
): MenuConfig {
    override fun getMenuResId(): Int  = R.menu.main_bottom_navigation
    override fun isBottomNavVisible(): Boolean  = true
    override fun getBackIconResId(): Int?  = R.drawable.ic_back
    override fun isBackHidden(): Boolean  = false
    override fun showUsers(): Boolean  = hasUsers
    override fun showSettings(): Boolean  = hasSettings
    override fun showReports(): Boolean  = hasReports

}
