/*
 * Navigation arguments that carry the ItemMovements array for the movements-type filter screen;
 * fromBundle rebuilds them from a Bundle. toString and hashCode work on the array contents.
 */
package telrotia

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melvalor.core_app.features.filters.movements_type.ItemMovements

data class FilterMovementsTypeFragmentArgs(
  val itemsMovements: Array<ItemMovements>
) : NavArgs {

  override fun toString(): String =
      "FilterMovementsTypeFragmentArgs(itemsMovements=${itemsMovements.contentToString()})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FilterMovementsTypeFragmentArgs

    if (itemsMovements != other.itemsMovements) return false

    return true
  }

  override fun hashCode(): Int = itemsMovements.contentHashCode()

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterMovementsTypeFragmentArgs {
      // The Bundle needs this class's loader to unmarshal the ItemMovements parcelables.
      bundle.classLoader = FilterMovementsTypeFragmentArgs::class.java.classLoader
      val __itemsMovements : Array<ItemMovements>?
      if (bundle.containsKey("itemsMovements")) {
        val array = bundle.getParcelableArray("itemsMovements")
        __itemsMovements = if (array != null) {
            // getParcelableArray yields a Parcelable array, so each element is cast into a new
            // ItemMovements array; an element of any other type throws ClassCastException.
            Array(array.size, { i -> array[i] as ItemMovements })
        }
        else {
            null
        }
      } else {
        // An absent key and a key present with a null value fail with different messages.
        throw IllegalArgumentException("Required argument \"itemsMovements\" is missing and does not have an android:defaultValue")
      }
      if (__itemsMovements == null) {
        throw IllegalArgumentException("Argument \"itemsMovements\" is marked as non-null but was passed a null value.")
      }
      return FilterMovementsTypeFragmentArgs(__itemsMovements)
    }
  }
}
