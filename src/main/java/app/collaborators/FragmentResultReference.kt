/*
 * Forwards fragment result callbacks to the collaborators list fragment's onFragmentResult. The
 * receiver must be that fragment, or the cast throws ClassCastException.
 */
package app.collaborators

import android.os.Bundle
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment

internal class FragmentResultReference(private val receiver: Any) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        (receiver as CollaboratorsListFragment).onFragmentResult(requestKey, result)
    }
}
