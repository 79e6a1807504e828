/*
 * Defines the result contract of the movement-type filter and the helper that delivers it. The
 * code is put into the caller's bundle, the bundle is posted under MOVEMENT_TYPE_RESULT, and then
 * the screen navigates up.
 */
package com.melvalor.core_app.features.filters.movements_type

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Result codes and keys of the movement-type filter screen.
 */
object Codes {
    /** The fragment-result key the previous screen listens on. */
    const val MOVEMENT_TYPE_RESULT = "MOVEMENT_TYPE_RESULT"

    /** Bundle key holding one of the codes below. */
    const val RESULT_CODE = "RESULT_CODE"

    /** Nothing is selected: the movement-type filter is cleared. */
    const val REQUEST_CLEAR_MOVEMENT = 1

    /** Some types are selected; their titles are under [CHOICE_MOVEMENT_TYPE]. */
    const val SELECTED_MOVEMENT_TYPE = 2

    /** Bundle key of the selected titles (a list of strings). */
    const val CHOICE_MOVEMENT_TYPE = "CHOICE_MOVEMENT_TYPE"
}

/**
 * Hands [code] (and [data]) back to the previous screen as a fragment result under
 * [Codes.MOVEMENT_TYPE_RESULT], then closes this screen.
 */
fun Fragment.setResult(code: Int, data: Bundle = Bundle()) {
    // The code is written into the given bundle itself, so a bundle that already holds
    // CHOICE_MOVEMENT_TYPE keeps its titles beside the code; the default empty bundle carries only
    // the code.
    data.putInt(Codes.RESULT_CODE, code)
    parentFragmentManager.setFragmentResult(Codes.MOVEMENT_TYPE_RESULT, data)
    findNavController().navigateUp()
}
