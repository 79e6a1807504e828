/*
 * Collects View extensions for dp conversion, visibility, text styling, enabling, keyboard hiding
 * and chip styling. Click debouncing builds a ThrottledClickListener around a fresh time holder
 * for each call.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputEditText
import com.dorvelor.mobile.comercios.R
import kotlin.jvm.internal.Ref

fun View.dpToPxFromView(dp: Float): Int = context.dpToPx(dp)
/**
 * toInt truncates: 8 dp at density 2.75 gives 22.0, and 2.5 dp at density 1.5 gives 3.75, which
 * becomes 3.
 */
fun Int.dpToPxWithMetrics(displayMetrics: DisplayMetrics): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
    displayMetrics
).toInt()

fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                     dp,
                                     resources.displayMetrics).toInt()
}

/**
 * GONE removes the view from layout, whereas the invisible variant below keeps its space.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun FrameLayout.setFrameVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

/** Static form of [hideView], as the screens' observers call it: `hideView(binding.view)`. */
@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

/** Static form of [showView], as the screens' observers call it: `showView(binding.view)`. */
@JvmName("showViewOf")
fun showView(view: View) = view.showView()

/**
 * The style follows the current checked state only, so this must be called again whenever that
 * state changes.
 */
fun MaterialRadioButton.updateRadioTextStyle() {
    if (isChecked) {
        setTextAppearance(R.style.TextAppearance_text_preset_8_bold)
    } else {
        setTextAppearance(R.style.TextAppearance_text_preset_8)
    }
}

fun TextInputEditText.disableTextSelection() {
    isLongClickable = false
    setTextIsSelectable(false)
    // Returning false from onCreateActionMode stops the selection action mode from starting at
    // all.
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}

/**
 * Sets the view first, then walks children depth-first, so a whole subtree ends with the same
 * enabled state.
 */
fun View.setEnabledRecursive(enabled: Boolean) {
    isEnabled = enabled
    (this as? ViewGroup)?.let { group ->
        for (i in 0 until group.childCount) {
            group.getChildAt(i)?.setEnabledRecursive(enabled)
        }
    }
}

fun ImageView.tintManatee() {
    setColorFilter(
        ContextCompat.getColor(context, R.color.manatee)
    )
}

fun View.setDebouncedClickListener(action: () -> Unit) {
    // Each call makes its own time holder and 600 ms interval, so debouncing is per listener, not
    // shared across views.
    val lastClickTime = Ref.LongRef()
    val interval = 600L
    setOnClickListener(
        ThrottledClickListener(lastClickTime, interval, action)
    )
}

fun View.hideKeyboard(activity: Activity) {
    // The safe cast silently skips hiding if the service is not an InputMethodManager. The context
    // variant below casts directly instead.
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.hideKeyboardFromContext(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * An enabled checked chip gets the weak background. An enabled unchecked chip gets a neutral
 * background and a 2 dp stroke. A disabled chip gets the neutral background and the weak text
 * color.
 */
fun Chip.setChipEnabled(enabled: Boolean) {
    this.isEnabled = enabled
    if (enabled) {
        if (this.isChecked) {
            this.setChipBackgroundColorResource(R.color.snd_1_bg_weak)
        } else {
            this.setChipBackgroundColorResource(R.color.neutral_text_inv)
            this.setChipStrokeColorResource(R.color.neutral_bg)
            this.chipStrokeWidth = this.dpToPxFromView(2f).toFloat()
        }
    } else {
        this.setChipBackgroundColorResource(R.color.neutral_text_inv)
        this.setTextColor(
            ContextCompat.getColor(context, R.color.neutral_text_weak)
        )
    }
}

/**
 * Applies 8 dp left and right margins and zero top and bottom, and only when the layout params
 * support margins.
 */
fun Chip.setChipMargins() {
    val params = this.layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(
            8.dpToPxWithMetrics(resources.displayMetrics),
            0.dpToPxWithMetrics(resources.displayMetrics),
            8.dpToPxWithMetrics(resources.displayMetrics),
            0.dpToPxWithMetrics(resources.displayMetrics)
        )
    }
}
