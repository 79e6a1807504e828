/*
 * Opens the list fragment's error dialog only when given true; false and null do nothing.
 */
package app.establishments

import com.melvalor.core_app.features.establishment.establishmentShown.ListEstablishmentsShownFragment

class ShowDialogObserver(
    private val receiver: ListEstablishmentsShownFragment
) : (Boolean?) -> Unit {

    override fun invoke(showError: Boolean?) {
        if (showError == true) {
            receiver.showErrorDialog()
        }
    }
}
