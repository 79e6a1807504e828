/*
 * Memoizes each Kotlin class's Java binary name in one shared, thread-safe map.
 */
package classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.java
import kotlin.reflect.KClass

val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getJavaClassName(): String {
    return cache.getOrPut(this) { java.name }
}
