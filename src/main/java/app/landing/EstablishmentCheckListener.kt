/*
 * Handles a row's checkbox toggle by redrawing that row's subscription control, then reporting the
 * establishment id and new checked state to the adapter's action.
 */
package app.landing

import android.widget.CompoundButton
import com.melvalor.domain.entity.ZenroVioEstablishmentData

class EstablishmentCheckListener(
    private val holder: EstablishmentAdapter.EstablishmentViewHolder,
    private val establishment: ZenroVioEstablishmentData,
    private val action: (String, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Redraws from the establishment captured at bind time, not from isChecked.
        holder.bindSubscription(establishment)
        action.invoke(establishment.establishmentId, isChecked)
    }
}
