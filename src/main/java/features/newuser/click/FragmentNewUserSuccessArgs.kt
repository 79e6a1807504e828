/*
 * Rebuilds the success screen's navigation argument from a Bundle, requiring a non-null
 * NewRegisterData under the key newRegisterData and throwing otherwise.
 */
package features.newuser.click

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterData
import java.io.Serializable

data class FragmentNewUserSuccessArgs(
  val newRegisterData: NewRegisterData
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentNewUserSuccessArgs {
      // Sets the class loader so the stored NewRegisterData can be read back with this app's
      // classes.
      bundle.setClassLoader(FragmentNewUserSuccessArgs::class.java.classLoader)
      val __newRegisterData : NewRegisterData?
      if (bundle.containsKey("newRegisterData")) {
        // Only Parcelable or Serializable types can be read from the bundle; any other type throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NewRegisterData::class.java) ||
            Serializable::class.java.isAssignableFrom(NewRegisterData::class.java)) {
          __newRegisterData = bundle.get("newRegisterData") as NewRegisterData?
        } else {
          throw UnsupportedOperationException(NewRegisterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing key.
        if (__newRegisterData == null) {
          throw IllegalArgumentException("Argument \"newRegisterData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newRegisterData\" is missing and does not have an android:defaultValue")
      }
      return FragmentNewUserSuccessArgs(__newRegisterData)
    }
  }
}
