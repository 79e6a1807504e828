/*
 * Sets the status bar colour and controls how a bottom-sheet dialog fragment behaves. The sheet
 * helpers act on the fragment's dialog, so they only work once that dialog exists. Before then the
 * safe cast finds nothing and the call has no effect.
 */
package app.ui2

import android.content.Context
import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Paints the status bar of [window] with the colour resource [color]; a null window does nothing.
 */
fun Context.setStatusBarColor(window: Window?, @ColorRes color: Int) {
    // ContextCompat resolves the colour resource to a colour int using this context.
    window?.statusBarColor = ContextCompat.getColor(this, color)
}

/**
 * Whether back or an outside tap closes the sheet, and whether it can be dragged down.
 */
fun BottomSheetDialogFragment.setUpSheet(cancelable: Boolean = true, draggable: Boolean = true) {
    isCancelable = cancelable
    (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
}

/**
 * Opens the sheet fully expanded, skipping the collapsed state; [height] in pixels, when given,
 * is also its peek height.
 */
fun BottomSheetDialogFragment.expandSheet(height: Int? = null) {
    (dialog as? BottomSheetDialog)?.behavior?.apply {
        // When no height is given, the current peek height stays as it is.
        height?.let { peekHeight = it }
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the peek
        // height.
        skipCollapsed = true
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}
