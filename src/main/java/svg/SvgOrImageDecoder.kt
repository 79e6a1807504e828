/*
 * Decodes a Glide input stream by trying SVG first and falling back to BitmapFactory. Whichever
 * parse succeeds is wrapped in an SvgOrImageDecodedResource. The stream is read fully into memory,
 * so each attempt gets its own copy that starts at byte 0.
 */
package svg

import android.graphics.BitmapFactory
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream

class SvgOrImageDecoder : ResourceDecoder<InputStream, SvgOrImageDecodedResource> {

    /**
     * Returning true claims every stream offered on this registry path, so no bytes are inspected
     * before decode.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SvgOrImageDecodedResource> {
        // readBytes consumes the source. The SVG parser may stop partway through its stream, so
        // the bitmap attempt needs a separate unread copy.
        val bytes = source.readBytes()
        val svgStream = ByteArrayInputStream(bytes.copyOf())
        val bitmapStream = ByteArrayInputStream(bytes.copyOf())

        try {
            val svg = SVG.getFromInputStream(svgStream)
            try { source.close(); bitmapStream.close() } catch (ignored: IOException) {}
            return SimpleResource(SvgOrImageDecodedResource(svg = svg))
        } catch (e: SVGParseException) {
            // Not SVG - try as bitmap
            return try {
                // BitmapFactory returns null when it cannot decode the bytes. In that case the
                // resource holds neither field, and the transcoder then returns null.
                val bitmap = BitmapFactory.decodeStream(bitmapStream)
                SimpleResource(SvgOrImageDecodedResource(bitmap = bitmap))
            } catch (bitmapError: Exception) {
                try { source.close(); bitmapStream.close() } catch (ignored: IOException) {}
                // The SVG parse error becomes the cause, so the message keeps the SVG failure.
                throw IOException("Cannot load SVG or Image from stream", e)
            }
        }
    }
}
