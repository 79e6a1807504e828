/*
 * Carries the QR creation form's navigation arguments and rebuilds them from a Bundle:
 * isFromStepOne defaults to true when its key is absent, while branchName is required, so
 * fromBundle throws IllegalArgumentException if that key is missing or holds null.
 */
package app.qr.establishment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateQrFormFragmentArgs(
    val isFromStepOne: Boolean = true,
    val branchName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateQrFormFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = CreateQrFormFragmentArgs::class.java.classLoader
            val _isFromStepOne: Boolean
            if (bundle.containsKey("isFromStepOne")) {
                _isFromStepOne = bundle.getBoolean("isFromStepOne")
            } else {
                _isFromStepOne = true
            }
            val _branchName: String?
            if (bundle.containsKey("branchName")) {
                _branchName = bundle.getString("branchName")
                if (_branchName == null) {
                    throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
            }
            return CreateQrFormFragmentArgs(_isFromStepOne, _branchName)
        }
    }
}
