/*
 * Callback that pops the fragment's navigation back stack, leaving the current destination.
 */
package app.establishment.filter

import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment

class OpenFilterAction(private val fragment: MainFilterFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
