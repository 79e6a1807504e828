/*
 * Passes each search result string, null included, unchanged to the fragment's onResultReceived.
 */
package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentsFragment

class EstablishmentSearchCallback(private val fragment: ZenroVioEstablishmentsFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.onResultReceived(value)
    }
}
