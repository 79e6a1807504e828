/*
 * Holds the fragment's single navigation argument and rebuilds it from a Bundle, defaulting the
 * completion flag to false when the key is absent.
 */
package compliance2

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class HumanProfileEditFragmentArgs(
    public val isFormCompleted: Boolean = false,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HumanProfileEditFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = HumanProfileEditFragmentArgs::class.java.classLoader
            val __isFormCompleted : Boolean
            if (bundle.containsKey("isFormCompleted")) {
                __isFormCompleted = bundle.getBoolean("isFormCompleted")
            } else {
                __isFormCompleted = false
            }
            return HumanProfileEditFragmentArgs(isFormCompleted = __isFormCompleted)
        }
    }
}
