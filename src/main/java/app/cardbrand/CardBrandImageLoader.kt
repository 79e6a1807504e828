/*
 * Shows a card brand's logo in an ImageView. A null or empty brand, or OTHER, gets the bundled
 * default card icon, and IMMEDIATE gets a bundled icon. Any other brand is fetched by URL through
 * the injected SVG image loader.
 */
package app.cardbrand

import android.util.Size
import android.widget.ImageView
import com.dorvelor.mobile.comercios.R
import image.SvgImageLoader
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import org.koin.java.KoinJavaComponent

class CardBrandImageLoader {
    /**
     * Resolved through Koin only on first use, so brands with bundled icons never look the loader
     * up.
     */
    private val serviceLazy: Lazy<SvgImageLoader> = KoinJavaComponent.inject(
        SvgImageLoader::class.java
    )

    fun loadBrandLogo(
        brand: String?,
        imageView: ImageView
    ) {
        brand.takeIf { !it.isNullOrEmpty() && !brand.equals("OTHER", ignoreCase = true) }?.let {
            brand.takeIf { it.equals("IMMEDIATE", ignoreCase = true) }?.let {
                imageView.setImageResource(R.drawable.ic_immediate_payment)
            } ?: run {
                // Logo file names use the lower-case brand without accents and with dashes instead of spaces
                val normalized = Normalizer.normalize(it.lowercase(Locale.getDefault()), Normalizer.Form.NFD)
                // Example: "Débito Visa" lowercases to "débito visa". NFD splits é into e plus a
                // combining accent, which this strips. The next line then turns the space into a
                // dash, giving "debito-visa".
                val withoutDiacritics = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalized).replaceAll("")
                serviceLazy.value.getDrawable("https://cdn.example/api/images/logos-tdc-color-${withoutDiacritics.replace(" ", "-")}.png", imageView, Size(100, 100))
            }
        } ?: kotlin.run {
            imageView.setImageResource(R.drawable.ic_card_default)
        }
    }

    /** Same as [loadBrandLogo]: the brand's logo, or the default card icon. */
    fun loadImage(brand: String?, imageView: ImageView) = loadBrandLogo(brand, imageView)
}
