/*
 * Unwraps one-shot LiveDataEvent values and splits them into success and failure callbacks,
 * turning errors into a StatusMessage through StatusMessage.from. ScreenObserver consumes every
 * event it reads. LiveDataObserver peeks with getContentForced and consumes only messages and
 * errors.
 */
package qrlist

import androidx.lifecycle.Observer
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.ServiceResult

/**
 * Observes a screen's one-shot results: an error goes to [onFailure], any other result to
 * [onSuccess]. Each event is handled once.
 */
interface ScreenObserver<T : ServiceResult> : Observer<LiveDataEvent<T>> {

    fun onSuccess(data: T)

    fun onFailure(error: StatusMessage)

    override fun onChanged(value: LiveDataEvent<T>) {
        // A consumed event gives null, so a second delivery is dropped.
        val content = value.getContent() ?: return
        if (content is ServiceResult.Error) onFailure(StatusMessage.from(content.error)) else onSuccess(content)
    }
}

/**
 * Observes the messages of the registration screens ([T], a [Message]) on the activity's events:
 * a message's action first ends its loading ([onStopLoading]) and then goes to [onSuccess]; an
 * error goes to [onFailure]. Other events are left to the other observers, unread.
 */
interface LiveDataObserver<T : Message, E : EventType> : Observer<LiveDataEvent<ServiceResult>> {

    fun onSuccess(data: T)

    fun onFailure(error: StatusMessage)

    fun onStopLoading(cta: E)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: LiveDataEvent<ServiceResult>) {
        // Peeking first leaves other event types unconsumed for other observers.
        when (val content = value.getContentForced()) {
            is Message -> value.getContent()?.let {
                // Both callbacks run only when getContent still yields the event, and loading
                // stops before onSuccess.
                onStopLoading(content.cta as E)
                onSuccess(content as T)
            }
            is ServiceResult.Error -> value.getContent()?.let { onFailure(StatusMessage.from(content.error)) }
            else -> Unit
        }
    }
}
