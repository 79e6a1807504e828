/*
 * Navigation directions from the sale-point list to the created-QR list, carrying the branch name
 * as a bundle argument under the key "branchName".
 */
package app.checkout.branch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class QrSalePointListFragmentDirections private constructor() {
  public data class GoToFragmentQrlistCreated(
    public val branchName: String,
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
        // A new bundle is built on each read, so every caller gets its own argument set.
        val result = Bundle()
        result.putString("branchName", this.branchName)
        return result
      }

    public override val actionId: Int
      get() = R.id.go_to_fragmentQrlistCreated
  }

  public companion object {
    public fun goToFragmentQrlistCreated(branchName: String): NavDirections =
      GoToFragmentQrlistCreated(branchName)
  }
}
