/*
 * Wraps a callback as a LiveData observer tagged with an index; every index, including values
 * outside 0 to 4, passes the value through unchanged.
 */
package app.compliance.shareholders

import androidx.lifecycle.Observer

class TaggedObserver(private val index: Int, private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> listener(value)
            1 -> listener(value)
            2 -> listener(value)
            3 -> listener(value)
            4 -> listener(value)
            else -> listener(value)
        }
    }
}
