/*
 * Wraps one scrollable child that sits inside a ViewPager2, or inside a view whose orientation is
 * set by attribute, and decides during touch interception whether ancestors may take the gesture.
 * On ACTION_DOWN it records the touch point and blocks ancestor interception. On ACTION_MOVE, once
 * movement passes the touch slop, it releases that block for perpendicular gestures, and for
 * parallel gestures the child cannot continue. It keeps the block when the child can scroll that
 * way. Orientation comes from the nearest ViewPager2 ancestor first, then the styled attribute;
 * with neither, plain FrameLayout interception applies.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import app.navigation2.StyleableAttrIds

open class NestedScrollableHost : FrameLayout {
    private val touchSlop: Int
    private var downX: Float = 0f
    private var downY: Float = 0f
    private val orientationAttr: Int?

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain and returns the nearest ViewPager2 ancestor, or null when there is
     * none or when a non-View parent ends the chain.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        orientationAttr = if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.NestedScrollableHost)
            // Reads index 0 of the styleable array; any value other than the two ViewPager2
            // orientation constants, including the -1 default for an unset attribute, yields null.
            val value = when (a.getInt(0, -1)) {
                ViewPager2.ORIENTATION_HORIZONTAL -> ViewPager2.ORIENTATION_HORIZONTAL
                ViewPager2.ORIENTATION_VERTICAL -> ViewPager2.ORIENTATION_VERTICAL
                else -> null
            }
            a.recycle()
            value
        } else null
    }

    /**
     * A positive drag delta (finger moving right or down) maps to -1, which asks whether the child
     * can scroll back toward its start; a zero delta maps to 0. Returns false when there is no
     * child, and throws for an orientation that is neither constant.
     */
    fun canScrollInOrientation(direction: Float, orientation: Int): Boolean {
        // -Math.signum(direction) < 0 -> UP or LEFT scrolling
        val scrollHorizontally = -Math.signum(direction).toInt()

        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(scrollHorizontally) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(scrollHorizontally) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val orientation = parentViewPager?.orientation ?: orientationAttr ?: return super.onInterceptTouchEvent(e)

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInOrientation(-1f, orientation) && !canScrollInOrientation(1f, orientation)) {
            return super.onInterceptTouchEvent(e)
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - downX
            val dy = e.y - downY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis is weighted by half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScrollInOrientation(if (isVpHorizontal) dx else dy, orientation)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        // The return value is whatever FrameLayout decides; the logic above only toggles the
        // parent's disallow flag.
        return super.onInterceptTouchEvent(e)
    }
}
