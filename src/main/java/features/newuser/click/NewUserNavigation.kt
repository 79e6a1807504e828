/*
 * Describes two navigation actions out of the new-user flow. Each one pairs a destination action
 * id with a Bundle built from its single argument. GoToNewUserSuccess stores NewRegisterData under
 * "newRegisterData", and GoToNewUserFailed stores the error type under "type", the key that
 * NewUserFailedArgs.fromBundle reads. The private constructor and the empty companion leave the
 * nested classes as the only usable members.
 */
package features.newuser.click

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterData
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import java.io.Serializable

public class NewUserNavigation private constructor() {
  public class GoToNewUserSuccess(
    public val newRegisterData: NewRegisterData,
  ) : NavDirections {
    /**
     * NavController resolves this action id in the navigation graph to reach the success
     * destination.
     */
    public override val actionId: Int = R.id.go_to_fragmentNewUserSuccess

    /**
     * The getter builds a new Bundle on every read. Parcelable is checked first, so a type that
     * implements both interfaces is stored as Parcelable.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NewRegisterData::class.java)) {
          result.putParcelable("newRegisterData", this.newRegisterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewRegisterData::class.java)) {
          result.putSerializable("newRegisterData", this.newRegisterData as Serializable)
        } else {
          // The type check runs only when arguments is read, not when the direction is
          // constructed.
          throw UnsupportedOperationException(NewRegisterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }

    public override fun toString(): String = "GoToFragmentNewUserSuccess(newRegisterData=${this.newRegisterData})"

    public override fun hashCode(): Int = newRegisterData.hashCode()

    /**
     * Two directions with equal data compare equal, which keeps equals consistent with hashCode
     * above.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToNewUserSuccess) return false
      if (newRegisterData != other.newRegisterData) return false
      return true
    }
  }

  public class GoToNewUserFailed(
    public val type: NewUserCompletedViewModel.NewUserStateError,
  ) : NavDirections {
    public override val actionId: Int = R.id.go_to_fragmentNewUserFailed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-first order applies here, so fromBundle's bundle.get returns
        // whichever form was stored.
        if (Parcelable::class.java.isAssignableFrom(NewUserCompletedViewModel.NewUserStateError::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewUserCompletedViewModel.NewUserStateError::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(NewUserCompletedViewModel.NewUserStateError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }

    public override fun toString(): String = "GoToFragmentNewUserFailed(type=${this.type})"

    public override fun hashCode(): Int = type.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToNewUserFailed) return false
      if (type != other.type) return false
      return true
    }
  }

  public companion object
}
