/*
 * Wraps a coroutine dispatcher so it can act as the main dispatcher. Dispatching, the
 * dispatch-needed check, delay scheduling and the immediate variant are all forwarded to the
 * wrapped dispatcher. Each access reads it through GuardedValue, which counts active readers and
 * stores an IllegalStateException when a read happens while its write flag is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch.main

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class MainDispatcher(delegate: CoroutineDispatcher) : MainCoroutineDispatcher(), Delay {
    /**
     * Every forwarding member reads the delegate through this wrapper, so each call passes the
     * reader count and write check.
     */
    private val dispatcher = GuardedValue(delegate, "Dispatchers.Main")

    // Falls back to the default delay when the wrapped dispatcher does not support delays
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
        ((dispatcher.value as? Delay) ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, continuation)

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        dispatcher.value.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.value.isDispatchNeeded(context)

    /**
     * Uses the wrapped dispatcher's own immediate variant when it is a MainCoroutineDispatcher;
     * otherwise this wrapper serves as its own immediate dispatcher.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (dispatcher.value as? MainCoroutineDispatcher)?.immediate ?: this

    companion object

    // Holds a value and records an error when it is read while being written
    private class GuardedValue<T>(value: T, val name: String) {

        companion object {
            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(
                GuardedValue::class.java, "readers"
            )

            private val isWritingUpdater = AtomicIntegerFieldUpdater.newUpdater(
                GuardedValue::class.java, "isWriting"
            )

            private val exceptionWhenReadingUpdater = AtomicReferenceFieldUpdater.newUpdater(
                GuardedValue::class.java, Any::class.java, "exceptionWhenReading"
            )
        }

        @Volatile
        private var readers = 0
        @Volatile
        private var isWriting = 0
        @Volatile
        private var exceptionWhenReading: Any? = null

        @Volatile
        private var _value: Any? = value

        @Suppress("UNCHECKED_CAST")
        val value: T
            get() = readersUpdater.run {
                // The count is raised before the write flag is checked and lowered only after the
                // value is read, so it spans the whole read.
                incrementAndGet(this@GuardedValue)
                if (isWritingUpdater.get(this@GuardedValue) != 0) {
                    // The read is not stopped here: the exception is only stored, and the current
                    // value is still returned.
                    exceptionWhenReading =
                        IllegalStateException("$name is used concurrently with setting it")
                }
                val result = _value
                decrementAndGet(this@GuardedValue)
                // The unchecked cast holds because _value is only ever set from the constructor's
                // T argument.
                return@run result as T
            }

    }

}
