/*
 * Adapts a plain callback to LiveData: onChanged takes the event's content and calls the callback
 * only when that content is not null.
 */
package dialog

import androidx.lifecycle.Observer
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Observes one-shot [LiveDataEvent]s: [onEvent] runs once per event, with its content.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<LiveDataEvent<T>> {
    override fun onChanged(value: LiveDataEvent<T>) {
        value.getContent()?.let(onEvent)
    }
}
