/*
 * Reserves space around each RecyclerView item and draws a divider drawable beneath it, with both
 * driven by one DataDecorator. getItemOffsets first sets a bottom offset equal to the divider's
 * intrinsic height, then applies the configured margins, which may overwrite that bottom value.
 * Along the scroll axis, margins are halved between neighbours and kept whole at the list ends.
 * onDraw then places the divider under each visible child, bounded sideways by optional views
 * inside a ConstraintLayout item or by fixed paddings. The layout manager is cast to
 * LinearLayoutManager, so any other type throws.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    val dataDecorator: DataDecorator
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // dividerDrawable is a drawable resource id, so inside run, this is that id.
        dataDecorator.dividerDrawable?.run {
            val context = parent.context

            val drawable = ContextCompat.getDrawable(context, this)

            // The last item reserves no divider space, and an unresolvable resource gives zero as
            // well.
            outRect.bottom = if (position == adapter.itemCount - 1 || drawable == null) 0
            else drawable.intrinsicHeight
        }

        val orientation = (parent.layoutManager as LinearLayoutManager).orientation
        // Margins are applied in list order, so a MarginBottom replaces the divider height set
        // above.
        dataDecorator.marginsItem.forEach {
            when (it) {
                is DataDecorator.MarginTop -> orientation.invokeByOrientation(
                    horizontal = {
                        outRect.top = it.margin
                    },
                    vertical = {
                        if (position == 0) {
                            outRect.top = it.margin
                        } else {
                            // Halving makes neighbouring items share one margin: with margin 16,
                            // item 0 gets top 16 and later items get 8, so two middle items are 8
                            // + 8 = 16 apart. Integer division rounds down, so margin 15 gives a
                            // gap of 7 + 7 = 14.
                            outRect.top = it.margin / 2
                        }
                    }
                )
                is DataDecorator.MarginBottom -> orientation.invokeByOrientation(
                    horizontal = {
                        outRect.bottom = it.margin
                    },
                    vertical = {
                        if (position == adapter.itemCount - 1) {
                            outRect.bottom = it.margin
                        } else {
                            outRect.bottom = it.margin / 2
                        }
                    }
                )
                is DataDecorator.MarginStart -> orientation.invokeByOrientation(
                    horizontal = {
                        if (position == 0) {
                            outRect.left = it.margin
                        } else {
                            // Same halving as the vertical case, applied to the left edge when
                            // items run horizontally.
                            outRect.left = it.margin / 2
                        }
                    },
                    vertical = {
                        outRect.left = it.margin
                    }
                )
                is DataDecorator.MarginEnd -> orientation.invokeByOrientation(
                    horizontal = {
                        if (position == adapter.itemCount - 1) {
                            outRect.right = it.margin
                        } else {
                            outRect.right = it.margin / 2
                        }
                    },
                    vertical = {
                        outRect.right = it.margin
                    }
                )
            }
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val adapter = parent.adapter ?: return
        val paddingViews = dataDecorator.paddingViews

        val drawable = dataDecorator.dividerDrawable?.run {
            val context = parent.context
            ContextCompat.getDrawable(context, this)
        }

        parent.children.forEach { child ->

            // Views inside the item whose edges bound the divider horizontally
            val paddingViewStartAndEnd = if (child is ConstraintLayout) {
                // Only direct children of the item are searched, matched by view id.
                val paddingViewStart = child.children.firstOrNull {
                    it.id == paddingViews.paddingViewLeft
                }

                val paddingViewEnd = child.children.firstOrNull {
                    it.id == paddingViews.paddingViewRight
                }

                paddingViewStart to paddingViewEnd
            } else {
                null to null
            }

            val position = parent.getChildAdapterPosition(child)

            if (position == RecyclerView.NO_POSITION) {
                // This returns from onDraw itself, not just from this child, so children after it
                // get no divider in this pass.
                return
            }

            // Skip the divider for the excluded position, if any
            when (dataDecorator.excludePosition) {
                // FIRST and LAST name the single position that gets no divider. NONE yields
                // null, so every item is drawn.
                DataDecorator.ExcludePosition.FIRST -> 0
                // With 10 items, LAST skips position 9, and FIRST skips position 0.
                DataDecorator.ExcludePosition.LAST -> adapter.itemCount - 1
                DataDecorator.ExcludePosition.NONE -> null
            }?.let {
                if (it == position) {
                    return@forEach
                }
            }

            // The start view's right edge is relative to the child, so child.left 0 with the
            // view's right at 48 starts the divider at 48.
            val left = child.left +
                        (paddingViewStartAndEnd.first?.right ?: paddingViews.paddingLeft)

            val top = (child.bottom +
                        dataDecorator.paddingTop)

            // The divider stops where the end view begins, or paddingRight short of the child's
            // right edge.
            val right = paddingViewStartAndEnd.second?.let { child.left + it.left }
                    ?: (child.right - paddingViews.paddingRight)

            // paddingBottom is added inside the bounds, so the drawable is stretched by it rather
            // than offset.
            val bottom = top + (drawable?.intrinsicHeight ?: 0) +
                        dataDecorator.paddingBottom

            // One drawable instance is reused for every child, so its bounds are reset before each
            // draw.
            drawable?.bounds = Rect(left, top, right, bottom)
            drawable?.draw(canvas)
        }
    }

    companion object {
        // Runs horizontal for a horizontal layout orientation, vertical otherwise
        @JvmStatic
        fun Int.invokeByOrientation(
            horizontal: () -> Unit,
            vertical: () -> Unit,
        ) = if (this == RecyclerView.HORIZONTAL) horizontal() else vertical()
    }
}
