/*
 * Builds navigation directions for two filter screens. Each direction pairs a navigation action id
 * with a Bundle built from its constructor values. The arguments getter creates a new Bundle on
 * every read and stores arrays as parcelable arrays under fixed keys, so the receiving screen must
 * read them back under the same names. The establishment direction decides at run time whether its
 * optional selected item is stored as parcelable or serializable. toString and hashCode use array
 * contents rather than array identity.
 */
package app.filters2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class FilterDirections {

    class GoToFilterEstablishmentFragment(
        val establishmentList: Array<EstablishmentItem>,
        val establishmentSelected: EstablishmentItem?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_filterEstablishmentFragment


        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                val __result = Bundle()
                __result.putParcelableArray("establishmentList", this.establishmentList)
                // The selected item is stored as Parcelable when its class implements Parcelable,
                // and as Serializable otherwise. A null selection passes through either cast and
                // is stored as null.
                if (Parcelable::class.java.isAssignableFrom(EstablishmentItem::class.java)) {
                    __result.putParcelable(
                        "establishmentSelected",
                        this.establishmentSelected as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(EstablishmentItem::class.java)) {
                    __result.putSerializable(
                        "establishmentSelected",
                        this.establishmentSelected as Serializable?
                    )
                } else {
                    // This branch is reached only when the item class implements neither
                    // interface. Because the check looks at the class and not at the value, it
                    // then throws on every read of arguments.
                    throw UnsupportedOperationException(
                        EstablishmentItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return __result
            }

        override fun toString(): String = "GoToFilterEstablishmentFragment(" +
                "establishmentList=${this.establishmentList.contentToString()}, " +
                "establishmentSelected=${this.establishmentSelected}" +
                ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToFilterEstablishmentFragment) return false

            return establishmentList == other.establishmentList
                    && establishmentSelected == other.establishmentSelected

        }

        override fun hashCode(): Int {
            var __result = establishmentList.contentHashCode()
            // Uses the usual multiply-by-31 combination, with 0 standing in for a missing
            // selection. For example, a content hash h with no selection gives 31 * h.
            __result = 31 * __result + (establishmentSelected?.hashCode() ?: 0)
            return __result
        }
    }

    class GoToFilterMovementsType(val itemsMovements: Array<ItemMovements>) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_filterMovementsType


        override val arguments: Bundle
            @SuppressWarnings("unchecked")
            get() {
                val __result = Bundle()
                // This action takes no selection key, so the target screen receives only the
                // movement items.
                __result.putParcelableArray("itemsMovements", this.itemsMovements)
                return __result
            }

        override fun toString(): String = "GoToFilterMovementsType(" +
                "itemsMovements=${this.itemsMovements.contentToString()}" +
                ")"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToFilterMovementsType) return false

            return itemsMovements == other.itemsMovements

        }

        override fun hashCode(): Int {
            // The hash comes from the elements of the array, so two different arrays with equal
            // items produce the same value.
            return itemsMovements.contentHashCode()
        }
    }

    companion object
}
