/*
 * Reacts to a checkbox toggle in one of two ways chosen by type, with receiver, action and
 * altAction untyped and cast on each call: type 0 rebinds an InfoDialogFragment's positive button,
 * and any other type refreshes an establishment row and reports the change.
 */
package app.dialog

import android.widget.CompoundButton
import com.melvalor.core_app.dialogs.Action
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import app.landing.ZenroVioAdapter

/**
 * Callers must pass arguments that match the type, since each cast throws ClassCastException on a
 * mismatch.
 */
class CheckedChangeListener2(
    private val receiver: Any,
    private val action: Any?,
    private val altAction: Any?,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Checking rebinds the positive button with action and unchecking with altAction, so the
                // button always tracks the box.
                if (isChecked) {
                    (receiver as InfoDialogFragment).bindActionButton(
                        receiver.binding.positiveButton,
                        action as Action?
                    )
                } else {
                    (receiver as InfoDialogFragment).bindActionButton(
                        receiver.binding.positiveButton,
                        altAction as Action?
                    )
                }
            }
            else -> {
                (receiver as ZenroVioAdapter.EstablishmentViewHolder).bindStatus(
                    action as ZenroVioEstablishmentData
                )
                // For rows, the holder redraws from its data before the callback receives the
                // establishment id and the new checked state.
                @Suppress("UNCHECKED_CAST")
                (altAction as (Any?, Boolean) -> Unit).invoke(
                    (action as ZenroVioEstablishmentData).establishmentId,
                    isChecked
                )
            }
        }
    }
}
