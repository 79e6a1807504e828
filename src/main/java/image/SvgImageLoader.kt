/*
 * Loads remote images into an ImageView through a shared Glide RequestManager, along three
 * separate paths. loadImage fetches a generic drawable, caches it on disk and reports failures to
 * a shared listener. loadSvg appends the SVG suffix when it is missing and decodes the result as a
 * PictureDrawable at a fixed size, with a cross-fade and no disk cache. getDrawable is a bare load
 * sized to the view. The first two paths use the companion's spinner as their placeholder.
 */
package image

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.util.Size
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class SvgImageLoader(private val requests: RequestManager) {

    companion object {
        @JvmField
        val SVG_EXTENSION = ".svg"

        /**
         * Builds a new, already started spinner on each call, so every request gets its own
         * instance bound to the view's context.
         */
        @JvmStatic
        fun createProgressDrawable(view: ImageView): CircularProgressDrawable {
            // Spinning progress indicator: stroke width 2, center radius 15
            return CircularProgressDrawable(view.context).apply {
                // Each setter invalidates the drawable before the animation starts.
                strokeWidth = 2.0f
                centerRadius = 15.0f
                start()
            }
        }
    }

    /**
     * A single listener instance is reused by every loadImage call; it holds no state.
     */
    private val listener = DrawableListener()

    fun loadImage(url: String, imageView: ImageView, placeholder: Int) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result, so
        // repeated loads of the same URL can skip the network.
        requests.asDrawable()
            .load(url)
            .fitCenter()
            .listener(listener)
            .error(placeholder)
            .placeholder(createProgressDrawable(imageView))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(imageView)

    }

    fun loadSvg(url: String, imageView: ImageView, placeholder: Int, size: Size) {
        val finalSize = if (!url.endsWith(SVG_EXTENSION)) {
            val aux = "${url}${SVG_EXTENSION}"
            aux
        } else {
            url
        }
        Log.d(SvgImageLoader::class.java.canonicalName, finalSize)
        // The type requested is PictureDrawable, so the result is an SVG picture rendered at the
        // override size rather than a bitmap; with disk caching off, only Glide's memory cache can
        // spare a refetch.
        requests.`as`(PictureDrawable::class.java)
            .load(finalSize)
            // Cross-fade transition
            .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
            .fitCenter()
            .placeholder(createProgressDrawable(imageView))
            .override(size.width, size.height)
            .error(placeholder)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .into(imageView)
    }

    /**
     * Loads a plain (not SVG) image such as a card brand logo at the given size.
     */
    fun getDrawable(url: String, imageView: ImageView, size: Size) {
        // This request has no placeholder, error drawable or listener, so a failed load leaves the
        // view with no image from this request.
        requests.load(url)
            .override(size.width, size.height)
            .into(imageView)
    }

    class DrawableListener : RequestListener<Drawable> {
        /**
         * Returning true tells Glide the failure is handled and skips the error drawable. Here
         * that happens only when e is null; with an exception, Glide goes on to show the
         * placeholder resource passed to error().
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return e == null
        }

        /**
         * Returning false lets Glide set the loaded drawable on the target as usual.
         */
        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
        ): Boolean = false
    }
}
