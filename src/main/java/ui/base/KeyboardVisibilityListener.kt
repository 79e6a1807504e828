/*
 * Detects the keyboard by comparing root height across layout passes, posting a ScrollTask on a
 * drop and reporting false otherwise.
 */
package ui.base

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import dispatch.ScrollTask
import kotlin.jvm.internal.Ref

class KeyboardVisibilityListener(
	private val root: View,
	private val actualHeight: Ref.IntRef,
	private val scrollView: ScrollView,
	private val isKeyboardShow: (visible: Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

	override fun onGlobalLayout() {
		val rootHeight: Int = this.root.height
		val ah = actualHeight.element
		// A stored zero counts as no earlier pass; e.g. heights 1800 then 1000 count as opened.
		val isOpened = ah != 0 && ah > rootHeight
		if (isOpened) {
			scrollView.post(
				ScrollTask(scrollView, actualHeight, isKeyboardShow, 3)
			)
		} else {
			isKeyboardShow(false)
		}
		actualHeight.element = rootHeight
	}

}
