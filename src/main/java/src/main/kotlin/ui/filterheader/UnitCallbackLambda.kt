/*
 * Adapts a RefreshFiltersAction to a plain () -> Unit callback, forwarding each call.
 */
package ui.filterheader

import app.establishment.filter.RefreshFiltersAction

class UnitCallbackLambda(private val callback: RefreshFiltersAction) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
