/*
 * Carries the one navigation argument of the liquidation details screen and rebuilds it from a
 * Bundle; fromBundle accepts only a present, non-null dashboardData and throws otherwise.
 */
package dashboard.liquidation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.home.domain.entity.dashboard.DashboardData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class DashboardLiquidationDetailsFragmentArgs(
    val dashboardData: DashboardData
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers use
         * DashboardLiquidationDetailsFragmentArgs.fromBundle(bundle) without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardLiquidationDetailsFragmentArgs {
            val __dashboardData: DashboardData?
            bundle.classLoader = DashboardLiquidationDetailsFragmentArgs::class.java.classLoader
            // The class loader set just above lets the Bundle rebuild the app's DashboardData; a
            // missing key throws IllegalArgumentException because there is no default value.
            if (bundle.containsKey("dashboardData")) {
                // Bundle.get returns an untyped value, so the cast is tried only when
                // DashboardData is Parcelable or Serializable; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(DashboardData::class.java) || Serializable::class.java.isAssignableFrom(DashboardData::class.java)) {
                    __dashboardData = bundle.get("dashboardData") as DashboardData?
                    if (__dashboardData == null) {
                        throw IllegalArgumentException("Argument \"dashboardData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DashboardData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dashboardData\" is missing and does not have an android:defaultValue")
            }
            return DashboardLiquidationDetailsFragmentArgs(__dashboardData)
        }
    }
}
