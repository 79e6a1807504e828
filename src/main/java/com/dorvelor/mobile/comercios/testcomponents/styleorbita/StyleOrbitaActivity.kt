/*
 * Shows two scrolling catalogs of design tokens on one screen: a list of named color resources and
 * a list of named text appearance styles. Both lists are built as fixed in-memory data when the
 * activity object is constructed. Each list is given to its own StyleAdapter instance. In onCreate
 * the activity wires each RecyclerView from the inflated layout to its adapter, assigns the
 * matching list and then calls update(). The layout binding comes from createBinding, and onCreate
 * reads it only after super.onCreate has returned.
 */
package com.dorvelor.mobile.comercios.testcomponents.styleorbita

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import binding.ActionSheetFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import styles.StyleAdapter

/**
 * The generic argument to BaseActivity is the binding type returned by createBinding, so binding
 * inside onCreate is typed as ActionSheetFragment. That is how rvColors and rvText resolve as its
 * properties.
 */
class StyleOrbitaActivity : BaseActivity<ActionSheetFragment>() {

    /**
     * Each list has its own StyleAdapter instance, so the two RecyclerViews never share an items
     * list. This one serves rvText and receives textStyles.
     */
    val textAdapter = StyleAdapter()
    /**
     * This adapter serves rvColors and receives colorStyles. It is a public val created with the
     * activity, so it exists before onCreate runs and before it is attached to any view.
     */
    val colorAdapter = StyleAdapter()

