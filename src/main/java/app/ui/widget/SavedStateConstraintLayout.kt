/*
 * Keeps its children's saved states inside its own saved state rather than in the window's shared
 * container, so children with the same ids in separate instances of this layout do not overwrite
 * each other. Saving and restoring stop at this view, and its own onSaveInstanceState and
 * onRestoreInstanceState carry the children's states in a Bundle. As with any view, nothing is
 * saved unless the layout has an id.
 */
package app.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

abstract class SavedStateConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)


    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)


    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())

        val childrenStates = SparseArray<Parcelable>()
        for (child in children) {
            child.saveHierarchyState(childrenStates)
        }
        bundle.putSparseParcelableArray(SPARSE_STATE_KEY, childrenStates)
        return bundle
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState: Parcelable? = state
        // A state that is not a Bundle goes to the parent unchanged; otherwise child states are
        // restored before the parent's own state is unwrapped.
        if (superState is Bundle) {
            val bundle: Bundle = superState as Bundle
            val childrenStates = bundle.getSparseParcelableArray<Parcelable>(SPARSE_STATE_KEY)
            if (childrenStates != null) {
                for (child in children) {
                    child.restoreHierarchyState(childrenStates)
                }
            }
            superState = bundle.getParcelable(SUPER_STATE_KEY)
        }
        super.onRestoreInstanceState(superState)
    }

    companion object {
        private const val SPARSE_STATE_KEY = "SPARSE_STATE_KEY"
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
    }
}
