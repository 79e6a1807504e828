/*
 * Holds the form screen's two navigation arguments and rebuilds them from a Bundle. Both the plan
 * and the subscription fee type are required non-null strings, and any missing or null value ends
 * in an IllegalArgumentException.
 */
package selvalin.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelvaLinFormFragmentArgs(
    val plan: String,
    val subscriptionFeeType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelvaLinFormFragmentArgs {
            // The class loader is set before any read, so values are unpacked with this class's
            // loader.
            bundle.classLoader = SelvaLinFormFragmentArgs::class.java.classLoader
            // Checks run in a fixed order (plan presence, plan null, fee type presence, fee type
            // null), so the first failing check decides the message.
            if (bundle.containsKey("plan").not()) {
                throw IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue")
            } else {
                val plan: String? = bundle.getString("plan")
                if (plan == null) {
                    throw IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("subscriptionFeeType").not()) {
                    throw IllegalArgumentException("Required argument \"subscriptionFeeType\" is missing and does not have an android:defaultValue")
                } else {
                    val subscriptionFeeType: String? = bundle.getString("subscriptionFeeType")
                    if (subscriptionFeeType == null) {
                        throw IllegalArgumentException("Argument \"subscriptionFeeType\" is marked as non-null but was passed a null value.")
                    } else {
                        return SelvaLinFormFragmentArgs(plan, subscriptionFeeType)
                    }
                }
            }
        }
    }
}
