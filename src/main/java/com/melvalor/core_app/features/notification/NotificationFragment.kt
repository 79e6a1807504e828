/*
 * Shows the notifications screen: it builds its binding by hand from fragment_notification, then
 * connects the toolbar, a list with sticky headers, and the view model's events. Once the view is
 * created it starts a fetch. A data event replaces the list groups and the unread count, and an
 * error event swaps the list for a state view. Tapping a notification marks it read through the
 * view model and may open its link.
 */
package com.melvalor.core_app.features.notification

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.dorvelor.mobile.comercios.R
import databinding.DialogMessageModel
import app.notifications2.NotificationAdapter
import app.notifications2.NotificationState
import app.notifications2.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ServiceResult
import ui.state.StateData
import app.sticky.header.StickyHeaderDecoration
import app.ui2.hideView
import app.ui2.showView
import utils.openUrl

class NotificationFragment : BaseFragment<ViewBinding, BaseActivity<*>>() {

    private val viewModel: NotificationsViewModel by viewModel()

    /**
     * load adapter
     */
    private val adapter = NotificationAdapter(::selectedNotification, ::goToLink)

    /**
     * Each view lookup throws NullPointerException naming the resource if the layout lacks that
     * id, and the root must be a ConstraintLayout for the cast in the return to succeed.
     */
    override fun createBinding(): ViewBinding {
        val view = this.layoutInflater.inflate(R.layout.fragment_notification, null, false)

        val ablTitle: AppBarLayout = ViewBindings.findChildViewById(view, R.id.abl_title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.abl_title))
        val grpEmpty: Group = ViewBindings.findChildViewById(view, R.id.grp_empty) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.grp_empty))
        val imgState: ImageView = ViewBindings.findChildViewById(view, R.id.img_state) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_state))
        val itemState: StateView = ViewBindings.findChildViewById(view, R.id.item_state) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.item_state))
        val rvwNotification: RecyclerView = ViewBindings.findChildViewById(view, R.id.rvw_notification) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvw_notification))
        val tblNotification: MaterialToolbar = ViewBindings.findChildViewById(view, R.id.tbl_notification) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tbl_notification))
        val tvCount: MaterialTextView = ViewBindings.findChildViewById(view, R.id.tv_count) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_count))
        val tvEmptyDesc: MaterialTextView = ViewBindings.findChildViewById(view, R.id.tv_empty_desc) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_empty_desc))
        val tvEmptyTitle: MaterialTextView = ViewBindings.findChildViewById(view, R.id.tv_empty_title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_empty_title))
        val tvTitle: MaterialTextView = ViewBindings.findChildViewById(view, R.id.tv_title) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))

        return DialogMessageModel(
            view as ConstraintLayout,
            itemState,
            rvwNotification,
            tblNotification,
            tvCount
        )
    }

    override fun onStop() {
        super.onStop()
        dismissSnackbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and content
        // that is null or of another type falls to the empty else branch.
        viewModel.events.observe(viewLifecycleOwner) {
            when (val state = it.getContent()) {
                is ServiceResult.Error -> errorServices()
                // The groups (a header row, then its notifications) and the unread count.
                is NotificationState.NotificationData -> with(binding as DialogMessageModel) {
                    adapter.items = state.groups
                    // The groups are replaced wholesale, so the whole list is redrawn. For
                    // example, a countNotRead of 3 then shows "3".
                    adapter.notifyDataSetChanged()
                    tvCount.text = state.countNotRead.toString()
                }
                else -> {}
            }
        }

        /**
         * on toolbar nav click
         */
        (binding as DialogMessageModel).tblNotification.setNavigationOnClickListener {
            // Back navigation finishes the hosting activity, not just this fragment.
            requireActivity().finish()
        }

        (binding as DialogMessageModel).rvwNotification.apply {
            adapter = this@NotificationFragment.adapter
            // The decoration takes the same adapter, so its headers follow whatever items the
            // observer last set.
            addItemDecoration(
                StickyHeaderDecoration(this@NotificationFragment.adapter)
            )
        }
        // The fetch is requested only after the observer and adapter are in place.
        viewModel.onFetch(requireContext())
    }

    /**
     * error services
     */
    fun errorServices() = with(binding as DialogMessageModel) {
        // The list is hidden and the state view takes its place, showing the offline icon and the
        // service-error title.
        rvwNotification.hideView()
        itemState.showView()
        itemState
            .setUI(
                StateData(
                    iconState = R.drawable.ic_notification_not_internet,
                    titleText = R.string.text_snack_error_services
                )
            )
    }

    /**
     * controller status
     * @param index index
     * @param link link
     */
    private fun selectedNotification(index: Int, link: String) {
        // Every tap marks the notification at that index as read, before the link is checked and
        // whatever the link holds.
        viewModel.changeIsReadNotification(requireContext(), index)

        // A blank link, or plain text such as "see details", fails this check, so only the read
        // mark happens.
        if (link.isNotBlank() && Patterns.WEB_URL.matcher(link).matches()) {
            currentActivity?.openUrl(link)
        }
    }

    /**
     * open web
     * @param link link
     */
    private fun goToLink(link: String) {
        // The link goes straight to openUrl without the WEB_URL check, and nothing opens while
        // currentActivity is null.
        currentActivity?.openUrl(link)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
