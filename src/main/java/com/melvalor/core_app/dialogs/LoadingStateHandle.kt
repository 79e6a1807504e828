/*
 * Holds one shared loading dialog in a singleton and shows or dismisses it on request. Showing
 * creates the dialog if none is held and shows it through the given fragment manager. A hide
 * request, or a show request without a manager, dismisses the dialog and drops the reference. When
 * registered as a lifecycle observer, it also dismisses the dialog on resume and on stop.
 */
package com.melvalor.core_app.dialogs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dialog.LoadingDialogFragment as DialogLoading
import utils.showDialog

object LoadingStateHandle : LifecycleObserver {

    private var dialogLoading: DialogLoading? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun hideLoading() {
        setLoading(null, false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun removeLoading() {
        hideDialogLoading()
    }

    fun showLoading(parentFragmentManager: FragmentManager) {
        setLoading(parentFragmentManager, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun hideDialogLoading() {
        dialogLoading?.let { dialogLoading ->
            try {
                dialogLoading.dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                this.dialogLoading?.dismiss()
            } finally {
                // Cleared even when dismissal throws, so the next show request builds a fresh
                // dialog.
                this.dialogLoading = null
            }
        }
    }

    fun setLoading(manager: FragmentManager?, show: Boolean) {
        if (show && manager != null) {
            if (dialogLoading == null) {
                dialogLoading = DialogLoading()
            }

            dialogLoading?.let { dialog ->
                val simpleName = DialogLoading::class.java.simpleName
                dialog.showDialog(manager, "dialogBaseFragment", simpleName)
            }

        } else {
            hideDialogLoading()
        }
    }
}
