/*
 * Rebuilds the state screen's two optional navigation arguments from a Bundle, using null and
 * false when a key is absent. The status object is read only if its type is Parcelable or
 * Serializable; otherwise reading throws.
 */
package selvalin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import java.io.Serializable

data class SelvaLinStateFragmentArgs(
    val selvaLinStatus: SelvaLinStatusData? = null,
    val governmentReloadPlan: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelvaLinStateFragmentArgs {
            var selvaLinStatus: SelvaLinStatusData?
            var governmentReloadPlan: Boolean
            bundle.classLoader = SelvaLinStateFragmentArgs::class.java.classLoader
            if (bundle.containsKey("selvaLinStatus")) {
                // The type check runs only when the key exists, so a bundle without a status never
                // throws here.
                if (!Parcelable::class.java.isAssignableFrom(SelvaLinStatusData::class.java) && !Serializable::class.java.isAssignableFrom(SelvaLinStatusData::class.java)) {
                    throw UnsupportedOperationException(SelvaLinStatusData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A present key holding null also yields null, while a value of another type fails
                // the cast with ClassCastException.
                selvaLinStatus = bundle.get("selvaLinStatus") as SelvaLinStatusData?
            } else {
                selvaLinStatus = null
            }

            if (bundle.containsKey("governmentReloadPlan") == true) {
                governmentReloadPlan = bundle.getBoolean("governmentReloadPlan")
            } else {
                governmentReloadPlan = false
            }

            return SelvaLinStateFragmentArgs(selvaLinStatus, governmentReloadPlan)
        }
    }
}
