/*
 * Wraps a callback as an androidx Observer so that LiveData changes reach it. onChanged hands over
 * each value, null included, without changing it.
 */
package compliance

import androidx.lifecycle.Observer

// The kind tells which compliance screen registered the observer; every kind forwards the value.
internal class FragmentObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The branches for 0 through 12 and else are identical, so negative or large kinds behave
        // like the listed ones.
        when (kind) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            else -> callback(value)
        }
    }
}
