/*
 * Builds the navigation action that opens the form screen, carrying the plan and the subscription
 * fee type as string arguments. Callers get it only from the companion factory, and both non-null
 * values are always written.
 */
package selvalin.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class SelvaLinFormDirections private constructor() {
  private data class GoToSelvaLinFormFragment(
    val plan: String,
    val subscriptionFeeType: String
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_selvaLinFormFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("plan", this.plan)
        result.putString("subscriptionFeeType", this.subscriptionFeeType)
        return result
      }
  }

  companion object {
    fun goToSelvaLinFormFragment(plan: String, subscriptionFeeType: String): NavDirections =
        GoToSelvaLinFormFragment(plan, subscriptionFeeType)
  }
}
