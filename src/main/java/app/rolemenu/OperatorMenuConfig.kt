/*
 * A fixed menu: the operator menu resource, with the bottom bar and back icon hidden and only
 * reports shown.
 */
package app.rolemenu

import com.dorvelor.mobile.comercios.R

class OperatorMenuConfig: MenuConfig {
    override fun getMenuResId(): Int  = R.menu.operator_bottom_navigation
    override fun isBottomNavVisible(): Boolean  = false
    override fun getBackIconResId(): Int?  = null
    override fun isBackHidden(): Boolean  = true
    override fun showUsers(): Boolean  = false
    override fun showSettings(): Boolean  = false
    override fun showReports(): Boolean = true
}
