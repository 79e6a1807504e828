/*
 * Holds one decode result: a parsed SVG or a bitmap.
 */
package svg

import android.graphics.Bitmap
import com.caverock.androidsvg.SVG

data class SvgOrImageDecodedResource(
    val svg: SVG? = null,
    val bitmap: Bitmap? = null
)
