/*
 * Shows a Snack as a Material transient bottom bar built on a custom SnackBarStateView layout.
 * make walks up from any view to find a host, inflates the layout into it without attaching, and
 * then applies the Snack's background, message, action and state icon. It wraps the result in this
 * bar, which the caller then shows. The content view is passed twice, as both the bar's content
 * and its animation callback.
 */
package snack

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.ui2.setVisibleOrGone
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.melvalor.core_app.viewcustom.snackbarstate.SnackBarStateView
import com.dorvelor.mobile.comercios.R

class SnackbarView(
    parent: ViewGroup,
    content: SnackBarStateView
) : BaseTransientBottomBar<SnackbarView>(parent, content, content) {

    init {
        // Clears the padding of the bar's outer view so the layout's background reaches its edges.
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        fun make(view: ViewGroup, snack: Snack): SnackbarView {
            // Thrown only when no CoordinatorLayout or FrameLayout lies on the path from the view
            // to the root.
            val parent = findSuitableParent(view) ?: throw IllegalArgumentException(
                "No suitable parent found from the given view. Please provide a valid view."
            )

            // The parent supplies layout params, and attachToRoot is false because the bar adds
            // the view itself. The cast fails if the layout's root is not a SnackBarStateView.
            val customView = LayoutInflater.from(view.context).inflate(
                R.layout.layout_snackbar_state, parent, false
            ) as SnackBarStateView

            // backgroundColor is a color resource id, so it is resolved to a color int first.
            customView.binding.root.setBackgroundColor(ContextCompat.getColor(view.context, snack.backgroundColor))
            customView.setMessages(snack.messageSnack)
            customView.setAction(snack.actionSnack, snack.messageSnack)
            customView.setIcon(snack)

            val snackSnackbarView = SnackbarView(parent, customView)
            // Overwrites the bar's own duration with the Snack's, which the factories always set
            // to LENGTH_LONG.
            snackSnackbarView.duration = snack.duration

            return snackSnackbarView
        }

        /**
         * A CoordinatorLayout or the FrameLayout with the android content id ends the walk at
         * once. Any other FrameLayout is only remembered, and a higher one replaces it, so the
         * outermost wins. For example, for a view in FrameLayout A inside FrameLayout B at the
         * root, B is returned.
         */
        private fun findSuitableParent(view: View?): ViewGroup? {
            var currentView = view
            var fallback: ViewGroup? = null
            do {
                if (currentView is CoordinatorLayout) {
                    return currentView
                } else if (currentView is FrameLayout) {
                    if (currentView.id == android.R.id.content) {
                        return currentView
                    } else {
                        fallback = currentView
                    }
                }

                // Parents are ViewParents, and the walk stops at the first one that is not a View.
                currentView = if (currentView?.parent is View) {
                    currentView.parent as View
                } else {
                    null
                }
            } while (currentView != null)

            return fallback
        }

        private fun SnackBarStateView.setMessages(messageSnack: Snack.MessageSnack) {
            // The message is either a string resource id or any other value shown as text
            val message = messageSnack.message
            // An Int is passed to getString, so it must be a valid string resource id.
            val text = when (message) {
                null -> ""
                is Int -> binding.root.context.getString(message)
                else -> message.toString()
            }
            binding.txtMessage.text = text
            binding.txtMessage.setTextColor(
                ContextCompat.getColor(binding.root.context, messageSnack.messageTextColor)
            )
        }

        private fun SnackBarStateView.setAction(
            actionSnack: Snack.ActionSnack,
            messageSnack: Snack.MessageSnack
        ) {
            // The text and the icon share the same action, and neither listener dismisses the bar.
            binding.txtAction.setOnClickListener { actionSnack.action?.invoke(it) }
            binding.imgAction.setOnClickListener { actionSnack.action?.invoke(it) }
            // A null actionMessage keeps whatever text the layout already has.
            actionSnack.actionMessage?.let {
                binding.txtAction.text = it
            }
            actionSnack.iconAction?.let {
                binding.imgAction.setImageResource(it)
            }
            binding.txtAction.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    actionSnack.actionMessageColor ?: messageSnack.messageTextColor
                )
            )
        }

        private fun SnackBarStateView.setIcon(snack: Snack) {
            // The icon is gone when iconState is null, but the tint below is applied either way.
            binding.imgState.setVisibleOrGone(snack.iconState != null)
            snack.iconState?.let {
                binding.imgState.setImageResource(it)
            }
            // iconTint is a color resource, white for every style except error.
            binding.imgState.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, snack.iconTint))
        }
    }
}
