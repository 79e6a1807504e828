/*
 * Position callback whose invoke ignores the position and does nothing.
 */
package app.establishment.filter

import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment

class SelectionListener(private val fragment: MainFilterFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
