/*
 * A Kotlin ViewBinding made from three views handed in by its caller: a ConstraintLayout root, an
 * AppBarLayout and a MaterialToolbar. It does no inflation or lookup of its own, so every
 * reference is exactly what the constructor received.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of ManagementsActivity (activity_managements), built by the activity's createBinding: the
 * title bar and its toolbar; the nav host fcv_management is looked up through the fragment manager.
 */
class ManagementsActivityBinding(
    val rootView: ConstraintLayout,
    val ablTitleCompliance: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    /**
     * Widens rootView to View to satisfy ViewBinding; read rootView directly to keep the
     * ConstraintLayout type.
     */
    override fun getRoot(): View = rootView
}
