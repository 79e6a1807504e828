package com.melvalor.core_app.helper

import androidx.annotation.Keep

@Keep
open class LiveDataEvent<out T>(private val content: T) {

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
            content
        }
    }

    /**
     * Returns the content even if it was already handled, and does not set the handled flag.
     */
    fun getContentForced(): T {
        return content
    }

}
