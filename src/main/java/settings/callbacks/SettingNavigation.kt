/*
 * Holds the navigation action to the splash activity as a NavDirections value with one boolean
 * argument, compared by value on that flag.
 */
package settings.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class SettingNavigation {
    class GoToSplashAction(val isCloseSection: Boolean) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_activitySplash
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read, under the key isCloseSection.
                result.putBoolean("isCloseSection", this.isCloseSection)

                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Comparing javaClass rather than using an is-check keeps subclass instances unequal
            // to this class.
            if (javaClass != other?.javaClass) return false

            other as GoToSplashAction

            if (isCloseSection != other.isCloseSection) return false

            return true
        }

        /**
         * Matches equals: equal instances share one flag and so one hash, 1 for true and 0 for
         * false.
         */
        override fun hashCode(): Int = if (isCloseSection) 1 else 0

        override fun toString(): String =
                "GoToActivitySplash(isCloseSection=${this.isCloseSection})"
    }

    companion object
}
