/*
 * Sends a picked establishment back to the screen that opened this one, as a fragment result whose
 * bundle key is the result key itself, then pops this screen.
 */
package com.melvalor.core_app.features.filters.establishment

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/** The key under which the establishment filter hands back the establishment chosen. */
const val SELECTED_ESTABLISHMENT_RESULT = "selected_establishment_result"

/**
 * Goes back to the screen that opened this one, handing it [value] under [key] (null when nothing
 * was chosen).
 */
fun Fragment.validNavigateToPrevious(key: String, value: Parcelable?) {
    // The result is set before the pop, so it is already waiting when the previous screen resumes.
    setFragmentResult(key, bundleOf(key to value))
    findNavController().popBackStack()
}
