/*
 * Holds the two navigation actions of the balance screen, each packing its constructor values into
 * a Bundle under fixed keys and pointing at a resource action id. Each arguments getter builds a
 * fresh Bundle on every access and picks putParcelable or putSerializable for each argument by a
 * runtime type check, trying Parcelable first. equals, hashCode and toString are written by hand
 * over the same fields, so two actions built from equal arguments compare equal and hash alike.
 */
package app.balance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

/**
 * The private constructor means the outer class cannot be created; it only groups the nested
 * actions.
 */
class BalanceNavDirections private constructor() {
    /**
     * Navigates to the liquidation screen; filterType falls back to DAILY when the caller leaves
     * it out.
     */
    class GoToLiquidationAction(
        val balance: BalancesData,
        val liquidationContent: WelmeniaContent,
        val filterType: BalanceViewModel.FilterPeriod = BalanceViewModel.FilterPeriod.DAILY,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_liquidationFragment

        /**
         * Each cast below runs only after isAssignableFrom has confirmed the type at runtime, so
         * it cannot fail; the suppression covers the cast being written against unrelated static
         * types.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A type that implements both Parcelable and Serializable is always stored as
                // Parcelable, because this branch is tested first; the receiving side has to read
                // the "balance" key with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(BalancesData::class.java)) {
                    result.putParcelable("balance", this.balance as Parcelable)
                } else {
                    // Balance and liquidation content are required: if their type is neither
                    // Parcelable nor Serializable, every access to arguments throws, although
                    // constructing the action still succeeds.
                    if (!Serializable::class.java.isAssignableFrom(BalancesData::class.java)) {
                        throw UnsupportedOperationException(
                            BalancesData::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("balance", this.balance as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(WelmeniaContent::class.java)) {
                    result.putParcelable(
                        "liquidationContent",
                        this.liquidationContent as Parcelable
                    )
                } else {
                    if (!Serializable::class.java.isAssignableFrom(WelmeniaContent::class.java)) {
                        throw UnsupportedOperationException(
                            WelmeniaContent::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable(
                        "liquidationContent",
                        this.liquidationContent as Serializable
                    )
                }
                // Unlike the two arguments above, filterType has no throwing branch: if its type
                // is neither Parcelable nor Serializable, the "filterType" key is left out of the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
                    result.putParcelable("filterType", this.filterType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
                    result.putSerializable("filterType", this.filterType as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            // The check returns true for the same instance, then requires an exact class match so
            // equality stays symmetric, and after that compares each of the three fields with ==.
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as GoToLiquidationAction

            if (balance != other.balance) return false
            if (liquidationContent != other.liquidationContent) return false
            if (filterType != other.filterType) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the field hashes in field order with multiplier 31, which keeps equal actions
            // at equal hashes; for example, field hashes 1, 2 and 3 give 31*1+2 = 33, then 31*33+3
            // = 1026.
            var result = balance.hashCode()
            result = 31 * result + liquidationContent.hashCode()
            result = 31 * result + filterType.hashCode()
            return result
        }

        override fun toString(): String {
            return "GoToLiquidationFragment(" +
                "balance=$balance, " +
                "liquidationContent=$liquidationContent, " +
                "filterType=$filterType)"
        }
    }

    /**
     * Navigates to the balance details screen with one liquidation, using the same DAILY default
     * for filterType.
     */
    class GoToBalanceDetailsAction(
        val liquidationData: LiquidationData,
        val filterType: BalanceViewModel.FilterPeriod = BalanceViewModel.FilterPeriod.DAILY,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_balanceDetailsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Follows the same packing rules as the liquidation action: "liquidationData" is
                // required and throws if its type is unsupported, while "filterType" is silently
                // omitted.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LiquidationData::class.java)) {
                    result.putParcelable("liquidationData", this.liquidationData as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(LiquidationData::class.java)) {
                        throw UnsupportedOperationException(
                            LiquidationData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("liquidationData", this.liquidationData as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
                    result.putParcelable("filterType", this.filterType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
                    result.putSerializable("filterType", this.filterType as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as GoToBalanceDetailsAction

            if (liquidationData != other.liquidationData) return false
            if (filterType != other.filterType) return false

            return true
        }

        override fun hashCode(): Int {
            // Two-field form of the same fold: field hashes 5 and 7 give 31*5+7 = 162.
            var result = liquidationData.hashCode()
            result = 31 * result + filterType.hashCode()
            return result
        }

        override fun toString(): String {
            return "GoToBalanceDetailsFragment(" +
                "liquidationData=$liquidationData, " +
                "filterType=$filterType)"
        }
    }

    companion object
}
