/*
 * Describes the navigation action to the registration-proof upload screen, carrying the data
 * origin as its only argument.
 */
package compliance.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import java.io.Serializable

/**
 * The private constructor means this type only groups the direction class and is never created
 * itself.
 */
public class ComplianceNavigationDirections private constructor() {
  public class GoToComplianceUploadRegistrationProofFragment(
    dataOrigin: ComplianceViewType,
  ) : NavDirections {


    public val dataOrigin: ComplianceViewType


    init {
        this.dataOrigin = dataOrigin

    }

    /**
     * The navigation controller uses this id to find the action in the navigation graph.
     */
    public override val actionId: Int
      get() = R.id.go_to_complianceUploadRegistrationProofFragment

    /**
     * A new Bundle is built on every read. The branch depends on whether ComplianceViewType is
     * Parcelable or Serializable, and a Kotlin enum counts as Serializable. If neither holds,
     * reading the arguments throws.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(ComplianceViewType::class.java)) {
          result.putParcelable("dataOrigin", this.dataOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComplianceViewType::class.java)) {
          result.putSerializable("dataOrigin", this.dataOrigin as Serializable)
        } else {
          throw UnsupportedOperationException(ComplianceViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")

        }

        return result
      }

    /**
     * Two directions are equal when they have the same class and equal data origins. hashCode uses
     * only dataOrigin, so it stays consistent with this.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other == null || this::class != other::class) return false


      other as GoToComplianceUploadRegistrationProofFragment
      if (this.dataOrigin != other.dataOrigin) return false

      return true
    }

    public override fun hashCode(): Int {
      return this.dataOrigin.hashCode()
    }

    public override fun toString(): String =
        "GoToComplianceUploadRegistrationProofFragment(dataOrigin=$dataOrigin)"
  }

  public companion object
}
