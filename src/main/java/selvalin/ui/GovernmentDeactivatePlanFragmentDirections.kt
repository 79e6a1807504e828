/*
 * Builds the navigation action from the deactivate-plan screen to the state screen. It packs an
 * optional status object and a reload flag into the argument Bundle. The private data class can
 * only be obtained through the companion factory, and arguments builds a new Bundle on each read.
 */
package selvalin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class GovernmentDeactivatePlanFragmentDirections private constructor() {
  private data class ActionGovernmentDeactivatePlanFragmentToSelvaLinStateFragment(
    val selvaLinStatus: SelvaLinStatusData? = null,
    val governmentReloadPlan: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_governmentDeactivatePlanFragment_to_selvaLinStateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable. If SelvaLinStatusData is neither, the status
        // key is left out and only the flag is written.
        if (Parcelable::class.java.isAssignableFrom(SelvaLinStatusData::class.java)) {
          result.putParcelable("selvaLinStatus",
              this.selvaLinStatus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SelvaLinStatusData::class.java)) {
          result.putSerializable("selvaLinStatus", this.selvaLinStatus as Serializable?)
        }
        // The flag is always written and defaults to false.
        result.putBoolean("governmentReloadPlan", this.governmentReloadPlan)
        return result
      }
  }

  companion object {
    fun toSelvaLinStateFragment(
      selvaLinStatus: SelvaLinStatusData? = null,
      governmentReloadPlan: Boolean = false
    ): NavDirections = ActionGovernmentDeactivatePlanFragmentToSelvaLinStateFragment(selvaLinStatus, governmentReloadPlan)
  }
}
