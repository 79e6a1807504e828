/*
 * Extends Material text widgets with input-filter setup, field-error helpers and substring styling
 * through spans. Each highlight function finds its substring with indexOf, lays color, size or
 * text-appearance spans over that range of a SpannableStringBuilder, then assigns the result to
 * text. Only the first occurrence of each substring is styled. Functions that add a ClickableSpan
 * also set LinkMovementMethod so that taps reach the span. spanErrorTextOnClickListener puts such
 * a span into a TextInputLayout error and reaches the private error view by reflection to make it
 * tappable.
 */
@file:JvmName("TextExtensionsKt")

package com.melvalor.core_app.extensions

import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R
import app.ui2.CharacterStripFilter
import app.ui2.FontHintFocusListener
import app.ui2.RangeAndDigitsFilter

/* Input Filters */
val noSpacesFilter = CharacterStripFilter(1) // mode 1: the no-spaces filter
/**
 * Private; applyInputFilters is its only user.
 */
private val digitsAndDashesFilter = CharacterStripFilter(0)
val digitsFilter = RangeAndDigitsFilter(0)

/**
 * Unlike the valid branch of validateEmail, which only sets error to null, this also turns error
 * display off.
 */
fun TextInputLayout.clearError() {
    error = ""
    isErrorEnabled = false
}

/**
 * Checks an e-mail typed in this field: 0 when it is valid (the error is cleared), 1 when it is not
 * (the field shows the error).
 */
fun TextInputLayout.validateEmail(email: String): Int =
    if (android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
        error = null
        0
    } else {
        error = context.getString(R.string.error_invalid_email)
        1
    }

fun TextInputEditText.getTextString(): String {
    return this.text.toString()
}

/**
 * Keeps only what follows the first dollar sign: "Total $12.50" becomes "12.50" and "$1 $2"
 * becomes "1 $2"; with no dollar sign, indexOf gives -1 and substring(0) keeps everything.
 */
fun MaterialTextView.removeTextBeforeDollar() {
    val index = text.indexOf("\$") // Find the index
    // If $ is found, extract everything after it; otherwise, return full text
    text = text.substring(index + 1, text.length)
}

/**
 * Assigning filters replaces every earlier filter, including a LengthFilter set from an XML
 * maxLength.
 */
fun TextInputEditText.applyInputFilters(maxLength: Int) {
    // Filters run in array order: spaces are stripped, then all but digits and dashes, then length is
    // capped.
    filters = arrayOf(
        noSpacesFilter,
        digitsAndDashesFilter,
        InputFilter.LengthFilter(maxLength),
    )
}

/**
 * Also replaces the existing filters, so any length cap set earlier is dropped.
 */
fun TextInputEditText.applyBaseFilters() {
    filters =
        arrayOf(
            noSpacesFilter,
        )
}

/**
 * Missing highlights are skipped, and a repeated one only styles its first match: for "Pay now or
 * later" with ["now", "soon"], only 4..7 is styled. textSize is in dp because AbsoluteSizeSpan
 * gets dip = true.
 */