    /**
     * There are 65 entries, each tagged StyleType.COLOR. They are grouped by role (primary 14,
     * secondary 14, neutral 16, success 5, danger 6, warning 5, info 5), and within a group they
     * are ordered text, bg, ic, border, from strongest to weakest. Each label string is the
     * resource name with the color_ prefix dropped. For example, "primary_bg_weak" pairs with
     * R.color.color_primary_bg_weak. Only the integer resource id is stored here; no color value
     * is resolved while the list is built. Keep label and id in step when adding an entry, because
     * nothing in this code checks that they match.
     */
    val colorStyles =
        listOf(
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_text_stronger",
                R.color.color_primary_text_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_text_strong",
                R.color.color_primary_text_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_text_default",
                R.color.color_primary_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_text_weak",
                R.color.color_primary_text_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_bg_stronger",
                R.color.color_primary_bg_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_bg_strong",
                R.color.color_primary_bg_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_bg_default",
                R.color.color_primary_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_bg_weak",
                R.color.color_primary_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_ic_stronger",
                R.color.color_primary_ic_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_ic_strong",
                R.color.color_primary_ic_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_ic_default",
                R.color.color_primary_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_border_stronger",
                R.color.color_primary_border_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_border_strong",
                R.color.color_primary_border_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "primary_border_default",
                R.color.color_primary_border_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_text_stronger",
                R.color.color_secondary_text_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_text_strong",
                R.color.color_secondary_text_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_text_default",
                R.color.color_secondary_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_text_weak",
                R.color.color_secondary_text_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_bg_stronger",
                R.color.color_secondary_bg_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_bg_strong",
                R.color.color_secondary_bg_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_bg_default",
                R.color.color_secondary_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_bg_weak",
                R.color.color_secondary_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_ic_stronger",
                R.color.color_secondary_ic_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_ic_strong",
                R.color.color_secondary_ic_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_ic_default",
                R.color.color_secondary_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_border_stronger",
                R.color.color_secondary_border_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_border_strong",
                R.color.color_secondary_border_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "secondary_border_default",
                R.color.color_secondary_border_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_text_strong",
                R.color.color_neutral_text_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_text_default",
                R.color.color_neutral_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_text_weak",
                R.color.color_neutral_text_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_text_weaker",
                R.color.color_neutral_text_weaker
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_bg_stronger",
                R.color.color_neutral_bg_stronger
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_bg_strong",
                R.color.color_neutral_bg_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_bg_default",
                R.color.color_neutral_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_bg_weak",
                R.color.color_neutral_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_bg_weaker",
                R.color.color_neutral_bg_weaker
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_ic_strong",
                R.color.color_neutral_ic_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_ic_default",
                R.color.color_neutral_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_ic_weak",
                R.color.color_neutral_ic_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_ic_weaker",
                R.color.color_neutral_ic_weaker
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_border_strong",
                R.color.color_neutral_border_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_border_default",
                R.color.color_neutral_border_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "neutral_border_weak",
                R.color.color_neutral_border_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "success_text_default",
                R.color.color_success_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "success_bg_default",
                R.color.color_success_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "success_bg_weak",
                R.color.color_success_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "success_ic_default",
                R.color.color_success_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "success_border_default",
                R.color.color_success_border_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "danger_text_default",
                R.color.color_danger_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "danger_bg_strong",
                R.color.color_danger_bg_strong
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "danger_bg_default",
                R.color.color_danger_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "danger_bg_weak",
                R.color.color_danger_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "danger_ic_default",
                R.color.color_danger_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "danger_border_default",
                R.color.color_danger_border_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "warning_text_default",
                R.color.color_warning_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "warning_bg_default",
                R.color.color_warning_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "warning_bg_weak",
                R.color.color_warning_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "warning_ic_default",
                R.color.color_warning_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "warning_border_default",
                R.color.color_warning_border_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "info_text_default",
                R.color.color_info_text_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "info_bg_default",
                R.color.color_info_bg_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "info_bg_weak",
                R.color.color_info_bg_weak
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "info_ic_default",
                R.color.color_info_ic_default
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.COLOR,
                "info_border_default",
                R.color.color_info_border_default
            ),
        )

    /**
     * There are 20 entries, each tagged StyleType.TEXT: twelve Title styles (XXL to XS, each in
     * HighContrast and LowContrast), four Body, two Caption and two Overline. Each label is the
     * style resource name with the TextAppearance_ prefix removed and underscores written as dots.
     * For example, "Title.M.LowContrast" pairs with R.style.TextAppearance_Title_M_LowContrast. As
     * with the colors, only the style resource id is stored.
     */
    val textStyles =
        listOf(
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.XXL.HighContrast",
                R.style.TextAppearance_Title_XXL_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.XXL.LowContrast",
                R.style.TextAppearance_Title_XXL_LowContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.XL.HighContrast",
                R.style.TextAppearance_Title_XL_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.XL.LowContrast",
                R.style.TextAppearance_Title_XL_LowContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.L.HighContrast",
                R.style.TextAppearance_Title_L_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.L.LowContrast",
                R.style.TextAppearance_Title_L_LowContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.M.HighContrast",
                R.style.TextAppearance_Title_M_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.M.LowContrast",
                R.style.TextAppearance_Title_M_LowContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.S.HighContrast",
                R.style.TextAppearance_Title_S_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.S.LowContrast",
                R.style.TextAppearance_Title_S_LowContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.XS.HighContrast",
                R.style.TextAppearance_Title_XS_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Title.XS.LowContrast",
                R.style.TextAppearance_Title_XS_LowContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Body.M.HighContrast",
                R.style.TextAppearance_Body_M_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Body.M.MidContrast",
                R.style.TextAppearance_Body_M_MidContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Body.S.HighContrast",
                R.style.TextAppearance_Body_S_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Body.S.MidContrast",
                R.style.TextAppearance_Body_S_MidContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Caption.HighContrast",
                R.style.TextAppearance_Caption_HighContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Caption.MidContrast",
                R.style.TextAppearance_Caption_MidContrast
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Overline",
                R.style.TextAppearance_Overline
            ),
            StyleAdapter.StyleItem(
                StyleAdapter.StyleType.TEXT,
                "Overline.Uppercase",
                R.style.TextAppearance_Overline_Uppercase
            )
        )

    /**
     * Setup runs in three steps: attach each adapter to its RecyclerView, hand it its list, then
     * call update(). The color grid is configured before the text list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding property is read only after this call returns, so the superclass call must
        // stay first.
        super.onCreate(savedInstanceState)

        // with(binding) makes rvColors and rvText resolve as properties of the binding. The whole
        // block therefore depends on the binding being available at this point.
        with(binding) {
            // Inside apply the receiver is the RecyclerView itself, so layoutManager and adapter
            // below set properties on rvColors rather than on the activity.
            rvColors.apply {
                // The span count of 2 places the color entries two per row. With 65 entries that
                // gives 32 full rows and a 33rd row holding only the last entry,
                // info_border_default. this@StyleOrbitaActivity is needed because a bare this here
                // is the RecyclerView, while GridLayoutManager takes a Context.
                layoutManager = GridLayoutManager(this@StyleOrbitaActivity, 2)
                // The adapter is attached before it receives its data. At this moment it still
                // holds whatever items it was constructed with.
                adapter = colorAdapter
            }

            // The whole colorStyles list is assigned to the adapter in one step rather than one
            // entry at a time.
            colorAdapter.items = colorStyles
            // update() is called only after items has been assigned. Swapping these two lines
            // would call update() while items still held its previous value.
            colorAdapter.update()

            // Unlike rvColors, no layoutManager is assigned to rvText in this code, only an
            // adapter.
            rvText.apply {
                // textAdapter is attached here, mirroring the colorAdapter step above.
                adapter = textAdapter

            }
            // The text list goes to its own adapter, separate from the color list, so the TEXT
            // entries and the COLOR entries never end up in the same items list.
            textAdapter.items = textStyles
            // The same order applies as for the colors: update() follows the assignment of items.
            textAdapter.update()
        }
    }

    /**
     * The binding is built from the activity's own layoutInflater with no parent view passed in.
     * BaseActivity takes its binding from this method, which gives onCreate access to rvColors and
     * rvText.
     */
    override fun createBinding(): ActionSheetFragment {
        return ActionSheetFragment.inflate(layoutInflater)
    }
}
