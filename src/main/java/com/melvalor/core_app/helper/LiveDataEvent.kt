package com.melvalor.core_app.helper

import androidx.annotation.Keep

@Keep
open class LiveDataEvent<out T>(content: T) {

    private val value = content

    /** The one-shot read of getContent, under the name the observers use. */
    @get:JvmName("takeContent")
    val content: T? get() = getContent()

    var hasBeenHandled = false
        private set

    /**
     * One-shot read: the first call returns the content and every later call returns null.
     */
    fun getContent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            value
        }
    }

    /**
     * Returns the content even if it was already handled, and does not set the handled flag.
     */
    fun getContentForced(): T {
        return value
    }

    /**
     * Same one-shot read as getContent, under the name the screens' observers use.
     */
    fun getContentIfNotHandled(): T? = getContent()

    /**
     * Hands the content to [block] once, as getContent does; an event already handled does nothing.
     */
    fun consume(block: (T) -> Unit) {
        getContent()?.let(block)
    }
}
