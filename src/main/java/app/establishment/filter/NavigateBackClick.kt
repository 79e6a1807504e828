/*
 * Click callback, passed where a no-argument lambda is expected, that only calls i on the
 * fragment's nav controller.
 */
package app.establishment.filter

import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment

class NavigateBackClick(private val fragment: MainFilterEstablishmentFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.findNavController().i()
    }
}
