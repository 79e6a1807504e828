/*
 * Builds the navigation action to the state screen, packing the optional status and the reload
 * flag into a fresh Bundle each time arguments is read.
 */
package selvalin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class SelvaLinStateFragmentDirections {
    data class GoToSelvaLinStateFragment(
        val selvaLinStatus: SelvaLinStatusData? = null,
        val governmentReloadPlan: Boolean = false) : NavDirections {
        override val actionId = R.id.go_to_selvaLinStateFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The status is stored with whichever bundle mechanism its type supports
                if (Parcelable::class.java.isAssignableFrom(SelvaLinStatusData::class.java)) {
                    // A null status is still stored under its key, so the receiving side sees the
                    // key and reads null.
                    bundle.putParcelable("selvaLinStatus", this.selvaLinStatus)
                } else if (Serializable::class.java.isAssignableFrom(SelvaLinStatusData::class.java)) {
                    bundle.putSerializable("selvaLinStatus", this.selvaLinStatus as Serializable?)
                }

                // The flag is always written, false included, so the receiver never falls back to
                // its default.
                bundle.putBoolean("governmentReloadPlan", this.governmentReloadPlan)
                return bundle
            }
    }

    companion object
}
