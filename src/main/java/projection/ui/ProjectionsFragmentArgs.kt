/*
 * Reads the required projectionsData array from a navigation argument bundle. It throws
 * IllegalArgumentException when the key is missing or its value is null.
 */
package projection.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melvalor.home.domain.entity.dashboard.ProjectionData

data class ProjectionsFragmentArgs(
  val projectionsData: Array<ProjectionData>
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProjectionsFragmentArgs {
      // Lets the bundle unparcel ProjectionData elements with this class's loader.
      bundle.classLoader = ProjectionsFragmentArgs::class.java.classLoader
      val __projectionsData : Array<ProjectionData>?
      if (bundle.containsKey("projectionsData")) {
        val projectionsData = bundle.getParcelableArray("projectionsData")
        if (projectionsData != null) {
          // Each Parcelable element is cast to ProjectionData; an element of any other type throws
          // ClassCastException.
          __projectionsData = projectionsData.map{ it as ProjectionData }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"projectionsData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectionsData\" is missing and does not have an android:defaultValue")
      }
      return ProjectionsFragmentArgs(__projectionsData)
    }
  }
}
