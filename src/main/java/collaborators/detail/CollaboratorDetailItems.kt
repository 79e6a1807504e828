/*
 * Builds the rows of a collaborator detail screen: role, establishment count and email, followed
 * by a divider. A missing role or email shows as an empty string. Only the establishments row is
 * clickable. Its click runs the first entry in actions keyed key_collaborators_establishments and
 * does nothing if no entry matches.
 */
package collaborators.detail

import app.details.adapter.DetailItem
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData

object CollaboratorDetailItems {

    /**
     * The click lambda keeps a reference to actions rather than a copy, so entries added after the
     * build still take effect.
     */
    fun buildDetailItems(
        collaboratorDetailData: CollaboratorDetailData,
        actions: ArrayList<Pair<String, () -> Unit>>
    ): List<DetailItem> = listOf(
        DetailItem.ItemCollaboratorDetails(
            key = R.string.collaborators_rol,
            valueString = collaboratorDetailData.role?.type.orEmpty()
        ),
        DetailItem.ItemCollaboratorDetails(
            key = R.string.collaborators_detail_establishmnet,
            valueString = collaboratorDetailData.establishments?.size.toString(),
            // the matching action is looked up only when the item is clicked
            onClickEstablishmentAction = { actions.firstOrNull { it.first == "key_collaborators_establishments" }?.second?.invoke() }
        ),
        DetailItem.ItemCollaboratorDetails(
            key = R.string.collaborators_detail_mail,
            valueString = collaboratorDetailData.email.orEmpty()
        ),
        DetailItem.DividerItem
    )
}
