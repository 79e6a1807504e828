/*
 * Shared lifecycle for view-binding dialogs. onCreate applies the theme and reads the arguments.
 * onCreateDialog and onCreateView set how the dialog may be closed, and onCreateView also inflates
 * and keeps the binding. onStart sizes and pads the window, and onDestroyView drops the binding.
 * Subclasses reach their views through mBinding and open or close the dialog through showDialog
 * and dismissDialog.
 */
package com.melvalor.core_app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dorvelor.mobile.comercios.R

/**
 * Base of the app's dialogs: the subclass gives its binding, its tag and how it reads its
 * arguments. The window is sized [width] x [height] (a LayoutParams constant or pixels).
 * [cancelable] / [cancelableSwitch] let back close it, [cancelableOnTouchOutside] /
 * [allowDismissLeave] let an outside tap close it. [style] is the dialog theme, -1 keeps the
 * platform's. [paddingHorizontal] is the window's side padding in pixels: 0 keeps the theme's,
 * -1 removes it.
 */
abstract class BaseDialog(
    private val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val cancelable: Boolean = false,
    private val cancelableOnTouchOutside: Boolean = false,
    private val style: Int = R.style.dialog_message,
    private val cancelableSwitch: Boolean = false,
    private val allowDismissLeave: Boolean = false,
    private val paddingHorizontal: Int = 0,
) : DialogFragment() {

    /**
     * Null outside the view's lifetime; mBinding turns a null into an exception naming the
     * dialog's tag.
     */
    private var binding: ViewBinding? = null

    /**
     * The binding of the current view; only valid between onCreateView and onDestroyView.
     */
    open val mBinding: ViewBinding
        get() = binding ?: throw IllegalStateException("${getTagNameDialog()} has no view")

    abstract fun getViewBinding(inflater: LayoutInflater): ViewBinding

    abstract fun getTagNameDialog(): String

    /**
     * Called in onCreate with the fragment's arguments, before any view exists.
     */
    abstract fun setDataFromArguments(args: Bundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (style != -1) {
            setStyle(STYLE_NO_TITLE, style)
        }
        // When there are no arguments, setDataFromArguments is never called, so a subclass must
        // cope with fields it never received.
        arguments?.let(::setDataFromArguments)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(cancelableOnTouchOutside || allowDismissLeave)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set again each time a view is created, from the two flags OR-ed together.
        isCancelable = cancelable || cancelableSwitch
        return getViewBinding(inflater).also { binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the size and padding are reapplied whenever the dialog is shown
        // again.
        dialog?.window?.let { window ->
            window.setLayout(width, height)
            if (paddingHorizontal != 0) {
                // A negative value clamps to 0, so -1 removes the side padding, while 24 gives 24
                // pixels on the left and the right. The top and bottom keep their current padding.
                val padding = paddingHorizontal.coerceAtLeast(0)
                window.decorView.setPadding(padding, window.decorView.paddingTop, padding, window.decorView.paddingBottom)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment, which can outlive its view, holds no stale views.
        binding = null
    }

    /**
     * Shows the dialog under its own tag, unless it is already added.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        // A call while this instance is already added is ignored, so repeated calls do not add it
        // twice.
        if (!isAdded) {
            show(fragmentManager, getTagNameDialog())
        }
    }

    /**
     * Closes the dialog even after the host's state was saved.
     */
    fun dismissDialog() {
        // A dismissal made after the host saved its state may be lost when that state is restored.
        dismissAllowingStateLoss()
    }

    companion object {
        /** Result key under which TemplateDialog reports which action was taken. */
        const val DIALOG_RESULT = "key_dialog"
        /** The first (primary) button. */
        const val BUTTON_POSITIVE = 0
        /** The second button, which discards. */
        const val BUTTON_DISCARD = 1
    }
}
