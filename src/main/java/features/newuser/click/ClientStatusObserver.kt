/*
 * Copies each emitted ClientStatus into the fragment's clientStatus field, which OnContinueClicked
 * reads to pick the destination.
 */
package features.newuser.click

import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment

class ClientStatusObserver(private val fragment: NewClientFragment) :
    (ClientStatus) -> Unit {
    override fun invoke(it: ClientStatus) {
        fragment.clientStatus = it
    }
}
