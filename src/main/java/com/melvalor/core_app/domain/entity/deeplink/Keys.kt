/*
 * Maps each key constant to its raw string, here UUID to "uuid".
 */
package com.melvalor.core_app.domain.entity.deeplink

enum class Keys(val key: String) {
    UUID("uuid")
}
