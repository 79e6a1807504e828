/*
 * Defines the two navigation actions that open a movement detail screen, each carrying its
 * movement as the only Bundle argument. Both build a fresh Bundle on every read of arguments. They
 * choose how to store the value from the declared class of the data, not from the runtime object.
 * Parcelable is checked before Serializable, and a class that is neither throws
 * UnsupportedOperationException.
 */
package app.movements.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.home.domain.entity.movements.MovementsData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class MovementsNavDirections {

    data class GoToDetailsFragment(val movementsData: MovementsData) : NavDirections {

        /**
         * This is the action id the navigation controller uses to resolve the destination.
         */
        override val actionId: Int
            get() = R.id.go_to_DetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A class that implements both interfaces is stored as Parcelable, because this
                // test runs first.
                if (Parcelable::class.java.isAssignableFrom(MovementsData::class.java)) {
                    putParcelable("movementsData", this@GoToDetailsFragment.movementsData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MovementsData::class.java)) {
                    putSerializable("movementsData", this@GoToDetailsFragment.movementsData as Serializable)
                } else {
                    throw UnsupportedOperationException("${MovementsData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class GoToDetailsUnifiedFragment(val unifiedMovementData: UnifiedMovementData) :
        NavDirections {

        override val actionId: Int
            get() = R.id.go_to_DetailsUnifiedFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Same order of checks as GoToDetailsFragment, stored under the key
                // unifiedMovementData.
                if (Parcelable::class.java.isAssignableFrom(UnifiedMovementData::class.java)) {
                    putParcelable("unifiedMovementData", this@GoToDetailsUnifiedFragment.unifiedMovementData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UnifiedMovementData::class.java)) {
                    putSerializable("unifiedMovementData", this@GoToDetailsUnifiedFragment.unifiedMovementData as Serializable)
                } else {
                    throw UnsupportedOperationException("${UnifiedMovementData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }


    companion object
}