fun MaterialTextView.highlightTexts(
    highlights: List<String>,
    textComplete: String,
    textSize: Int,
    colorRes: Int,
    textAppearance: Int
) {
    val spannableString = SpannableStringBuilder(textComplete)

    for (highlight in highlights) {
        val start = textComplete.indexOf(highlight)
        if (start != -1) {
            // The span's onClick does nothing; the span serves to draw colorRes in place of the
            // link color and underline that ClickableSpan draws by default.
            val clickableSpan =
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, colorRes)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // No click action
                    }
                }
            spannableString.setSpan(
                clickableSpan,
                start,
                start + highlight.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                AbsoluteSizeSpan(textSize, true),
                start,
                start + highlight.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                TextAppearanceSpan(context, textAppearance),
                start,
                start + highlight.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
    text = spannableString
    // ClickableSpans only receive taps when the view uses LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}


/**
 * Tapping a span calls onClickListener with the resource id of the string it was built from, so
 * one listener can tell the links apart. Each highlight string is expected to occur in the full
 * text; highlightTexts is the variant that skips missing ones.
 */
fun MaterialTextView.highlightClickableResources(
    highlights: List<Int>,
    textComplete: Int,
    colorRes: Int,
    textAppearance: Int,
    onClickListener: (Int) -> Unit
) {

    val fullText = context.getString(textComplete)
    val spannableString = SpannableStringBuilder(fullText)

    highlights.forEach { highlight ->
        val text = context.getString(highlight)
        val start = fullText.indexOf(text)
        val clickableSpan =
            object : ClickableSpan() {


                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, colorRes)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    onClickListener(highlight)
                }
            }
        spannableString.setSpan(
            clickableSpan,
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            TextAppearanceSpan(context, textAppearance),
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }
    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Styles one substring like highlightTexts, but with ForegroundColorSpan and no movement method,
 * so nothing is tappable; highlight is expected to occur in textComplete.
 */
fun MaterialTextView.highlightText(
    highlight: String,
    textComplete: String,
    colorRes: Int,
    textSize: Int,
    textAppearance: Int,
) {
    val start = textComplete.indexOf(highlight)
    val spannableString = SpannableStringBuilder(textComplete)
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
        start,
        start + highlight.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    spannableString.setSpan(
        AbsoluteSizeSpan(textSize, true),
        start,
        start + highlight.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    spannableString.setSpan(
        TextAppearanceSpan(
            context, textAppearance
        ),
        start,
        start + highlight.length,
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    text = spannableString
}

/**
 * Links the first occurrence of the highlight string. With onClick null a tap does nothing, and
 * TextAppearanceSpan is added only when textAppearance is given.
 */
fun MaterialTextView.setClickableLink(
    highlight: Int,
    textComplete: Int,
    colorRes: Int = R.color.primary_text_weak,
    textAppearance: Int? = null,
    onClick: (() -> Unit)? = null
) {
    val fullText = context.getString(textComplete)
    val linkText = context.getString(highlight)
    val start = fullText.indexOf(linkText)
    // For the full text "Read the terms" and the link "terms": start 9, end 14.
    val end = start + context.getString(highlight).length
    val spannable = SpannableStringBuilder(fullText)
    val clickableSpan =
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, colorRes)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                onClick?.invoke()
            }
        }
    spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    if (textAppearance != null) {
        spannable.setSpan(TextAppearanceSpan(context, textAppearance), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Replaces any existing focus listener with a FontHintFocusListener built from this field, its
 * layout and a null third argument.
 */
fun TextInputEditText.attachFocusValidation(
    textInputLayout: TextInputLayout
) {
    this.onFocusChangeListener = FontHintFocusListener(
        this,
        textInputLayout,
        null
    )
}

/**
 * The tappable, colored span runs from the link's start to the end of the whole message, not only
 * over the link: in "Already used. Sign in here" with the link "Sign in", it covers "Sign in
 * here".
 */
@Keep
fun TextInputLayout.spanErrorTextOnClickListener(
    highlight: Int,
    textComplete: Int,
    textColorSpan: Int,
    onClickListener: () -> Unit,
) {
    val fullText = context.getString(textComplete)
    val linkText = context.getString(highlight)
    val start = fullText.indexOf(linkText)
    val spannableString = SpannableStringBuilder(fullText)

    val clickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener()
            }
        }
    spannableString.setSpan(
        clickableSpan,
        start,
        fullText.count(),
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )

    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, textColorSpan)),
        start,
        fullText.count(),
        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
    )
    // Setting a non-empty error turns error display on, so errorView already exists when the
    // reflection below looks it up.
    error = spannableString

    // The error view is private inside TextInputLayout, so it is reached by reflection to make the link clickable
    javaClass.getDeclaredField("indicatorViewController").apply {
        // getDeclaredField searches only the exact runtime class, so it throws
        // NoSuchFieldException on a subclass of TextInputLayout, or if the Material library
        // renames these private fields.
        isAccessible = true
        val indicatorViewController = get(this@spanErrorTextOnClickListener)
        indicatorViewController.javaClass.getDeclaredField("errorView").apply {
            isAccessible = true
            val errorTextView = get(indicatorViewController) as? TextView
            // The safe cast and ?. leave the error as it is, instead of failing, when errorView is
            // null or not a TextView.
            errorTextView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }


}
