/*
 * Decides, gesture by gesture, whether the nearest ancestor ViewPager2 may take a drag from the
 * first child. On ACTION_DOWN it records the start point and stops all ancestors from
 * intercepting. Each ACTION_MOVE past the touch slop either hands the gesture back when it runs
 * across the pager's axis, or keeps the block only while the child can still scroll that way. The
 * host itself intercepts no more than FrameLayout does.
 */
package com.dorvelor.mobile.comercios.commons.viewcustom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps a scrollable child so that it can scroll inside a [ViewPager2] before the pager takes over the gesture.
 */
class NestedScrollableHost : FrameLayout {

    /**
     * Start point of the current gesture in this view's coordinates, set on ACTION_DOWN and
     * subtracted on each ACTION_MOVE.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var touchSlop = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = (v.parent as? View)
            }
            return v as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // A positive delta (finger moving right or down) checks scrolling toward the start, e.g.
        // delta 30 gives direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->

            val orientation = viewPager.orientation
            // A child that cannot scroll either way leaves the pager to its default handling.
            if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
                return@let
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = ev.x
                    touchStartY = ev.y

                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {

                    val dx = ev.x - touchStartX
                    val dy = ev.y - touchStartY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // Halving motion along the pager axis favours the perpendicular reading: on a
                    // horizontal pager, dx 40 and dy 30 become 20 and 30, so the move counts as
                    // vertical and is released to the parent.
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) 0.5f else 1f
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else 0.5f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {

                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {

                            parent.requestDisallowInterceptTouchEvent(canChildScroll(if (isVpHorizontal) dx else dy, orientation))
                        }
                    }
                }
            }
            return@let
        }
        return super.onInterceptTouchEvent(ev)
    }
}
