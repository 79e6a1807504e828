/*
 * Base for view-binding fragments hosted by an activity of type A. onCreate keeps a weak reference
 * to the host, onCreateView builds the binding and returns its root, and onStop hides the keyboard
 * and dismisses a shown snackbar. showSnackbar and dismissSnackbar share the last snackbar through
 * one field. Loading UI goes through the shared LoadingStateHandle.
 */
package com.melvalor.core_app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import app.ui2.hideKeyboard
import app.ui2.setStatusBarColor
import com.melvalor.core_app.dialogs.LoadingStateHandle
import com.dorvelor.mobile.comercios.R
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference
import ui.base.KeyboardVisibilityListener
import snack.Snack
import snack.SnackbarView

abstract class BaseFragment<B : ViewBinding, A : BaseActivity<*>> : Fragment(), LifecycleObserver {
    private var snackbar: SnackbarView? = null
    /**
     * Assigned in onCreate. currentActivity and parentActivity read it, so using them earlier
     * throws, and both return null once the host is collected.
     */
    private lateinit var activityReference: WeakReference<A>
    // Public to read: the screens' listeners and observers are classes of their own.
    lateinit var binding: B
        protected set
    val loadingStateHandle = LoadingStateHandle

    protected val currentActivity: A?
        get() = activityReference.get()

    // Public to read as well: the screens' listeners and dispatchers reach the host through it.
    val parentActivity: A?
        get() = activityReference.get()

    protected abstract fun createBinding(): B

    /** The binding cast to the type a screen built in createBinding, for screens typed with plain ViewBinding. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("bindingAs")
    inline fun <reified T : ViewBinding> getBinding(): T = binding as T

    fun dismissSnackbar() {

        // Only a snackbar that is shown is dismissed; the reference is kept afterwards.
        snackbar?.takeIf(SnackbarView::isShown)?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityReference = WeakReference(activity as A)

        setHasOptionsMenu(true)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // onCreateView is final, so every new view gets a fresh binding from createBinding.
        binding = createBinding()

        return binding.root
    }

    override fun onStop() {
        super.onStop()

        activityReference.get()?.also { activity ->

            activity.currentFocus?.hideKeyboard(activity)
        }

        dismissSnackbar()
    }

    protected open fun setStatusBarColor(@ColorRes color: Int) {
        currentActivity?.let { activity ->
            requireContext().setStatusBarColor(activity.window, color)
        }
    }

    fun showSnackbar(view: View, snack: Snack) {

        // The view must be a ViewGroup or the cast throws. The new snackbar replaces the stored
        // one, so a later dismiss reaches only the latest.
        snackbar = SnackbarView.make(view as ViewGroup, snack).also(SnackbarView::show)
    }

    companion object {

        fun addKeyboardListener(root: ScrollView, scrollView: ScrollView, isKeyboardShow: (isKeyboardShown: Boolean) -> Unit) {
            // The root's height at registration, which is 0 if it is not yet laid out, is held in
            // a mutable ref handed to KeyboardVisibilityListener.
            val lastHeight = Ref.IntRef()
            lastHeight.element = root.height
            root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(root, lastHeight, scrollView, isKeyboardShow))
        }

        /**
         * This does nothing when the host activity is gone, because setStatusBarColor acts only
         * through currentActivity.
         */
        fun applyNeutralBackground(fragment: BaseFragment<*, *>) = fragment.setStatusBarColor(R.color.neutral_bg)

        const val DEFAULT_VALUE: Int = 0
    }

    fun hideLoading() {
        loadingStateHandle.hideLoading()
    }

    fun showLoading(parentFragmentManager: FragmentManager) {
        loadingStateHandle.showLoading(parentFragmentManager)
    }
}
