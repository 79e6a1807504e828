package image

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.util.Size
import android.widget.ImageView
import c4.k_2
import com.bumptech.glide.load.engine.GlideException
import j4.p_2
import s4.e
import s4.f_2

class SvgImageLoader(private val requests: GlideRequests) {

    companion object {
        @JvmField
        val SVG_EXTENSION = ".svg"

        @JvmStatic
        fun createProgressDrawable(view: ImageView): l2.c_2 {
            // Spinning progress indicator: stroke width 2, center radius 15
            return l2.c_2(view.context).apply {
                // The stroke width is set in two fields, and the drawable is invalidated after
                // each change before the animation starts.
                c.h = 2.0f
                c.b.strokeWidth = 2.0f
                invalidateSelf()
                c.q = 15.0f
                invalidateSelf()
                start()
            }
        }
    }

    private val listener = DrawableListener()

    /**
     * Each call builds a fresh progress drawable for the target view; the shared listener observes
     * the result.
     */
    fun loadImage(url: String, imageView: ImageView, placeholder: Int) {
        requests.n()
            .L(url)
            .s(j4.k_2.a, p_2(), true)
            .J(listener)
            .g(placeholder)
            .q(createProgressDrawable(imageView))
            .a(f_2.D(k_2.a))
            .H(imageView)

    }

    fun loadSvg(url: String, imageView: ImageView, placeholder: Int, size: Size) {
        // When the url lacks the ".svg" suffix it is appended, so "logo" loads "logo.svg"; a url
        // already ending in ".svg" is used unchanged.
        val finalSize = if (!url.endsWith(SVG_EXTENSION)) {
            val aux = "${url}${SVG_EXTENSION}"
            aux
        } else {
            url
        }
        Log.d(SvgImageLoader::class.java.canonicalName, finalSize)
        // Requests a PictureDrawable rather than a bitmap, sized to the given width and height,
        // with the progress spinner shown while loading.
        GlideRequest<PictureDrawable>(requests.c, requests, PictureDrawable::class.java, requests.m)
            .O(finalSize)
            // Cross-fade transition
            .Q(l4.c_2().apply { c = u4.a_2(u4.a_2.a_3().a, true) })
            .s(j4.k_2.a, p_2(), true)
            .q(createProgressDrawable(imageView))
            .p(size.width, size.height)
            .g(placeholder)
            .a(f_2.D(k_2.b))
            .H(imageView)
    }

    class DrawableListener : e<Drawable> {
        /**
         * Returns true only when no exception is given, so a failure carrying an exception is left
         * to the default handling.
         */
        override fun a(e: GlideException?): Boolean {
            return e == null
        }

        override fun b(
            resource: Drawable?
        ) {
        }
    }
}
