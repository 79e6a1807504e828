/*
 * Defines the two navigation actions that leave the dashboard, each pairing a destination action
 * id with a Bundle holding its one argument. GoToProjections carries an array of ProjectionData,
 * and GoToLiquidationDetails carries one DashboardData. The companion functions create them and
 * return them typed as NavDirections. Equality and hashing follow the argument, and for the array
 * they compare content.
 */
package app.dashboard.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.home.domain.entity.dashboard.DashboardData
import com.melvalor.home.domain.entity.dashboard.ProjectionData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

public class DashboardDirections {
  /**
   * The private constructor means the outer class is never instantiated; it only groups the
   * actions and the factories.
   */
  private constructor()
  public class GoToProjections(
    public val projectionsData: Array<ProjectionData>
  ) : NavDirections {
    override val actionId: Int get() = R.id.go_to_projections

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putParcelableArray("projectionsData", this.projectionsData)
      return result
    }

    override fun toString(): String =
        "GoToProjections(projectionsData=${projectionsData.contentToString()})"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToProjections) return false
      // contentEquals compares element by element, so two actions built from different but equal
      // arrays are equal, where != would compare array references.
      if (!projectionsData.contentEquals(other.projectionsData)) return false
      return true
    }

    override fun hashCode(): Int {
      // contentHashCode keeps the hash consistent with the element-wise equals above.
      var result = projectionsData.contentHashCode()
      return result
    }
  }

  public class GoToLiquidationDetails(
    public val dashboardData: DashboardData
  ) : NavDirections {
    override val actionId: Int get() = R.id.go_to_liquidationDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The storage method is chosen at run time by checking which interface DashboardData
      // implements, and Parcelable is tried before Serializable.
      if (Parcelable::class.java.isAssignableFrom(DashboardData::class.java)) {
        result.putParcelable("dashboardData", this.dashboardData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DashboardData::class.java)) {
        result.putSerializable("dashboardData", this.dashboardData as Serializable?)
      } else {
        // If DashboardData implements neither interface, reading arguments throws instead of
        // silently leaving the argument out.
        throw UnsupportedOperationException(DashboardData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun toString(): String =
        "GoToLiquidationDetails(dashboardData=$dashboardData)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToLiquidationDetails) return false
      if (dashboardData != other.dashboardData) return false
      return true
    }

    override fun hashCode(): Int {
      var result = dashboardData.hashCode()
      return result
    }
  }

  public companion object {
    public fun goToProjections(projectionsData: Array<ProjectionData>): NavDirections =
        GoToProjections(projectionsData)

    public fun goToLiquidationDetails(dashboardData: DashboardData): NavDirections =
        GoToLiquidationDetails(dashboardData)
  }
}
