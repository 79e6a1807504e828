/*
 * Builds the navigation action to the collaborator success screen. The data class holds the email
 * and name and packs them into a Bundle under the keys "email" and "name" each time its arguments
 * are read.
 */
package app.collaborators.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import com.dorvelor.mobile.comercios.R

class RegistrationDirections private constructor() {
  data class GoToCollaboratorSuccessAction(
    public val email: String,
    public val name: String
  ) : NavDirections {
    public override val actionId: Int = R.id.go_to_collaboratorSuccess

    /**
     * A new Bundle is built on every read, so changing a returned Bundle leaves this action
     * unchanged.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("name", this.name)
        return result
      }

    public override fun toString(): String = "GoToCollaboratorSuccess(email=$email, name=$name)"
  }

  public companion object
}
