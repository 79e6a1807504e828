package com.melvalor.core_app.extensions

/**
 * True when the collection exists and has at least one element.
 */
fun <T> Collection<T>?.isNotNullAndNotEmpty(): Boolean = !isNullOrEmpty()
