/*
 * Builds the navigation actions that leave the shareholder edit flow. Each action pairs a
 * destination id with a Bundle of arguments, and the Bundle is built again on every read of
 * arguments. The shareholder is stored as Parcelable if the type allows, otherwise as
 * Serializable. Only the address action has a factory in the companion; GoToPreviewAfterEdit has
 * to be built directly.
 */
package app.compliance.shareholders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import java.io.Serializable

class ShareholderNavDirections {
    /**
     * ShareholderEdit -> ShareholderAddress
     */
    class GoToShareholderAddress(
        val shareholder: Shareholders? = null,
    ) : NavDirections {
        /**
         * Android Navigation resolves this id, and the arguments below go to the address
         * destination.
         */
        override val actionId: Int
            get() = R.id.go_to_shareholder_address

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is made on every access, so changes to one result do not affect
                // later ones.
                val result: Bundle =Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Shareholders::class.java)) {
                    // A null shareholder is still written under the key, so a reader finds the key
                    // with a null value.
                    result.putParcelable("shareholder", this.shareholder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Shareholders::class.java)) {
                    result.putSerializable("shareholder", this.shareholder as Serializable?)
                }
                // If the type is neither Parcelable nor Serializable, this returns an empty Bundle
                // and does not throw.
                return result
            }

        override fun toString(): String {
            return "GoToShareholderAddress(shareholder=$shareholder)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToShareholderAddress) return false
            if (shareholder != other.shareholder) return false
            return true
        }

        override fun hashCode(): Int {
            var result = shareholder?.hashCode() ?: 0
            return result
        }
    }

    /**
     * Navigates to the shareholder preview after an edit.
     */
    class GoToPreviewAfterEdit(
        val shareholders: Shareholders,
        val isUpdate: Boolean = false,
    ) : NavDirections {
        /**
         * Leads to the shareholder preview. Besides the required shareholder, it carries an
         * isUpdate flag that defaults to false.
         */
        override val actionId: Int
            get() = R.id.go_to_shareholderPreview_after_edit

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result: Bundle = Bundle()
                // Parcelable is again tried before Serializable, and this time the key is
                // "shareholders".
                if (Parcelable::class.java.isAssignableFrom(Shareholders::class.java)) {
                    result.putParcelable("shareholders", this.shareholders as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Shareholders::class.java)) {
                    result.putSerializable("shareholders", this.shareholders as Serializable)
                } else {
                    // Here an unsupported type throws, which is unlike the address action's silent
                    // empty Bundle.
                    throw UnsupportedOperationException("${Shareholders::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // isUpdate is always written, even when it is false.
                result.putBoolean("isUpdate", this.isUpdate)
                return result
            }

        override fun toString(): String {
            return "GoToShareholderPreviewAfterEdit(shareholders=$shareholders, isUpdate=$isUpdate)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToPreviewAfterEdit) return false
            if (shareholders != other.shareholders) return false
            if (isUpdate != other.isUpdate) return false
            return true
        }

        override fun hashCode(): Int {
            // isUpdate is folded in with the usual 31 multiplier. For example, a shareholder hash
            // of 5 gives 155 when isUpdate is false and 156 when it is true.
            var result = shareholders.hashCode()
            result = 31 * result + (if (isUpdate) 1 else 0)
            return result
        }
    }

    companion object {
        /**
         * A null shareholder is allowed, and it is written into the Bundle as a null value.
         */
        fun goToShareholderAddress(shareholder: Shareholders? = null): NavDirections =
            GoToShareholderAddress(shareholder)
    }
}
