package app.movements.lambdas

import androidx.lifecycle.Observer

/** Observer que reenvía cada valor recibido a [onValue]; [kind] identifica el punto de registro. */
internal class LiveDataCallbackAdapter(
    val kind: Int,
    private val onValue: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Every value, including null, is forwarded unchanged; kind plays no part in dispatch here.
     */
    override fun onChanged(value: Any?) {
        onValue(value)
    }
}
