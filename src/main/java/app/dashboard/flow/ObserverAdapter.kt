/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value unchanged.
 */
package app.dashboard.flow

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [callback]; [kind] names the screen observer it stands for
 * (28 the compliance settings list, 29 the compliance edit event) and does not change what is done.
 */
class ObserverAdapter<T>(
    private val kind: Int,
    private val callback: (T) -> Unit,
) : Observer<T> {
    /**
     * Each value goes straight to callback, with no filtering and no thread switch.
     */
    override fun onChanged(value: T) {
        callback(value)
    }
}
