/*
 * Rebuilds the balance details screen's navigation arguments from a Bundle. liquidationData is
 * required and must be non-null. filterType is optional and falls back to DAILY when its key is
 * absent, which matches the constructor default. Each value that is present is read untyped and
 * then cast, after a check that its class is Parcelable or Serializable.
 */
package balance.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.di.balance.BalanceViewModel.FilterPeriod
import com.melvalor.home.domain.entity.balance.LiquidationData
import java.io.Serializable

data class BalanceDetailsFragmentArgs(
    val liquidationData: LiquidationData,
    val filterType: FilterPeriod = BalanceViewModel.FilterPeriod.DAILY
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceDetailsFragmentArgs {
            // This is set before any read so that bundled Parcelable or Serializable values are
            // unpacked with this app's class loader.
            bundle.setClassLoader(BalanceDetailsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("liquidationData")) {
                throw IllegalArgumentException("Required argument \"liquidationData\" is missing and does not have an android:defaultValue")
            }
            // This guards the untyped get-and-cast below, since a type that is neither Parcelable
            // nor Serializable cannot be read back this way.
            if (!Parcelable::class.java.isAssignableFrom(LiquidationData::class.java) && !Serializable::class.java.isAssignableFrom(
                    LiquidationData::class.java
                )
            ) {
                throw UnsupportedOperationException("${LiquidationData::class.java} must implement Parcelable or Serializable or must be an Enum.")
            }
            val liquidationData = bundle.get("liquidationData") as LiquidationData?
                ?: throw IllegalArgumentException("Argument \"liquidationData\" is marked as non-null but was passed a null value.")
            val filterType: FilterPeriod
            // If the key is present but holds null, the code throws instead of using the default.
            // Only a missing key gives DAILY.
            if (bundle.containsKey("filterType")) {
                if (!Parcelable::class.java.isAssignableFrom(FilterPeriod::class.java) && !Serializable::class.java.isAssignableFrom(
                        FilterPeriod::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${FilterPeriod::class.java} must implement Parcelable or Serializable or must be an Enum.")
                }
                filterType = bundle.get("filterType") as FilterPeriod?
                    ?: throw IllegalArgumentException("Argument \"filterType\" is marked as non-null but was passed a null value.")
            } else {
                filterType = BalanceViewModel.FilterPeriod.DAILY
            }
            return BalanceDetailsFragmentArgs(
                liquidationData,
                filterType
            )
        }
    }
}
