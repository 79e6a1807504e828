package app.ui2

import android.text.InputFilter
import android.text.Spanned

class CharacterStripFilter(
    private val mode: Int,
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ) = when (mode) {
        // mode 0 uses the "[^\\d-]" pattern; any other mode strips whitespace. Returning the source
        // unchanged keeps the typed text as is.
        0 -> "[^\\d-]".toRegex().let { regex ->
            if (source != null && regex.containsMatchIn(source)) source.replace(regex, "") else source ?: ""
        }
        else -> "\\s".toRegex().let { regex ->
            if (source != null && regex.containsMatchIn(source)) source.replace(regex, "") else source ?: ""
        }
    }
}
