/*
 * Observes the view model's establishment events and drives the list screen from them. Events can
 * show the list or an empty state, wire up select-all, refresh the header, or close the parent
 * activity with a result. A success event first resets the selection flags from the "collaborator"
 * argument and then from the ids in navArgs, before it hands the list to the adapter. The
 * toolbar's apply item asks the view model to apply the selection. The resulting apply event packs
 * the selected items into the result intent read by ListEstablishmentsContract.
 */
package app.establishment.list

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import analytics.AnalyticsEvent
import app.establishment.list.EstablishmentSelectionViewModel.EstablishmentsEvent
import app.ui.state.CloseWrapper
import app.ui2.showView
import navigation.closeWithAnimation
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.features.establishment.ListEstablishmentsFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import ui.state.StateData

class ListEstablishmentsMenuListener(private val fragment: ListEstablishmentsFragment) :
    Toolbar.OnMenuItemClickListener,
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (t as LiveDataEvent<EstablishmentsEvent>) {
            is LiveDataEvent -> {
                when (val data = t.content) {
                    is EstablishmentsEvent.EstablishmentsSuccess -> {
                        if (data.establishments.isNotEmpty()) {
                            fragment.showContent(
                                false
                            )
                            val establishments = data.establishments
                            val isCollaborator =
                                fragment.arguments?.getBoolean("collaborator") ?: false
                            // When collaborator is true, every item is first set to isSelected =
                            // false. map is used only for this side effect, and its result is
                            // discarded.
                            if (isCollaborator) {
                                establishments.map { establishment ->
                                    establishment.isSelected = isCollaborator.not()
                                }
                            }
                            // Each item ends up selected only if its id matches one of the navArgs
                            // ids compared as strings. For example, with ids [5, 7], item "7" is
                            // set false at 5 and then true at 7, and the loop breaks, while item
                            // "9" ends false. A null or empty id array leaves the flags as they
                            // were.
                            for (establishment in establishments) {
                                fragment.navArgs.establishments?.let { establishmentIds ->
                                    for (establishmentId in establishmentIds) {
                                        if (establishment.idEstablishment == establishmentId.toString()) {
                                            establishment.isSelected = true
                                            break
                                        }
                                        establishment.isSelected = false
                                    }
                                }
                            }
                            fragment.refreshSelectionHeader(establishments)
                            fragment.establishmentsAdapter.establishments =
                                establishments
                            fragment.establishmentsAdapter.notifyDataSetChanged()

                            // The listener is set again on every non-empty success event and
                            // replaces the previous one. It captures this event's list, so
                            // select-all acts on that list even if the adapter is later given
                            // another. Checking or unchecking sets every item's flag, updates the
                            // header text and icon, and rebinds all rows.
                            fragment.binding.selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
                                data.establishments.asSequence().forEach { it.isSelected = isChecked }
                                fragment.updateSelectionState(
                                    textResId = if (isChecked) R.string.establishments_all_selected
                                    else R.string.establishments_select_all,
                                    iconResId = if (isChecked) R.drawable.ic_check_selected
                                    else R.drawable.ic_check_unselected,
                                    showSelectAll = isChecked
                                )

                                fragment.establishmentsAdapter.establishments = data.establishments
                                fragment.establishmentsAdapter.notifyDataSetChanged()
                            }

                        } else {
                            // An empty result hides the list content and shows the empty-search
                            // state instead.
                            fragment.showContent(true)
                            fragment.binding.stateView.showView()
                            fragment.binding.stateView.setUI(
                                StateData(
                                    iconState = R.drawable.ic_empty_search,
                                    descriptionText = R.string.title_empty_establishments
                                )
                            )
                        }
                    }

                    EstablishmentsEvent.Reset -> {
                        // The parent activity closes with result code 10001 and no data.
                        fragment.parentActivity?.closeWithAnimation(closeWrapper = CloseWrapper(10001))
                    }

                    is EstablishmentsEvent.CollabortorEstablishmentsApplySelected -> {
                        // Only flagged items are returned, but "quantity" carries the full list
                        // size. For example, 2 selected out of 5 returns 2 items and a quantity of
                        // 5.
                        val selected = ArrayList<EstablishmentsData>()
                        data.establishments.forEach { if (it.isSelected) selected.add(it) }
                        val returnIntent = Intent()
                        returnIntent.putExtra(
                            "colaborator_establisments",
                            selected
                        )
                        returnIntent.putExtra("quantity", data.establishments.size)
                        fragment.parentActivity?.closeWithAnimation(
                            CloseWrapper(
                                resultCode = 10002,
                                intent = returnIntent
                            )
                        )
                    }

                    is EstablishmentsEvent.EstablishmentsSelected -> {
                        // A row tap and a collaborator selection both only redraw the header from
                        // the list they carry.
                        fragment.refreshSelectionHeader(data.establishments)
                    }

                    is EstablishmentsEvent.CollaboratorEstablishmentsSelected -> {
                        fragment.refreshSelectionHeader(data.establishments)
                    }

                    // Cleared and NoEstablishments change nothing on this screen.
                    else -> Unit
                }
            }
        }
    }

    /**
     * Only apply_filters acts, and it applies the selection before logging the tap. It returns
     * true for every item, so each click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.apply_filters -> {
                fragment.viewModel.applySelection()

                fragment.viewModel.logVirtualScreen(
                    AnalyticsEvent.EventParams(
                        eventName = "tap_action",
                        params = mapOf(

                            "screen"  to "agregar_establecimientos_colaborador",
                            "section" to "colaboradores",
                            "details" to "colaboradores_tap_aplicar"
                        )
                    ),
                    sectionCode = null
                )
            }
        }
        return true
    }

}
