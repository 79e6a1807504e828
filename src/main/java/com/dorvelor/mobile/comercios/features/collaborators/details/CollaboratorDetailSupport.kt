/*
 * Shared types and constants for the collaborator detail: a result wrapper for its calls, the
 * resend countdown states, analytics and result keys, and messages. Extension properties turn
 * CollaboratorsData into the chip text and the detail rows, where listOfNotNull drops the role and
 * permission rows when those are null. ErrorDialogBuilder is the receiver of showErrorDialog's
 * configuration block.
 */
package com.dorvelor.mobile.comercios.features.collaborators.details

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.details.adapter.DetailItem
import app.domain.result.ApiError
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import snack.Snack
import snack.SnackbarView

/**
 * The state of one of the collaborator detail's calls: on its way, done with its [Success.data],
 * or failed with its [Failure.error].
 */
sealed class ServiceResult<out T, out E> {
    /**
     * Nothing in both positions, together with out variance, lets this single object stand for any
     * ServiceResult<T, E>.
     */
    object Loading : ServiceResult<Nothing, Nothing>()
    data class Success<out T>(val data: T) : ServiceResult<T, Nothing>()
    data class Failure<out E>(val error: E) : ServiceResult<Nothing, E>()
}

/** Why a call of the collaborator detail failed (no connection gives the default error). */
data class Failure(val error: ApiError = ApiError())

/**
 * The resend countdown: running (the wait notice) or finished (resending available again); [value]
 * is the text the wait notice shows.
 */
enum class State(@StringRes val value: Int) {
    CONTINUE(R.string.collaborator_resend_mail_wait),
    FINISH(R.string.collaborator_resend_mail_available)
}

/** Analytics names of the collaborator detail. */
enum class AnalyticsPageName(val key: String) {
    COLLABORATOR_DETAIL("detalle_colaborador")
}

enum class AnalyticsSection(val key: String) {
    COLLABORATORS("colaboradores")
}

enum class AnalyticsDetails(val key: String) {
    COLLABORATOR_DETAIL_TAP_DELETE("colaboradores_tap_eliminar"),
    COLLABORATOR_DETAIL_TAP_MAIL_SUCCESS("colaboradores_tap_reenviar_email"),
    COLLABORATOR_DETAIL_TAP_REMOVE_CONFIRM("colaboradores_tap_eliminar_confirmar")
}

/** Result keys the collaborators list listens to when the detail closes. */
const val BACK_FROM_COLLABORATOR_DETAILS = "back_from_collaborator_details"
/**
 * Listeners match the string value collaborator_delete_success, not the constant's name.
 */
const val COLLABORATOR_DEACTIVATED = "collaborator_delete_success"

/** The description a pending collaborator's detail shows (the invitation mail is still unanswered). */
val COLLABORATOR_MAIL_STATUS_PENDING: String = CollaboratorState.PENDING.state

/** "We sent the mail again" with the wait in seconds before it can be resent once more. */
const val STR_COLLABORATOR_MAIL_SEND = "Reenviamos el mail de invitación. Podrás reenviarlo de nuevo en %d segundos."

/**
 * Resource ids, resolved with getString when shown, so the text follows the device language.
 */
@StringRes
val STR_COLLABORATOR_MAIL_ERROR: Int = R.string.collaborator_mail_error

/**
 * Same resource as ErrorDialogBuilder's default messageRes, so a dialog built without
 * setMessageResId shows this text.
 */
@StringRes
val STR_COLLABORATOR_ERROR: Int = R.string.collaborator_error

/** The collaborator's state as the detail's chip shows it (Pendiente / Habilitado). */
val CollaboratorsData.description: String
    get() = state.state

/** The detail's rows: e-mail, role, permission and how many establishments the collaborator has. */
val CollaboratorsData.listDetailCollaborator: List<DetailItem>
    get() = listOfNotNull(
        DetailItem.ItemCollaboratorDetails(R.string.collaborator_detail_mail, mail),
        role?.let { DetailItem.ItemCollaboratorDetails(R.string.collaborator_detail_role, it.type) },
        permission?.let { DetailItem.ItemCollaboratorDetails(R.string.collaborator_detail_permission, it.name) },
        DetailItem.ItemCollaboratorDetails(
            R.string.collaborator_detail_establishments,
            countEstablishments.toString()
        )
    )

/** What the detail's error dialog says and how it closes. */
class ErrorDialogBuilder {
    @StringRes
    var messageRes: Int = R.string.collaborator_error
    // showErrorDialog copies this flag to the dialog's isCancelable.
    var cancelable: Boolean = true
    // Invoked by the fragment-result listener that showErrorDialog registers under the dialog's
    // key.
    var onDismiss: () -> Unit = {}

    // Sets both values together, since a dialog that cannot be cancelled is left only through its
    // button, whose result runs onDismiss.
    fun setButtonDismiss(cancelable: Boolean, onDismiss: () -> Unit) {
        this.cancelable = cancelable
        this.onDismiss = onDismiss
    }

    fun setMessageResId(@StringRes messageResId: Int) {
        this.messageRes = messageResId
    }
}

/** A snackbar with [message] and the [icDrawable] icon, shown over [locationView]. */
fun View.showSnackBarError(message: String, @DrawableRes icDrawable: Int, locationView: View) {
    // locationView must be a ViewGroup, or the cast throws ClassCastException. With actionMessage
    // null the snackbar has no action button.
    SnackbarView.make(
        locationView as ViewGroup,
        Snack.build(message = message, actionMessage = null, iconState = icDrawable)
    ).show()
}
