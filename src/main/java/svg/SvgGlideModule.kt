/*
 * Registers a Glide path that decodes any InputStream into SvgOrImageDecodedResource, transcodes
 * it into a PictureDrawable and encodes it to the disk cache as PNG.
 */
package svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule
import java.io.InputStream

@GlideModule
class SvgGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(
            SvgOrImageDecodedResource::class.java,
            PictureDrawable::class.java,
            SvgPictureDrawableTranscoder()
        )
        // prepend puts this encoder ahead of any other encoder registered for the same resource
        // class.
        registry.prepend(
            SvgOrImageDecodedResource::class.java,
            SvgOrImagePngEncoder()
        )
        // append adds this decoder after any decoders already registered from InputStream to this
        // resource class.
        registry.append(
            InputStream::class.java,
            SvgOrImageDecodedResource::class.java,
            SvgOrImageDecoder()
        )
    }
}
