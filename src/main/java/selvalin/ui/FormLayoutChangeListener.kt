/*
 * Layout-change listener for the plan form that reads which view holds focus in the activity and
 * moves the form's scroll view to a point chosen for that view.
 */
package selvalin.ui

import android.view.View
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment

// Scrolls the form so that the focused field stays visible after a layout change
class FormLayoutChangeListener(private val fragment: SelvaLinFormFragment): View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val currentView = fragment.requireActivity().currentFocus
        val currentViewId = currentView?.id
        with(fragment.binding) {
            // With no focused view the id is null and matches no branch, so nothing scrolls. The
            // name and phone fields scroll to their layout's bottom edge, and the mail field
            // scrolls to its layout's top edge.
            when (currentViewId) {
                nameEditText.id -> formScroll.smoothScrollTo(
                    0,
                    nameLayout.bottom
                )
                phoneEditText.id -> formScroll.smoothScrollTo(
                    0,
                    phoneLayout.bottom
                )
                mailEditText.id -> formScroll.smoothScrollTo(
                    0,
                    mailEditTextLayout.top
                )
            }
        }
    }
}
