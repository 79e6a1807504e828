/*
 * Holds the shared lookup data that NavArgsLazy uses to find and reuse each fromBundle method.
 */
package androidx.navigation

import android.os.Bundle
import collection.MethodCache
import java.lang.reflect.Method
import kotlin.reflect.KClass

val fromBundleParamTypes = arrayOf(Bundle::class.java)

val methodCache = MethodCache<KClass<out NavArgs>, Method>()
