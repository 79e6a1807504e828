/*
 * Holds the liquidation list's three navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads the keys in order and requires balance and liquidationContent. It defaults
 * filterType to DAILY only when that key is absent. For all three keys, a key that is present but
 * holds null fails. Before the untyped Bundle.get result is cast, each declared type is checked to
 * be Parcelable or Serializable.
 */
package app.balance

import android.os.Bundle
import android.os.Parcelable
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * The constructor's filterType default matches the value fromBundle uses for a missing key, so
 * both ways of building the args agree.
 */
data class LiquidationFragmentArgs(
    val balance: BalancesData,
    val liquidationContent: WelmeniaContent,
    val filterType: BalanceViewModel.FilterPeriod = BalanceViewModel.FilterPeriod.DAILY
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiquidationFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets Bundle.get unparcel
            // the app's own Parcelable types.
            bundle.classLoader = LiquidationFragmentArgs::class.java.classLoader
            val __balance : BalancesData?
            if (bundle.containsKey("balance")) {
                // The test inspects the declared class rather than the stored value, so a type
                // that is neither Parcelable nor Serializable throws UnsupportedOperationException
                // whenever the key is present.
                if (Parcelable::class.java.isAssignableFrom(BalancesData::class.java) ||
                    Serializable::class.java.isAssignableFrom(BalancesData::class.java)) {
                    __balance = bundle.get("balance") as BalancesData?
                } else {
                    throw UnsupportedOperationException(BalancesData::class.java.getName() + " must implement Parcelable " +
                            "or Serializable or must be an Enum.")
                }
                // A key mapped to null is rejected with its own message, distinct from the
                // missing-key message below, so the two cases can be told apart.
                if (__balance == null) {
                    throw IllegalArgumentException("Argument \"balance\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"balance\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __liquidationContent : WelmeniaContent?
            if (bundle.containsKey("liquidationContent")) {
                if (Parcelable::class.java.isAssignableFrom(WelmeniaContent::class.java) ||
                    Serializable::class.java.isAssignableFrom(WelmeniaContent::class.java)) {
                    __liquidationContent = bundle.get("liquidationContent") as WelmeniaContent?
                } else {
                    throw UnsupportedOperationException(WelmeniaContent::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__liquidationContent == null) {
                    throw IllegalArgumentException("Argument \"liquidationContent\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"liquidationContent\" is missing " +
                        "and does not have an android:defaultValue")
            }
            val __filterType : BalanceViewModel.FilterPeriod?
            if (bundle.containsKey("filterType")) {
                if (Parcelable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java) ||
                    Serializable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
                    __filterType = bundle.get("filterType") as BalanceViewModel.FilterPeriod?
                } else {
                    throw UnsupportedOperationException(BalanceViewModel.FilterPeriod::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filterType == null) {
                    throw IllegalArgumentException("Argument \"filterType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only balance and liquidationContent yields args
                // whose filterType is DAILY.
                __filterType = BalanceViewModel.FilterPeriod.DAILY
            }
            // All three values are non-null here, because every path that would leave one null
            // throws first.
            return LiquidationFragmentArgs(__balance, __liquidationContent, __filterType)
        }
    }
}
