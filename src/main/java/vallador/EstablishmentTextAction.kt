/*
 * Passes text from a fragment result to the establishments fragment's static onResultReceived,
 * together with the fragment instance.
 */
package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment

class EstablishmentTextAction(
    val fragment: ZenroVioEstablishmentsFragment,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        ZenroVioEstablishmentsFragment.onResultReceived(fragment, text)
    }
}
