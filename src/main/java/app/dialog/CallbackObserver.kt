package app.dialog

import androidx.lifecycle.Observer
import app.callback.ValueCallback

// The selector tells which screen registered the callback; every screen forwards the value unchanged.
class CallbackObserver<T>(val selector: Int, val callback: (T) -> Unit) : Observer<T>,
    ValueCallback {
    override fun onChanged(value: T) {
        callback(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // The cast is unchecked because of erasure, so a value of the wrong type fails only later,
        // where the callback uses it.
        callback(value as T)
    }
}
