/*
 * Builds navigation arguments lazily: the bundle is requested on first read and passed to the args
 * class's static fromBundle. The result is kept, so later reads skip both the bundle and
 * reflection.
 */
package androidx.navigation

import android.os.Bundle
import kotlin.jvm.java
import kotlin.reflect.KClass

public class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val bundleProvider: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            var args = cached
            return if (args == null) {
                val bundle = bundleProvider.invoke()
                // The reflective lookup runs once per args class, because the Method is stored in
                // the shared methodCache. It is then invoked with a null receiver, which is how a
                // static method is called.
                val method = methodCache[navArgsClass]
                    ?: navArgsClass.java.getMethod("fromBundle", *fromBundleParamTypes)
                        .also { methodCache[navArgsClass] = it }
                @Suppress("UNCHECKED_CAST")
                (method.invoke(null, bundle) as Args).also { this.cached = it }
            } else {
                args
            }
        }

    override fun isInitialized(): Boolean = cached != null
}
