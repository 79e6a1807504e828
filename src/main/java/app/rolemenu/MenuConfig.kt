/*
 * Describes the navigation menu, the back icon and the visible sections for a user role.
 */
package app.rolemenu

interface MenuConfig {
    fun getMenuResId(): Int
    fun isBottomNavVisible(): Boolean
    fun getBackIconResId(): Int?
    fun isBackHidden(): Boolean
    fun showUsers(): Boolean
    fun showSettings(): Boolean
    fun showReports(): Boolean
}
