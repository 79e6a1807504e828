/*
 * Returns DateInterval.DAILY on every call, with the static INSTANCE field holding one shared
 * supplier object.
 */
package app.dashboard2

import app.dashboard.models.DateInterval

class DailyFrequencySupplier : () -> DateInterval {
    override fun invoke(): DateInterval = DateInterval.DAILY

    companion object {
        @JvmField val INSTANCE = DailyFrequencySupplier()
    }
}
