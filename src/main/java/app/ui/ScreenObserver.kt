/*
 * Adapts a plain callback to a LiveData Observer, so every observed value, null included, reaches
 * the callback. The type given at construction only chooses which when branch runs in onChanged.
 */
package app.ui

import androidx.lifecycle.Observer

internal class ScreenObserver(
    private val type: Int,
    val callback: (Any?) -> Unit
): Observer<Any?> {

    // Every type forwards the value to the callback unchanged
    override fun onChanged(result: Any?) {
        // Types outside 0 to 28, negatives included, fall to else and are handled the same way, so
        // no type value is rejected.
        when(type) {
            // let is called without a safe call, so the callback still runs when result is null.
            0 -> result.let(callback)
            1 -> result.let(callback)
            2 -> result.let(callback)
            3 -> result.let(callback)
            4 -> result.let(callback)
            5 -> result.let(callback)
            6 -> result.let(callback)
            7 -> result.let(callback)
            8 -> result.let(callback)
            9 -> result.let(callback)
            10 -> result.let(callback)
            11 -> result.let(callback)
            12 -> result.let(callback)
            13 -> result.let(callback)
            14 -> result.let(callback)
            15 -> result.let(callback)
            16 -> result.let(callback)
            17 -> result.let(callback)
            18 -> result.let(callback)
            19 -> result.let(callback)
            20 -> result.let(callback)
            21 -> result.let(callback)
            22 -> result.let(callback)
            23 -> result.let(callback)
            24 -> result.let(callback)
            25 -> result.let(callback)
            26 -> result.let(callback)
            27 -> result.let(callback)
            28 -> result.let(callback)
            else -> result.let(callback)
        }
    }

}
