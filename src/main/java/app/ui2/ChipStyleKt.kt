/*
 * Applies the selected or unselected colour set to a Material Chip's background, stroke and text;
 * the Chip extension at the end calls the same function with the chip as receiver.
 */
package app.ui2

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.melvalor.core_app.extensions.ChipState
import com.dorvelor.mobile.comercios.R

fun styleChip(chip: Chip, chipState: ChipState, context: Context) {
    // Both branches give the same stroke width, dpToPx(2F) as Float, so switching state changes
    // only the three colours.
    when (chipState){
        ChipState.SELECTED -> {
            chip.setChipBackgroundColorResource(R.color.snd_1_bg_weak)
            chip.setChipStrokeColorResource(R.color.snd_1_border_strong )
            // Text colour is resolved to an int through ContextCompat first, unlike the two
            // resource setters above.
            chip.setTextColor( ContextCompat.getColor(context,
                R.color.snd_1_text_strong))
            chip.chipStrokeWidth = context.dpToPx(2F).toFloat()
        }
        ChipState.UNSELECTED -> {
            chip.setChipBackgroundColorResource(R.color.neutral_text_inv)
            chip.setChipStrokeColorResource(R.color.neutral_border)
            chip.setTextColor( ContextCompat.getColor(context,
                R.color.neutral_text_strong))
            chip.chipStrokeWidth = context.dpToPx(2F).toFloat()
        }
    }
}

/** The same styling called on the chip itself: `chip.styleChip(ChipState.SELECTED, context)`. */
@JvmName("styleChipOf")
fun Chip.styleChip(chipState: ChipState, context: Context) = styleChip(this, chipState, context)
