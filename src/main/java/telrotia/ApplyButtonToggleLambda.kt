/*
 * Boolean callback that enables or disables the apply control of the movements-type filter
 * fragment.
 */
package telrotia

import com.melvalor.core_app.features.filters.movements_type.FilterMovementsTypeFragment

class ApplyButtonToggleLambda(private val fragment: FilterMovementsTypeFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        fragment.apply.isEnabled = enabled
    }
}
