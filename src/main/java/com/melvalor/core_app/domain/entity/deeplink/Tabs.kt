/*
 * Tab constants, each paired with a string through value; only LOGIN.
 */
package com.melvalor.core_app.domain.entity.deeplink

import androidx.annotation.Keep

@Keep
enum class Tabs(val value: String){
    LOGIN("login")
}
