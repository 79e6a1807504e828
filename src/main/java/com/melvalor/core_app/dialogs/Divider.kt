/*
 * An empty singleton with no state, kept from code shrinking by @Keep.
 */
package com.melvalor.core_app.dialogs

import androidx.annotation.Keep

@Keep
object Divider
