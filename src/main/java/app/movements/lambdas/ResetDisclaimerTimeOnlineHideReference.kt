/*
 * Adapts MovementsApi.onResume() into a () -> Unit function object.
 */
package app.movements.lambdas

import api.MovementsApi

class ResetDisclaimerTimeOnlineHideReference(private val api: MovementsApi) : () -> Unit {
    override fun invoke() = api.onResume()
}
