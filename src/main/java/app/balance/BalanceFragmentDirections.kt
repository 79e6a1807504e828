/*
 * Builds the navigation action that opens balance details, packing a liquidation record and a
 * filter period into the argument bundle under fixed keys. A NavController reads actionId and
 * arguments when these directions are passed to navigate.
 */
package app.balance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class BalanceFragmentDirections private constructor() {
  data class GoToBalanceDetailsFragment(
    public val liquidationData: LiquidationData,
    public val filterType: BalanceViewModel.FilterPeriod = BalanceViewModel.FilterPeriod.DAILY
  ) : NavDirections {

    /**
     * Builds a new bundle on every read. Each value's class is checked at run time to choose
     * putParcelable or putSerializable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LiquidationData::class.java)) {
        result.putParcelable("liquidationData", this.liquidationData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LiquidationData::class.java)) {
        result.putSerializable("liquidationData", this.liquidationData as Serializable)
      } else {
        // Neither interface matches, so the liquidation record cannot be stored and reading
        // arguments throws.
        throw UnsupportedOperationException(LiquidationData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the liquidation record, a period that is neither Parcelable nor Serializable is
      // left out of the bundle without throwing.
      if (Parcelable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
        result.putParcelable("filterType", this.filterType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BalanceViewModel.FilterPeriod::class.java)) {
        result.putSerializable("filterType", this.filterType as Serializable)
      }
      return result
    }

    override val actionId: Int get() = R.id.go_to_balanceDetailsFragment
  }

  companion object
}
