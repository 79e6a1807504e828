/*
 * Turns a decoded resource into a PictureDrawable for display. An SVG renders straight into a
 * Picture, and a bitmap is recorded into a Picture at its own pixel size. The SVG branch wins when
 * both fields are set, and null is returned when neither is.
 */
package svg

import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgPictureDrawableTranscoder : ResourceTranscoder<SvgOrImageDecodedResource, PictureDrawable> {
    override fun transcode(
        toTranscode: Resource<SvgOrImageDecodedResource>,
        options: Options
    ): Resource<PictureDrawable>? {
        val decoded = toTranscode.get()

        return decoded.svg?.let { svg ->
            val picture = svg.renderToPicture()
            val drawable = PictureDrawable(picture)
            SimpleResource(drawable)
        } ?: decoded.bitmap?.let { bitmap ->
            val picture = Picture()
            val canvas = picture.beginRecording(bitmap.width, bitmap.height)
            // The bitmap is drawn at full size into the recording, so a 64x48 bitmap gives a 64x48
            // drawable.
            canvas.drawBitmap(bitmap, null, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), null)
            picture.endRecording()
            val drawable = PictureDrawable(picture)
            SimpleResource(drawable)
        }
    }
}
