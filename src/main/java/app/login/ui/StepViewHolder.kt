/*
 * Holds one RecyclerView row for a step screen and resolves its child views once, at construction,
 * into a ZenroVioBinding, including a nested RecyclerView for the step's items. It also carries an
 * item list, its own SingleSelectionAdapter and a RecycledViewPool supplied by whoever creates the
 * holder. As in RegisterViewHolder, the analytics tracker is injected lazily through Koin, and
 * context is taken from the row view.
 */
package app.login.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import org.koin.java.KoinJavaComponent
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.newuser.SingleSelectionAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R
import util.ViewBindings

class StepViewHolder(view: View,
   val recyclerPool: RecyclerView.RecycledViewPool
): RecyclerView.ViewHolder(view)  {
    /**
     * Runs during construction, before the properties below exist, so bindItem may use only its
     * parameter. A missing or wrongly typed child makes construction of the holder throw.
     */
    val binding = bindItem(view)
    val viewModel by KoinJavaComponent.inject<AnalyticsTracker>(AnalyticsTracker::class.java)
    val context = view.context

    /**
     * Starts empty and is read-only, so new items are set by replacing the whole list rather than
     * by adding to it.
     */
    var items:  List<Any> = listOf()
    /**
     * A new instance is created for each holder, so any selection state it keeps is not shared
     * between rows.
     */
    val helper = SingleSelectionAdapter()

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Unlike RegisterViewHolder, the root is not searched but cast directly, so the row's layout
     * root must itself be a NestedScrollView. Each child lookup throws NullPointerException naming
     * the id when the view is absent, and ClassCastException when it has a wrong type.
     */
    private fun bindItem(it: View): app.databinding.ZenroVioBinding {
        val rootView = it

        val view1: View = ViewBindings.findChildViewById(rootView, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_cancel)}")
        val btnCancel = view1 as MaterialButton

        val view2: View = ViewBindings.findChildViewById(rootView, R.id.btn_continue)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_continue)}")
        val btnContinue = view2 as MaterialButton

        val view3: View = ViewBindings.findChildViewById(rootView, R.id.card_content)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.card_content)}")
        val cardContent = view3 as MaterialCardView

        val view4: View = ViewBindings.findChildViewById(rootView, R.id.container_new_user)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.container_new_user)}")
        val containerNewUser = view4 as ConstraintLayout

        // Throws ClassCastException if the inflated root is any other view type.
        val view5 = rootView as NestedScrollView

        val view6: View = ViewBindings.findChildViewById(rootView, R.id.logo)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.logo)}")
        val logo = view6 as ImageView

        val view7: View = ViewBindings.findChildViewById(rootView, R.id.rv_items)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rv_items)}")
        val recyclerView = view7 as RecyclerView

        val view8: View = ViewBindings.findChildViewById(rootView, R.id.step_content)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.step_content)}")
        val stepContent = view8 as LinearLayout

        val view9: View = ViewBindings.findChildViewById(rootView, R.id.tv_description_step)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_description_step)}")
        val tvDescriptionStep = view9 as MaterialTextView

        val view10: View = ViewBindings.findChildViewById(rootView, R.id.tv_new_session)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_new_session)}")
        val tvNewSession = view10 as MaterialTextView

        val view11: View = ViewBindings.findChildViewById(rootView, R.id.tv_title_step)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title_step)}")
        val tvTitleStep = view11 as MaterialTextView
        // The arguments are positional, so this list must stay in the same order as the
        // ZenroVioBinding constructor's parameters. A reorder among views of the same type would
        // compile but bind the wrong widgets.
        return app.databinding.ZenroVioBinding(
            view5,
            btnCancel,
            btnContinue,
            cardContent,
            containerNewUser,
            view5,
            logo,
            recyclerView,
            stepContent,
            tvDescriptionStep,
            tvNewSession,
            tvTitleStep
        )
    }
}
