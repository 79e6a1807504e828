/*
 * Shows a count of attached files in the uploaded_doc layout, inflated through TextLayoutBinding
 * and added as a child; setting quantityAttached or calling setQuantityAttached rewrites the text
 * and asks for a redraw and relayout.
 */
package app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import app.binding.TextLayoutBinding
import com.dorvelor.mobile.comercios.R

@SuppressLint("SetTextI18n")
class UploadedDocView(context: Context, attrs: AttributeSet? = null) : SavedStateConstraintLayout(context, attrs) {

    val binding by lazy {
        TextLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.uploaded_doc, this, false))
    }

    init {
        // In the layout editor the layout is inflated straight into this view, and the lazy
        // binding is not touched.
        if (isInEditMode) {
            inflate(context, R.layout.uploaded_doc, this)
        } else {
            addView(binding.root)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        binding.root.layoutParams.apply {
            // The sizes carried by the measure specs are written as pixel sizes into the
            // root's layout params.
            height = MeasureSpec.getSize(heightMeasureSpec)
            width = MeasureSpec.getSize(widthMeasureSpec)
        }
        invalidate()
        requestLayout()
    }

    /** The number of attached files shown; setting it updates the text. */
    var quantityAttached: Int = 0
        /**
         * The JvmName keeps this setter from clashing on the JVM with setQuantityAttached(Int),
         * which has the same signature.
         */
        @JvmName("updateQuantityAttached")
        set(value) {
            field = value
            setQuantityAttached(value)
        }

    fun setQuantityAttached(quantity: Int) {
        // A quantity of 3 shows as 3, a space, then the attached string.
        binding.text.text = "$quantity ${context.getString(R.string.attached)}"
        invalidate()
        requestLayout()
    }
}
