/*
 * Writes a decoded SVG-or-bitmap resource into Glide's disk cache file as PNG. An SVG is first
 * rasterized at its rendered picture size, while a bitmap is compressed directly. Returning false
 * when neither field is set, or when any step throws, tells Glide the write did not happen.
 */
package svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RectF
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class SvgOrImagePngEncoder : ResourceEncoder<SvgOrImageDecodedResource> {

    override fun encode(
        data: Resource<SvgOrImageDecodedResource>,
        file: File,
        options: Options
    ): Boolean {
        return try {
            val decoded = data.get()

            // An SVG is checked first, so a resource holding both fields is written from its SVG.
            decoded.svg?.let { svg ->
                val picture = svg.renderToPicture()
                // The bitmap takes the rendered picture's width and height, so the PNG has the
                // SVG's drawn size in pixels.
                val bitmap = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawPicture(picture)
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                // This bitmap exists only to produce the PNG, so it is freed right after
                // compression.
                bitmap.recycle()
                // The PNG is fully built in memory before the file is opened, so a compression
                // failure leaves the file untouched.
                FileOutputStream(file).use { baos.writeTo(it) }
                return true
            }

            decoded.bitmap?.let {
                val picture = Picture()
                val canvas = picture.beginRecording(it.width, it.height)
                canvas.drawBitmap(it, null, RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()), null)
                picture.endRecording()

                val baos = ByteArrayOutputStream()
                // The decoded bitmap belongs to the resource, which still draws it, so it is not
                // recycled here.
                it.compress(Bitmap.CompressFormat.PNG, 100, baos)
                FileOutputStream(file).use { out -> baos.writeTo(out) }
                return true
            }

            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // Glide reads this strategy to decide which disk cache entry the encoded output belongs
        // to, and SOURCE picks the one for unmodified source data.
        return EncodeStrategy.SOURCE
    }
}
