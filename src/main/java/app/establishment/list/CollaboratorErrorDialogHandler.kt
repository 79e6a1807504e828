/*
 * Logs an analytics virtual-screen event and then shows a red error dialog on the fragment when it
 * receives exactly true. A false or null value does nothing. The dialog has a retry button and a
 * try-later link, and is created under the tag "key_dialog".
 */
package app.establishment.list

import analytics.AnalyticsEvent
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.dorvelor.mobile.comercios.R

class CollaboratorErrorDialogHandler(private val fragment: ListEstablishmentsFragment) : Function1<Boolean?, Unit> {

    override fun invoke(showErrorDialog: Boolean?) {
        if (showErrorDialog == true) {
            fragment.viewModel.logVirtualScreen(
                AnalyticsEvent.EventParams(
                    eventName = "virtual_screen",
                    params = mapOf(

                        "screen" to "ver_colaboradores_error_establecimientos",
                        "section" to "colaboradores"
                    )
                ),
                sectionCode = null
            )
            // Because this stays false, the check below always passes, so the try-later link is
            // always added.
            val isFirstDefaultEstablishment = false
            val dialog = TemplateDialog.newInstance(DialogContent.Builder().apply {
                iconDialog = R.drawable.ic_close_red
                setTitleText(fragment.getString(R.string.collaborator_error_title))
                setDescriptionText(fragment.getString(R.string.collaborator_error_subtitle))
                setBtnPrimary(fragment.getString(R.string.add_collaborator_error_button_retry))
                if (isFirstDefaultEstablishment.not()) {
                    setTextLink(fragment.getString(R.string.try_later))
                }
            }.build(), "key_dialog")
            // The dialog is shown through the child fragment manager, so it is tied to this
            // fragment's lifecycle rather than to the activity's.
            dialog.showDialog(fragment.childFragmentManager)
        }
    }

}
